/*
 * Completes a notification once its image has loaded through Glide. The bitmap goes into the
 * task's views, then the notification is posted and reported to PushAutoTrackHelper. If loading
 * fails, the same notification is posted without the image. The ImageLoadingListener callbacks are
 * all empty, so loads reported through that interface post nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImageLoadListener implements RequestListener<Bitmap>, ImageLoadingListener {
    /**
     * Carries the views, image view id, manager, notification id and notification used by both
     * Glide callbacks.
     */
    public final ImageLoadTask task;

    public ImageLoadListener(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The bitmap is set before notify so that the posted notification already shows it.
        task.views.setImageViewBitmap(task.imageViewId, resource);
        NotificationManager manager = task.manager;
        // With a null manager nothing is posted or tracked, though the bitmap is still placed into
        // the views.
        if (manager != null) {
            int notificationId = task.notificationId;
            Notification notification = task.notification;
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
        // Returning true tells Glide the result is handled, so Glide does not also put the bitmap
        // on the target.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        NotificationManager manager = task.manager;
        if (manager != null) {
            int notificationId = task.notificationId;
            Notification notification = task.notification;
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }
}
