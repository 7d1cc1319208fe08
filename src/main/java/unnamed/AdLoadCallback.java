/*
 * Callback contract that receives an ad type record together with the loader that produced it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void onLoaded(AccountRecord adType, AdLoader adLoader);
}
