package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 */
public class AdLoadController2 {
    // bit flags checked through hasFlag(int)
    private static final int FLAG_256 = 256;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_2 = 2;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String LEGACY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public String label;
    private StringBuilder logBuilder;
    private AdListener adListener;
    private String currentName;
    private long timestamp;
    private int state;
    private List<AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private final Handler handler;
    private final String rawPosId;
    private final String posId;
    private ResourceState adCallback;
    private StringHolder adHelper;
    private String logTag;
    private final AtomicBoolean isLoading;
    private final AdLoadController adCache;
    public volatile boolean active;

    public String getStateText() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(state);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean hasFlag2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!LogSwitch.isEnabled()) {
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217739L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s1;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(s);
        logBuilder.append("\n");
        String s1 = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
    }

    public boolean hasFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /* 构造方法二 */
    public AdLoadController2(Context context, @NonNull StringHolder helper, ResourceState adCallback) {
        this(context, helper, adCallback, null);
    }

    /* 构造方法一 */
    public AdLoadController2(Context context, @NonNull StringHolder helper, ResourceState adCallback, AdEventListener adListener) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());

        if (AdConfigManager.getInstance().hasPosition(helper.getValue())) {
            rawPosId = helper.getValue();
            posId = AdConfigManager.getInstance().getPosition(rawPosId);
        } else {
            rawPosId = null;
            posId = helper.getValue();
        }

        this.adCallback = adCallback;

        setAdListener(adListener);

        adHelper = helper;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + posId;


        isLoading = new AtomicBoolean(false);
        adCache = new AdLoadController(posId);
        active = false;
    }

    public static final class AdControllerProxy {
        private final AdLoadController2 controller;

        public AdControllerProxy(AdLoadController2 owner) {
            controller = owner;
        }

        public void reportMetrics(double ratio, String suffix, String statsKey) {
            long currentTimeMillis = System.currentTimeMillis();
            AccountRecord record = controller.getLoadStats(statsKey).getPayload();

            if (record != null) {
                record.setRatio(ratio);
                record.setOffset(ratio);
                record.setSuffix(suffix);
                record.setHost2(suffix);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(PlaceLookup.PlaceInfo info) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController2.getAdStatsManager(controller).recordPlace(info);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clearListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController2.getAdStatsManager(controller).markUnavailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController2.getAdStatsManager(controller).markAvailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ready = AdLoadController2.checkReady(controller);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    public static class AdLoadListener implements PositionCallback {

        private final String adPosName;
        private final AdLoadController2 owner;

        public AdLoadListener(AdLoadController2 controller, String posName) {
            adPosName = posName;
            owner = controller;
        }

        private void handleBeanFailure(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (AdLoadController2.getAdListenerOf(owner) != null) {
                AdLoadController2.getAdListenerOf(owner)
                        .onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleFailure(String message) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(message);
            if (AdLoadController2.getAdListenerOf(owner) != null) {
                AdLoadController2.getAdListenerOf(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleNotReady() {
            long currentTimeMillis = System.currentTimeMillis();
            if (owner.isClicked()) {
                Logger3.info(AdLoadController2.getLogTag(owner),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                owner.loadAd(adPosName);
            }
            if (AdLoadController2.getAdListenerOf(owner) != null) {
                AdLoadController2.getAdListenerOf(owner)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionName(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
