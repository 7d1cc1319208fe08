/*
 * Transparent activity that asks for storage permissions, plus the phone-state permission on older
 * devices when settings require it, using PermissionsDispatcher annotations. Callers check
 * needRequestPermission and then call requestPermission. That call parks a callback in a static
 * field and starts this activity. onCreate shows the statement layout and starts the request
 * through PermissionRequestDispatcher. The results come back through onRequestPermissionsResult to
 * the annotated grant, deny, never-ask and rationale methods. Each of those reports analytics and
 * ends in allowAndFinish or rejectAndFinish, which finish the activity and then notify the
 * callback. A denial timestamp in PrefsStore suppresses further requests for 24 hours.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityHooks;
import unnamed.AppEventTracker;
import unnamed.AppSettings;
import unnamed.Cancellable;
import unnamed.ContextProvider;
import unnamed.PermissionRequestDispatcher;
import unnamed.PrefsStore;
import unnamed.StringDecoder;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Written by requestPermission and read after finish. It is never cleared, and a later request
     * overwrites it.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * Compares now with the stored denial time against 86,400,000 ms, which is 24*3600*1000. A
     * denial one hour ago gives 3,600,000, which is below the limit, so the result is true. A
     * missing key defaults to 0, so the difference is the whole epoch time and the result is
     * false.
     */
    private static boolean hasDenied() {
        PrefsStore perferencesUtil = PrefsStore.getInstance(ContextProvider.getContext());
        long lastDeniedTime = perferencesUtil.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastDeniedTime < 24 * 3600 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Checks two permissions when the phone-state permission is not needed, and three otherwise.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean isGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pns = StringDecoder.decode(new byte[]{}, new byte[]{}) + isGranted;
        return isGranted;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false only when the device runs below Android Q and AppSettings requires IMEI
     * access. On Q and above it always returns true.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean isNoNeed = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppSettings.getInstance().isImeiPermissionRequired()) {
            isNoNeed = false;
        }
        if (isNoNeed) {
            String now = StringDecoder.decode(new byte[]{}, new byte[]{});
            String moduleTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNoNeed;

    }

    /**
     * A request is needed only when the permissions are missing and there was no denial in the
     * last 24 hours.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback must be stored before the activity starts, because every exit path of the
     * activity reads the static field.
     */
    public static void requestPermission(PermissionCallback callback) {
        mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(ContextProvider.getContext(), DramaCheckPermissionActivity.class));
    }

    /**
     * Starts the 24-hour window that hasDenied checks.
     */
    private static void saveDenied() {
        PrefsStore perferencesUtil = PrefsStore.getInstance(ContextProvider.getContext());
        perferencesUtil.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        perferencesUtil.apply();
    }

    /**
     * finish runs first so the page-finished event is reported before the caller reacts.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    /**
     * Invoked by the dispatcher once storage and phone state are all granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AppEventTracker.reportStorageGranted(true);
        AppEventTracker.reportPhoneStateGranted(true);
        allowAndFinish();
    }

    /**
     * Grant path for the storage-only request used when the phone-state permission is not needed.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AppEventTracker.reportStorageGranted(true);
        allowAndFinish();
    }

    /**
     * Passing 0, 0 to overridePendingTransition removes the exit animation.
     */
    @Override
    public void finish() {
        AppEventTracker.reportPermissionPageFinished(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHooks.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day closes the page at once with onRejected, without showing
        // the layout or asking again.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);

        TextView title = findViewById(R.id.tv_title);
        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView permissionStorage = findViewById(R.id.permission_storage);
        SpannableString storageSpannableString =
                new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds characters 0 to 4, since the end index 5 is exclusive. The decoded text must be at
        // least 5 characters long, or setSpan throws.
        storageSpannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorage.setText(storageSpannableString);

        TextView permissionPhonestate = findViewById(R.id.permission_phonestate);
        SpannableString phoneSpannableString =
                new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same pattern with the first 8 characters, so the decoded text must be at least 8
        // characters long.
        phoneSpannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionPhonestate.setText(phoneSpannableString);

        // Chooses between the two-permission and three-permission requests. The phone-state line
        // is hidden when that permission is not part of the request.
        if (isNotNeedImeiPermission()) {
            permissionPhonestate.setVisibility(View.GONE);
            PermissionRequestDispatcher.requestStoragePermission(this);
            AppEventTracker.reportStorageRequested();
        } else {
            PermissionRequestDispatcher.requestStorageAndPhoneStatePermission(this);
            AppEventTracker.reportStorageRequested();
            AppEventTracker.reportPhoneStateRequested();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        PermissionRequestDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * After a denial of the three-permission request, each grant is reported by its actual state,
     * because the user may have granted some of the permissions.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        AppEventTracker.reportStorageGranted(hasStoragePermission());
        AppEventTracker.reportPhoneStateGranted(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Unlike a plain denial, no timestamp is saved here, so needRequestPermission can return true
     * again straight away.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        AppEventTracker.reportStorageGranted(hasStoragePermission());
        AppEventTracker.reportPhoneStateGranted(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage is reported as not granted directly, because this request covered only storage.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AppEventTracker.reportStorageGranted(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AppEventTracker.reportStorageGranted(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Cancellable request) {
        request.start();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Cancellable request) {
        request.start();
    }

    /**
     * Mirrors allowAndFinish by finishing first and then notifying the callback.
     */
    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    /**
     * The outcome interface stored in mDramaPermissionCallback, through which allowAndFinish and
     * rejectAndFinish report the result.
     */
    public interface PermissionCallback {

        void onAllowed();

        void onRejected();

    }
}
