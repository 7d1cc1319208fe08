/*
 * Merges ApplicationHolder and FunctionInnerBuy into one type, adding a log tag built by
 * StringDecoder at initialization.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface FunctionInnerBuyKeys extends ApplicationHolder, FunctionInnerBuy {

    String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
