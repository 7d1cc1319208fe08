/*
 * Runs two parallel permission flows for a MustCheckPermissionActivity: one over
 * storagePermissions with request code 0, one over notPhoneStatePermissions with request code 1.
 * Each request method calls the activity's check callback if the set is already held. If a
 * rationale should be shown, it hands the activity a rationale object; otherwise it asks the
 * system directly. The activity must pass its results to handleRequestPermissionsResult, which
 * routes by request code to the matching granted, never-ask-again or denied callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles the storage and the storage-without-phone-state permission requests.
 */
public final class StoragePermissionHelper {
    /**
     * Permission set for the first flow, also reused by StorageRationale.start through
     * getStoragePermissions.
     */
    private static final String[] storagePermissions = {};

    /**
     * Compile-time constant so it can serve as a case label; it must differ from
     * notPhoneStateRequestCode or results would go to the wrong flow.
     */
    private static final int storageRequestCode = 0;

    /**
     * Each call ends in exactly one outcome: the check callback, the rationale callback, or a
     * system request whose answer arrives later through handleRequestPermissionsResult.
     */
    public static void requestStoragePermissions(@NonNull final MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                // Storage permissions have been denied previously. Show the rationale before asking again.
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                // Storage permissions have not been granted yet. Request them directly.
                ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
            }
        }
    }
    /**
     * Must be called from the activity's permission-result handling with the code it received;
     * codes other than 0 and 1 fall to the default branch and are ignored.
     */
    public static void handleRequestPermissionsResult(@NonNull final MustCheckPermissionActivity activity,
                                                      final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case storageRequestCode:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a refusal, the system stops offering a rationale once the user has
                    // asked not to be asked again, so false here separates that case from an
                    // ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            // Same routing for the second flow, checking the rationale against its own permission
            // set.
            case notPhoneStateRequestCode:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, notPhoneStatePermissions)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    private StoragePermissionHelper() {}

    /**
     * Given to onStorageShowRationale: start re-requests the first set under code 0, and cancel
     * reports an ordinary denial.
     */
    public static final class StorageRationale implements Cancellable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override public void start() {
            // The activity is held weakly and may have been collected while the rationale was
            // shown; both start and cancel then do nothing.
            final MustCheckPermissionActivity weakReference = activityRef.get();
            if (weakReference == null) {
                return;
            }
            ActivityCompat.requestPermissions(weakReference, getStoragePermissions(), storageRequestCode);
        }

        @Override public void cancel() {
            final MustCheckPermissionActivity weakReference = activityRef.get();
            if (weakReference == null) {
                return;
            }
            weakReference.onStorageDenied();
        }
    }




    private static final String[] notPhoneStatePermissions = {};

    /**
     * The literal 1 in NotPhoneStateRationale.start must stay equal to this value.
     */
    private static final int notPhoneStateRequestCode = 1;

    /**
     * Mirrors requestStoragePermissions for the second set, so results route to the second case of
     * handleRequestPermissionsResult.
     */
    public static void requestNotPhoneStatePermissions(@NonNull final MustCheckPermissionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, notPhoneStatePermissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, notPhoneStatePermissions)) {
                // Permissions have been denied previously. Show the rationale before asking again.
                activity.onStorageNotPhoneStateShowRationale(new NotPhoneStateRationale(activity));
            } else {
                // Permissions have not been granted yet. Request them directly.
                ActivityCompat.requestPermissions(activity, notPhoneStatePermissions, notPhoneStateRequestCode);
            }
        }
    }

    public static String[] getNotPhoneStatePermissions() {
        return notPhoneStatePermissions;
    }

    /**
     * Rationale for the second flow: start requests the second set under code 1, and cancel
     * reports onStorageNotPhoneStateDenied, with neither acting once the activity is gone.
     */
    public static final class NotPhoneStateRationale implements Cancellable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private NotPhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void start() {
            MustCheckPermissionActivity weakReference = this.activityRef.get();
            if (weakReference != null) {
                ActivityCompat.requestPermissions(weakReference, getNotPhoneStatePermissions(), 1);
            }

        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity weakReference = this.activityRef.get();
            if (weakReference != null) {
                weakReference.onStorageNotPhoneStateDenied();
            }
        }
    }

}
