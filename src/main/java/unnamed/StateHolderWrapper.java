/*
 * Wraps a PositionAdConfig and reports whether its adReqFreqConfig has
 * highPriceUnshowRecycleStatus equal to 1. Both methods repeat the elapsed-time print check. The
 * holder is final, set once by the constructor, and may be null.
 */
package unnamed;

public class StateHolderWrapper {

    private final PositionAdConfig holder;

    public StateHolderWrapper(PositionAdConfig holder) {
        this.holder = holder;
    }

    public boolean isReady() {
        long time = System.currentTimeMillis();
        // Short-circuit order matters: a null holder or null adReqFreqConfig yields false before
        // the status is read, and any status other than 1, such as 0 or 2, also yields false.
        boolean result = getHolder() != null && (getHolder().adReqFreqConfig != null && getHolder().adReqFreqConfig.highPriceUnshowRecycleStatus == 1);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217757L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public PositionAdConfig getHolder() {
        long time = System.currentTimeMillis();
        PositionAdConfig result = holder;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709280217757L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
