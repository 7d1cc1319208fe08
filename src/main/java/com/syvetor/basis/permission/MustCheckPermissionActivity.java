package com.syvetor.basis.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Cancellable;
import unnamed.StoragePermissionHelper;

/**
 * An activity that must hold the storage permissions (with or without the phone state) before it goes on:
 * {@link StoragePermissionHelper} asks for them and calls back here with the outcome.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    /** The storage permissions are granted: go on. */
    public abstract void checkStorageNeedPermission();

    /**
     * The request is handed over so the rationale can go on with it or cancel it.
     */
    public abstract void onStorageShowRationale(Cancellable request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    /** The storage permissions (no phone state) are granted: go on. */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(Cancellable request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super is called first so that AppCompat and any fragments still receive the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper chooses which of the abstract callbacks to run from requestCode and
        // grantResults; the permission names are not passed on.
        StoragePermissionHelper.handleRequestPermissionsResult(this, requestCode, grantResults);
    }
}
