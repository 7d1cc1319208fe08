/*
 * Receives either a loaded PositionConfigBean or an error code with a message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionCallback {

    void onPositionConfig(PositionConfigBean bean);

    void onError(int code, String msg);

}
