/*
 * Fills a shared tracking-event builder with common field sets and makes random event ids. Each of
 * the three add methods writes a fixed list of key/value pairs onto the builder it is given, drawn
 * from a content config, a scene config, or the device and app. The caller picks which sets to add
 * to an event. generateId builds a one-off id from device and time values. Every method times its
 * own work and prints the elapsed milliseconds only when they pass a large constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

//埋点 共用的字段集
public final class ReportParams {

    /**
     * Throws on construction, so the class is never instantiated and every member is static.
     */
    private ReportParams() {
        throw new RuntimeException(ReportParams.class.getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Copies nine content config values onto the builder in a fixed order, chaining because put
     * returns the builder; a null contentConfig throws on the first field read before any key is
     * written.
     */
    public static void addContentParams(EventTracker3.EventBuilder builder, ContentConfig contentConfig) {
        long currentTime = System.currentTimeMillis();

        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.type)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentConfig.getSessionId());

        // The elapsed time is in wall-clock milliseconds and is printed only when it exceeds the
        // constant below, so normal calls print nothing.
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709280223274L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Adds app config, platform name, OS, model, network, manufacturer, package version, screen
     * size and Android ID, reading the context from SdkCore.
     */
    public static void addDeviceParams(EventTracker3.EventBuilder builder) {
        long currentTime = System.currentTimeMillis();
        Context context = SdkCore.getApplication();
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), SdkCore.getConfigString());
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ComponentRegistry.getComponent(AdSource2.class).getPlatformName());
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 3001);
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // TextUtils.isEmpty is true for null or length zero, and then a decoded default is used; a
        // whitespace-only release still trims to an empty string.
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : Build.VERSION.RELEASE.trim());
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : Build.MODEL.trim());
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), NetworkTypeHelper.getNetworkName(context));
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 3001);
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Boolean.TRUE);
        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceReporter.getNormalizedManufacturer());
        // If the package lookup throws, the failure is logged and only the two version keys are
        // left out; the keys already written stay.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), packageInfo.versionCode);
            builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil.traceException(e);
        }

        // The display metrics values are the starting point and are kept when the real-size lookup
        // is skipped or fails.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay();
            int mode = display.getRotation();
            // getRealSize exists only from API 17, so older devices report the metrics size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }
            // The rotation and both dimensions go to two DeviceReporter helpers, so which
            // dimension lands under each key depends on the rotation.
            builder.put(StringDecoder.decode(new byte[] {73, 89, 106, 70, 80, 66, 82, 81, 91, 102, 70, 93, 81, 65, 91}, new byte[] {}),
                    DeviceReporter.selectUnlessModeZeroOrTwo(mode, screenWidth, screenHeight));
            builder.put(StringDecoder.decode(new byte[] {73, 89, 106, 70, 80, 66, 82, 81, 91, 102, 89, 81, 92, 82, 91, 68}, new byte[] {}),
                    DeviceReporter.selectIfModeZeroOrTwo(mode, screenWidth, screenHeight));
        } catch (Exception e) {
            // Any exception in the block above, such as a failed cast or a null service, falls
            // back to the unrotated values under separate keys; if the first rotated put had
            // already run, both key sets may be present.
            builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), screenWidth);
            builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), screenHeight);
        }

        // The Android ID key is written only when the ID is non-empty, so the event may lack it.
        String androidId = DeviceInfo3.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), androidId);
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709280223274L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Copies six scene config values onto the builder in a fixed chained order.
     */
    public static void addSceneParams(EventTracker3.EventBuilder builder, SceneConfig sceneConfig) {
        long currentTime = System.currentTimeMillis();

        builder.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneConfig.getPlatformName());

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709280223274L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Hashes a seed with HashUtils.md5 and returns the digest string.
     */
    public static String generateId() {
        long currentTime = System.currentTimeMillis();

        // Joins the Android ID, a random UUID, wall time and elapsed nanoseconds; the UUID keeps
        // ids apart even when the other parts match, and a null Android ID is concatenated as the
        // text null.
        String seed = DeviceInfo3.getAndroidId(SdkCore.getApplication()) + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String md5 = HashUtils.md5(seed);

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1709280223274L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return md5;
    }
}
