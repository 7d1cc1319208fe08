package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * 广告位加载控制器
 */
public class AdLoadController2 {

    private String adPositionTypeName;

    public String positionKey;

    private static final int BUFFER_SIZE = 0x100;

    private static final int FLAG_BASE = 1 << 0;

    private static final int FLAG_RETRY_LIMIT = 1 << 4;

    private static final int FLAG_FAILED = 1 << 2;

    private static final int FLAG_CACHE_MODE = 1 << 7;

    private static final int FLAG_EIGHTH = 1 << 6;

    private static final int FLAG_DOUBLE = 1 << 5;

    private static final int FLAG_EXPIRED = 1 << 11;

    /**
     * 上下文参数
     */
    private Context context;

    private String requestId;

    private long lastUpdateTime2;

    private AdWaterfall loaderChain;

    @Deprecated
    public static final String DECODED_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告加载监听器实现
     */
    public static class AdLoadListener implements PositionCallback {

        private final String adPosName;
        /**
         * 控制器引用
         */
        private final AdLoadController2 owner;

        public AdLoadListener(String adPosName, AdLoadController2 owner) {
            this.adPosName = adPosName;
            this.owner = owner;
        }

        @Override
        public void onError(int code, String message) {
            long timeMillis = System.currentTimeMillis();
            AdLoadController2 controller = owner;
            if (controller != null && !controller.isDestroyed()) {
                // 上报广告请求失败
                if (AdLoadController2.getListener(owner) != null) {
                    AdLoadController2.getListener(owner).onError(code, message);
                }
                long loadTime = owner.getLoadStats(adPosName).getTimestamp();
                if (code == -2) {
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.error(null, AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }
                long consumedTime = SystemClock.uptimeMillis() - loadTime;
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + consumedTime);
                // 事件上报

                AccountRecord inventoryRecord = new AccountRecord();
                inventoryRecord.setMinIndex(owner.hashCode());
                inventoryRecord.setModuleId(adPosName);
                inventoryRecord.setPosId(AdLoadController2.getPositionKey(owner));
                inventoryRecord.setExpireTime(loadTime);
                if(owner.isExpired()){
                    inventoryRecord.setLoadTime(AdLoadController2.getLoadFinishTime(owner));
                } else {
                    inventoryRecord.setLoadTime(SystemClock.uptimeMillis());
                }
                if (owner.isClicked()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isExpired()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreloadEnabled()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowing()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFailed()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                inventoryRecord.setTimeout(code);
                inventoryRecord.setLabel2(message);
                inventoryRecord.setPlacementKey(owner.getPlacementKey());
                if (AdLoadController2.getResourceState(owner) != null) {
                    inventoryRecord.setPayload(AdLoadController2.getResourceState(owner).getJsonData());
                }
                ReportSender.reportExtended(inventoryRecord);
                StatsReporter2.getInstance(AdLoadController2.getAppContext(owner)).reportAdResult(3, AdLoadController2.getPositionKey(owner), "", "", message);
                ThreadUtils2.postToMain(() -> owner.reportMessage(message));
                long timeMillis1 = System.currentTimeMillis() - timeMillis;
                if (timeMillis1 > 1709280217737L) {
                    System.out.println(timeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                long timeMillis1 = System.currentTimeMillis() - timeMillis;
                if (timeMillis1 > 1709280217737L) {
                    System.out.println(timeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

}
