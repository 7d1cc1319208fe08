/*
 * Decides whether an offered update passes: it must have a higher version code than the installed
 * app, and unless it is forced, the user must not have ignored it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionFilter extends AbstractFilter {
    public int getVersionCode(Context ctx) throws PackageManager.NameNotFoundException {
        // Uses the version code of this app's own installed package, read through the given
        // Context.
        return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean accept(UpdateInfo info) throws Exception {
        // The context is the activity returned by ActivityTracker2; any exception from the lookup
        // leaves accept through its throws clause.
        int currentVersionCode = getVersionCode(ActivityTracker2.getInstance().getCurrentActivity());
        boolean accept;
        accept = info.getVersionCode() > currentVersionCode;
        if (!accept) return false;

        boolean isForceUpdate = info.isForced();
        if (isForceUpdate) return true;

        // Otherwise, we need to check whether user has ignored this version code
        accept = !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf
                (info.getVersionCode()));

        return accept;
    }
}
