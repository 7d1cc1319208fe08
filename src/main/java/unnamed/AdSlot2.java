/*
 * Holds one ad slot: a fixed id, a price and an AbstractAdChainController callback.
 */
package unnamed;

public class AdSlot2 {
    public double price;
    /**
     * slotId is set once by the constructor; price and callback stay public and start as 0.0 and
     * null.
     */
    public final String slotId;
    public AbstractAdChainController callback;

    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdSlot2(String p_slotId) {
        slotId=p_slotId;
    }
}
