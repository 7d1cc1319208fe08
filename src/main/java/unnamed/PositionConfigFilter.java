/*
 * Tests a single position configuration item and reports whether it matches.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionConfigFilter {
    boolean matches(PositionConfigBean.PositionConfigItem item);
}
