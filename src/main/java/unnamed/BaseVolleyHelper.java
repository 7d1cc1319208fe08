/*
 * Base for Volley request helpers. The constructor keeps the application context and a shared
 * request queue. Subclasses supply the tag through createTag, and cancelRequests cancels requests
 * with a given tag until clearReferences nulls both fields.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract  class BaseVolleyHelper {

    public Context context;
    public RequestQueue requestQueue;

    public BaseVolleyHelper(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = RequestQueues.getSharedRequestQueue(this.context);
    }

    public void clearReferences() {
        if (requestQueue != null) {
            requestQueue = null;
        }

        context = null;
    }

    public abstract String createTag();


    public String getTag() {
        return createTag();
    }

    public void cancelRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
