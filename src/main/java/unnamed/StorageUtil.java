/*
 * Toast helpers. showLong and showToast post work to the main thread through ThreadUtils2 and
 * share one lazily created Toast in a static field, changing only its text on each call. makeToast
 * and makeToastRes instead build a new Toast for the caller each time. On API level 25, every
 * toast created here goes through ToastCompat.hook right after creation. The shared field stays
 * null until the first show or an explicit setToast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class StorageUtil {

    public static void showLong(Context context, String s) {
        long currentTimeMillis= System.currentTimeMillis();
        // The toast is built and shown inside the posted Runnable, so this method may return
        // before anything appears.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis= System.currentTimeMillis();
                // Double-checked creation: the unlocked check skips the lock once the toast
                // exists, and the recheck under the class lock stops two runs from each creating
                // one.
                if (getToast() == null) {
                    synchronized (StorageUtil.class) {
                        try {
                            if (getToast() == null) {
                                // Built from the application context, so the long-lived static
                                // toast holds no reference to the caller's context. The text
                                // starts empty and is set below.
                                setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat.hook(getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1709280218384L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Creation failures are rethrown, leaving the shared toast null so a
                            // later call tries to create it again.
                            throw e;
                        }
                    }
                }
                // Every call reuses the same Toast object and only swaps its text.
                getToast().setText(s);
                getToast().show();

                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709280218384L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, false);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218384L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showToast(Context context, String s, boolean islong) {
        long currentTimeMillis= System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis= System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (StorageUtil.class) {
                        try {
                            if (getToast() == null) {
                                // islong only takes effect when this call creates the shared
                                // toast; later calls keep the original duration. For example, if
                                // the first call is showToast(ctx, s, false), every later toast is
                                // short, including those from showLong.
                                setToast(Toast.makeText(context.getApplicationContext(), "", islong?Toast.LENGTH_LONG:Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat.hook(getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1709280218384L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                getToast().setText(s);
                getToast().show();

                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709280218384L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, false);

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218384L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new toast without showing it and without touching the shared field, so the caller
     * must call show.
     */
    public static Toast makeToast(Context context, CharSequence s, int duration) {
        long currentTimeMillis= System.currentTimeMillis();
        Toast toast = Toast.makeText(context, s, duration);
        if (android.os.Build.VERSION.SDK_INT == 25) {// 7.1.1
            ToastCompat.hook(toast);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218384L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    private static Toast toast;

    /**
     * Replaces the toast shared by showLong and showToast and returns the same argument. Passing
     * null makes the next show create a new one.
     */
    public static Toast setToast(Toast toast) {
        long currentTimeMillis= System.currentTimeMillis();
        StorageUtil.toast = toast;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218384L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastRes(Context context, @StringRes int stringId, int duration) {
        long currentTimeMillis= System.currentTimeMillis();
        // Resolves the string resource to its text first, then builds the toast exactly as
        // makeToast does.
        final Toast toast = makeToast(context, context.getResources().getText(stringId), duration);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218384L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Returns null until a show call or setToast has stored a toast.
     */
    public static Toast getToast() {
        long currentTimeMillis= System.currentTimeMillis();
        Toast innerToast=toast;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218384L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return innerToast;
    }
}
