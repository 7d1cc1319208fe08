/*
 * Deprecated Volley contract that executes a request with an accompanying string map and returns
 * an Apache HttpResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * An HTTP stack abstraction.
 */
@Deprecated
public interface VolleyHttpStack {

    /**
     * Implementations signal transport failures with IOException and authentication problems with
     * AuthFailureError.
     */
    HttpResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError;
}
