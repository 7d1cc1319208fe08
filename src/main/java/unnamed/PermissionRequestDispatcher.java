/*
 * Runs two runtime permission requests for DramaCheckPermissionActivity: storage plus phone state,
 * and storage alone. Each request method calls the activity's granted method at once when every
 * permission is held. It shows a rationale when the system says one is due, and otherwise asks the
 * system. The activity must forward its permission results to onRequestPermissionsResult, where
 * the request code routes the outcome to granted, denied or never-ask-again. Rationale holds the
 * activity weakly and either asks again or reports a denial.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * The permission dispatcher of {@link DramaCheckPermissionActivity}: asks for the storage permissions (with or without
 * the phone state) its @NeedsPermission methods declare, and calls back the granted, rationale, denied and
 * never-ask-again methods.
 */
public final class PermissionRequestDispatcher {
    /**
     * The request codes are the switch cases in onRequestPermissionsResult and also pick the
     * permission set in Rationale, so the two must stay distinct.
     */
    private static final int storageAndPhoneStateRequestCode = 0;

    private static final String[] storageAndPhoneStatePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private static final int storageRequestCode = 1;

    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionRequestDispatcher() {
    }

    public static void requestStorageAndPhoneStatePermission(@NonNull final DramaCheckPermissionActivity activity) {
        // Every listed permission must be held; one missing permission sends the flow to the
        // rationale or the system request.
        if (PermissionUtils.hasSelfPermissions(activity, storageAndPhoneStatePermissions)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storageAndPhoneStatePermissions)) {
            // The activity shows its explanation, and the Rationale it is given decides whether to
            // ask again or count the request as denied.
            activity.onStorageShowRationale(new Rationale(activity, storageAndPhoneStateRequestCode));
        } else {
            ActivityCompat.requestPermissions(activity, storageAndPhoneStatePermissions, storageAndPhoneStateRequestCode);
        }
    }

    public static void requestStoragePermission(@NonNull final DramaCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.onStorageNotPhoneStateShowRationale(new Rationale(activity, storageRequestCode));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
        }
    }

    public static void onRequestPermissionsResult(@NonNull final DramaCheckPermissionActivity activity,
                                                  final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case storageAndPhoneStateRequestCode:
                // verifyPermissions needs every result granted; an empty grantResults, as when the
                // request is interrupted, counts as not granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storageAndPhoneStatePermissions)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            case storageRequestCode:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
            // Request codes other than these two are ignored.
            default:
                break;
        }
    }

    /**
     * The weak reference keeps a pending rationale from holding a finished activity, and both
     * methods do nothing once the activity is gone.
     */
    private static final class Rationale implements Cancellable {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;
        private final int requestCode;

        private Rationale(@NonNull DramaCheckPermissionActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void start() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity != null) {
                // The request code picks the same permission set its request method used, so the
                // result returns to the matching case.
                ActivityCompat.requestPermissions(activity, requestCode == storageRequestCode ? storagePermissions
                        : storageAndPhoneStatePermissions, requestCode);
            }
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling counts as a plain denial of the matching request, not as never ask again.
            if (requestCode == storageRequestCode) {
                activity.onStorageNotPhoneStateDenied();
            } else {
                activity.onStorageDenied();
            }
        }
    }
}
