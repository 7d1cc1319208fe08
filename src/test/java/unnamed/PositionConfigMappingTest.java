/*
 * Checks that AdConfigMapper.toPositionConfigBean turns a built protobuf AdConfigResp into a
 * PositionConfigBean. Ordinary rule configs keep their order and fields, bid configs go into their
 * own list, and the strategy id is copied across. A null response maps to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Position config job: the protobuf answer of the config server becomes a position with its sources, prices and
 * strategy (AdConfigMapper, as AdConfigRequester hands the answer on).
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigMappingTest {

    @Test
    public void protobufAnswerBecomesPositionWithSourcesPricesAndStrategy() {
        // Two ordinary configs with different platforms, ecpm and sort values, plus one bid
        // config, let the assertions tell the two lists apart and check their order.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("csj-1").setAdPlatform("CSJ").setAdType(2).setEcpm(12.5).setOutSort(1).setInSort(3))
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("gdt-1").setAdPlatform("GDT").setAdType(3).setEcpm(8.0).setOutSort(2))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("ks-bid").setAdPlatform("KUAISHOU").setAdType(2))
                .setStgId("stg-7")
                .setSupportCacheStatus(true)
                .build();

        PositionConfigBean bean = AdConfigMapper.toPositionConfigBean(resp);

        // Only the two addConfigs entries count here, so the bid config must not leak into this
        // list.
        assertEquals(2, bean.getAdConfig().size());
        PositionConfigBean.PositionConfigItem first = bean.getAdConfig().get(0);
        assertEquals("csj-1", first.getAdId());
        assertEquals("CSJ", first.getAdPlatform());
        assertEquals(2, first.getAdType());
        // The ecpm of 12.5 set on the proto is read back as the third ecpm, compared within 0.0001
        // because it is a double.
        assertEquals(12.5, first.getThirdEcpm(), 0.0001);
        // GDT as the second entry shows that the order of addConfigs is kept.
        assertEquals("GDT", bean.getAdConfig().get(1).getAdPlatform());
        assertEquals(1, bean.getBidConfigs().size());
        assertEquals("ks-bid", bean.getBidConfigs().get(0).getAdId());
        assertEquals("stg-7", bean.getStgId());
        // a position always asks for at least one filled ad
        assertEquals(1, bean.getFillAdTargetNum());
    }

    @Test
    public void noAnswerGivesNoPosition() {
        assertNull(AdConfigMapper.toPositionConfigBean(null));
    }
}
