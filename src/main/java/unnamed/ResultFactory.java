/*
 * Supplies a new InterceptFilter, built with a null argument and returned as an EventHandler, on
 * each createResult call.
 */
package unnamed;

public class ResultFactory {

    public EventHandler createResult() {
        long startRealTime = System.currentTimeMillis();
        InterceptFilter returnValue = new InterceptFilter(null);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217952L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
}
