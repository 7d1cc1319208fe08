package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The default install of a downloaded update (UpdateBuilder.getResultHandler()): the system installer opens the apk.
 */
public class DefaultLoader extends UpdateLoader {

    @Override
    public void load(Context context, String updateUrl, UpdateInfo upgradeModel) {
        // updateUrl is read as a local file path here.
        PackageUtils.installApk(context, new File(updateUrl));
    }
}
