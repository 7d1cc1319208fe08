/*
 * Custom notification layout that picks a drama from DataCenter, writes its title, subtitle and
 * button text into the views, then loads its cover asynchronously with Glide. subscribeEnabled
 * chooses the source and bindDramaItem fills the views. bindDramaItem also stores title, content
 * and buttonText in inherited fields that the click receiver reads. The callback gets true once
 * the text is bound and again when the cover arrives, or false when no drama is found.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppHelper;
import unnamed.DimenUtil;
import unnamed.DramaItem2;
import unnamed.DramaPayload;
import unnamed.PushAnalytics;
import unnamed.ResultCallback;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ScriptInfo;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    private final Context context;

    public static final String publicText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until the first bind; after that it caches the ROM check.
     */
    private Boolean isXiaomiRom;
    /**
     * Pixel sizes read once from dimension resources, for the corner radius and the cover request
     * size.
     */
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        // Clicking the close view sends a broadcast with the decoded action through a
        // PendingIntent on request code 0.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int vId = R.id.close;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(vId, pendingIntent);
        cornerRadius = DimenUtil.dimenPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenUtil.dimenPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtil.dimenPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * Callback for the asynchronous list. A null or empty list, or a null first element, reports
     * false; otherwise the first item is bound with the non-VIP subtitle.
     */
    private Unit handleDramaList(ResultCallback<Boolean> runnable, List list) {
        if (list == null || list.isEmpty()) {
            runnable.onResult(false);
            return null;
        }
        DramaItem2 dramaItem = (DramaItem2) list.get(0);
        if (dramaItem == null) {
            runnable.onResult(false);
            return null;
        }
        bindDramaItem(dramaItem, false, runnable);
        return null;
    }

    @Override
    public void subscribeEnabled(ResultCallback<Boolean> runnable) {
        DataCenter instance = DataCenter.Companion.getInstance();
        DramaItem2 vipDramaItem = instance.getVipInfo();
        if (vipDramaItem == null) {
            DataCenter instance1 = DataCenter.Companion.getInstance();
            DramaItem2 dramaItem = instance1.getCurrentDrama();
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, runnable);
            } else {
                DataCenter instance2 = DataCenter.Companion.getInstance();
                instance2.loadDramaList(list -> handleDramaList(runnable, list));
            }
        } else {
            bindDramaItem(vipDramaItem, true, runnable);
        }
    }

    private void bindDramaItem(DramaItem2 dramaItem, boolean isNewUser, ResultCallback<Boolean> runnable) {
        if (isXiaomiRom == null) {
            this.isXiaomiRom = RomUtils.isXiaomi();
        }
        // On Xiaomi ROMs, an int property named by a decoded string is set to 8 on both padding
        // views.
        if (this.isXiaomiRom) {
            int padding = 8;
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), padding);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), padding);
        }
        this.title = dramaItem.getTitle();
        String title = this.title;
        // Assumes a non-null title. A 10-character title keeps characters 0 to 7 plus the decoded
        // suffix, while the stored field keeps the full title for analytics.
        if (title.length() > 8) {
            title = title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextViewText(R.id.title, title);
        if (isNewUser) {
            this.content = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, this.content);
        } else {
            // The subtitle puts lastViewNo between two decoded strings.
            this.content = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.lastViewNo
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, this.content);
        }
        this.buttonText = dramaItem.getName();
        // Reported before the cover loads, so the notification can post first without a cover.
        runnable.onResult(true);
        String url = "";
        // Source type 1 reads gzdpDrama.coverImage and any other type reads
        // gzKsDrama.tube.coverUrl; a missing object leaves the url empty.
        if (dramaItem.dramaSourceType == 1) {
            ScriptInfo dramaInfo = dramaItem.gzdpDrama;
            if (dramaInfo != null) {
                url = dramaInfo.coverImage;
            }
        } else {
            DramaPayload dramaPayload = dramaItem.gzKsDrama;
            if (dramaPayload != null) {
                DramaPayload.TubeInfo dramaPayloadTube = dramaPayload.tube;
                if (dramaPayloadTube != null) {
                    url = dramaPayloadTube.coverUrl;
                }
            }
        }
        try {
            // Clears the previous cover so another drama's image is not shown while loading; any
            // exception is swallowed.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {

        }
        // Both methods return false so Glide keeps its normal handling. A failed load reports
        // nothing, leaving only the earlier true callback.
        Glide.with(AppHelper.getApplication()).asBitmap().addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                try {
                    setImageViewBitmap(R.id.drama_cover, resource);
                } catch (Exception e) {

                }
                // Second success callback, which makes the caller post again with the cover shown.
                runnable.onResult(true);
                return false;
            }
        }).optionalTransform(new RoundedCorners(cornerRadius)).load(url).submit(coverWidth, coverHeight);
        // The received event is logged right after the load starts, not after it finishes.
        PushAnalytics.trackPushReceived(this.title, this.content, this.buttonText);
    }
}
