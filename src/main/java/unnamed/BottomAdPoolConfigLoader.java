/*
 * Parses JSON text, decoded when the loader is built, into a BottomAdPoolConfig with fastjson,
 * passes it to an optional callback, then prints the elapsed time when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    /**
     * Decoded once per instance, so every loadConfig call parses the same text.
     */
    private final String configJson = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public void loadConfig(ResultCallback7<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback the parse still runs but its result is dropped.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Measured after onSuccess returns, so the cost includes the callback's own run time.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
