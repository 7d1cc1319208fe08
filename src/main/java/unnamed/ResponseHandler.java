/*
 * Contract exposing a status code, a retry count, and an error hook that may rethrow.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface ResponseHandler {
	public int getStatusCode();

	public int getRetryCount();

	public void onError(VolleyError error) throws VolleyError;
}
