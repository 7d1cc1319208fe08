/*
 * Contract for an ad source that loads through an AdLoader, reports errors as message strings, and
 * exposes an integer price.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdSource {
    void setCallback(Callback2 callback);
    void load(final AdLoader adLoader, Callback2 callback);
    int getPrice();

    interface Callback2 {
        void onError(String msg);
    }
}
