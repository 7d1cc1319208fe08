/*
 * Sets up an abstract ad slot loader: the constructor hands the context and position config to the
 * superclass, fills in its own identifiers, registers the position id with AdTagRegistry and
 * builds an AdListProcessor that later requests go through. The position config is held both here
 * and in that processor, and setPositionConfig updates both together. Each method wraps its work
 * in a timing check that prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseAdLoader extends AbstractAdSlot { public BaseAdLoader(Widget adContext, PositionConfigBean positionConfigBean) {
        super(adContext,positionConfigBean);
        this.positionConfig = positionConfigBean;
        // positionId must be assigned before the registry call below, which registers this value.
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.context2 = adContext;
        AdTagRegistry.register(this.positionId);
        // The processor receives this loader and the result of canLoadAds(), evaluated once here
        // during construction.
        adRequester = new AdListProcessor(this, positionConfigBean, adContext, canLoadAds());
    }

    /**
     * Assigned in the constructor and in setPositionConfig; a null or empty config makes
     * isFallbackAvailable report true.
     */
    public PositionConfigBean positionConfig;

    public Widget context2;
    /** Minutes a loaded ad of this group stays usable. */
    public long expireTime;

    @Override public void onRequest() {
        long startTime = System.currentTimeMillis();
        super.onRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1709280217655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so this key uses whatever unitId holds at that point and does not change later.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1709280217655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1709280217655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfigBean;
        // Forwarding keeps the processor's config in step with this field; setting only the field
        // would leave requests using the old config.
        adRequester.setPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1709280217655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public boolean isFallbackAvailable() {
        long startTime = System.currentTimeMillis();
        // A null config short-circuits before isEmpty() is called, so no NullPointerException is
        // possible here.
        boolean result = positionConfig == null || positionConfig.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
