package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The user service's calls to the SDK server (UserManager): the user's info, a query, an update of some fields, a
 * sign-in with credentials. Each posts JSON through JsonApi; the answer or the failure goes to the given listeners.
 */
public class ApiRequester extends ApiClient3 {

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The function part of every address, e.g. getUrl("/info") is built from the host, "user"
        // and "/info".
        return "user";
    }

    private void post(String path, JSONObject body, Response2.ResponseListener<JSONObject> listener,
                      Response2.ErrorListener errorListener) {
        // Every call posts its JSON body the same way; only the path and the body differ between
        // calls.
        requestBuilder().setUrl(getUrl(path)).setParams(body).setResponseCallback(listener)
                .setErrorCallback(errorListener).setMethod(1).build().enqueue();
    }

    public void requestInfo(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        // Info and query send an empty JSON body.
        post("/info", new JSONObject(), listener, errorListener);
    }

    public void requestQuery(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        post("/query", new JSONObject(), listener, errorListener);
    }

    public void submitMap(Map<String, String> params, Response2.ResponseListener<JSONObject> listener,
                          Response2.ErrorListener errorListener) {
        // Each map entry becomes a field of the body under the same key.
        post("/update", new JSONObject(params), listener, errorListener);
    }

    public void submitCredentials(String code, String state, String alias, String name,
                                  Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null code, state, alias or
            // name is left out of the body rather than sent as null.
            body.put("code", code);
            body.put("state", state);
            body.put("alias", alias);
            body.put("name", name);
        } catch (JSONException ignored) {
            // the keys are never null
        }
        post("/login", body, listener, errorListener);
    }
}
