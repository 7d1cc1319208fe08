/*
 * Chains ad nodes through getNext and setNext; each node decides canShow.
 */
package unnamed;

import android.content.Context;

public interface AdChainNode {
    boolean canShow(Context context, String str);

    AdChainNode getNext();

    void setNext(AdChainNode adChainNode);
}
