/*
 * Reward-video ad source that passes all constructor arguments unchanged to RewardVideoAdapter and
 * reports its type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoSource extends RewardVideoAdapter {
    /**
     * 构造广告加载器
     *
     * @param context        上下文
     * @param adLoader       广告加载器
     * @param positionConfig 广告位配置项
     * @param adListener     广告监听器
     */
    public RewardVideoSource(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adListener, ResourceState scenesGroupStrategy, String oriName) {
        super(context, adLoader, positionConfig, adListener, scenesGroupStrategy, oriName);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This times a plain constant assignment and prints the elapsed milliseconds with a
        // decoded suffix only if they exceed the fixed threshold. The returned type is
        // REWARD_VIDEO either way.
        final long startTime = System.currentTimeMillis();
        final  AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
