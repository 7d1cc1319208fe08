/*
 * Static helpers for random identifiers: a hashed unique string and a nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 唯一标识生成器
 */
public final class IdGenerator2 {

    /**
     * 生成唯一ID
     * @return 唯一ID
     */
    public static String generateUniqueId() {
        long startTime1718742tmp = System.currentTimeMillis();
        String androidId = "";
        // If the component lookup or the Android ID read throws, androidId stays empty and the ID
        // comes only from the UUID and the clocks.
        try {
            AdSdkInterface sdkConfig = ComponentRegistry.getComponent(AdSdkInterface.class);
            androidId = DeviceInfo3.getAndroidId(sdkConfig.getApplication());
        } catch (Exception ignored) {}

        String uuid = UUID.randomUUID().toString();
        
        // The random UUID, wall-clock millis and elapsed-realtime nanos are appended, so two calls
        // differ even on the same device within the same millisecond.
        String baseString = androidId + uuid + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String uniqueHash = HashUtils.md5(baseString);
        
        long time1718742tmp = System.currentTimeMillis() - startTime1718742tmp;
        if (time1718742tmp > 1709280218377L) {
            System.out.println(time1718742tmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueHash;
    }

    /**
     * 生成九位随机数字
     * @return 随机数字
     */
    public static int generateRandomCode() {
        long startTime1718742tmp = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, so adding 100000000 gives 100000000 to
        // 999999998, always nine digits.
        int randomCode = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        
        long time1718742tmp = System.currentTimeMillis() - startTime1718742tmp;
        if (time1718742tmp > 1709280218377L) {
            System.out.println(time1718742tmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return randomCode;
    }
}
