/*
 * Forwards each event to a wrapped handler and reports false when there is none.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 把处理委托给另一个处理器，没有处理器时返回 false
 */
public class DelegatingHandler implements EventHandler {

    /**
     * May be null; every event is then reported as unhandled.
     */
    private final EventHandler delegate;

    public DelegatingHandler(final EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String event, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            // The short-circuit skips the call when delegate is null, so a null delegate returns
            // false instead of throwing.
            return delegate != null && delegate.handle(event, params);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217952L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
