/*
 * Reports success or failure of work on a GdtApkType.Type, passing the type either way.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface GdtApkTypeCallback {
    void onSuccess(GdtApkType.Type type);

    void onFailure(GdtApkType.Type type);
}
