package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * The app's requests' retry policy: Volley's default one (timeout in ms, retries, backoff multiplier).
 */
public class RetryPolicy extends DefaultRetryPolicy {

    /**
     * Volley grows the timeout by timeout × multiplier on each retry: (2500, 1, 1f) waits 2500 ms,
     * then 5000 ms.
     */
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
