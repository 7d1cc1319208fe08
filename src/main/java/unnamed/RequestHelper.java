/*
 * Sends HTTP requests asynchronously through one shared OkHttp client and turns each reply into
 * either a success callback carrying the parsed JSONObject or an error callback carrying a
 * CommonServerError. postRequest builds the request, posting a body only when a JSON object is
 * given, enqueues it and returns the Call at once. When the reply arrives its body is read,
 * decoded when needed, parsed, and its status object checked; transport failures, missing bodies
 * and parse failures all reach the error listener. The log helpers build their text only while
 * DebugConfig.isEnabled() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {
	public static final String LOG_TAG = StringDecoder.decode(
            new byte[] { },
            new byte[] { });
	/**
	 * Status id a reply must carry, together with an error code of 0, to count as success.
	 */
	public static final int SUCCESS_CODE = 1;
	
	private static OkHttpClient client;
	
	/**
	 * Creates the client on first use with a 10 second connect timeout and retry on connection
	 * failure, then reuses it for every later call.
	 */
	private static OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(10, TimeUnit.SECONDS)
					.retryOnConnectionFailure(true)
					.build();
		}

		return client;
	}
    
	public static Call postJson(
			String url,
			final JSONObject request,
			final Response2.ResponseListener<JSONObject> responseListener,
			final Response2.ErrorListener errorListener) {
		// JSON mode: the request body is passed through GZEncodeUtils.aEn3 and the reply may be
		// encoded as well.
		return postRequest(true, url, request, responseListener, errorListener);
	}
	
	public static Call postRequest(
			final boolean isJson,
			String url,
			final JSONObject request,
			final Response2.ResponseListener<JSONObject> responseListener,
			final Response2.ErrorListener errorListener) {
		
		Request.Builder builder = new Request.Builder().url(url);
		
		// With a null request no body is attached, so the builder keeps OkHttp's default GET
		// method.
		if (request != null) {
			MediaType mediaType = MediaType.parse(
					StringDecoder.decode(
	                        new byte[] { },
	                        new byte[] { }));
			
			// In JSON mode the body text is the request passed through GZEncodeUtils.aEn3;
			// otherwise it is the plain toString of the request.
			RequestBody body = isJson
					? RequestBody.create(GZEncodeUtils.aEn3(request.toString()),
							mediaType)
					: RequestBody.create(request.toString(), mediaType);
			
			builder.post(body);
		}
		
		Request httpRequest = builder.build();
		
		Call call = getClient().newCall(httpRequest);
		// Both callbacks run on OkHttp's background threads, so the listeners are called off the
		// main thread.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				logError(call, request, e);

				if (errorListener != null) {
					CommonServerError error = new CommonServerError();
					// The error's response text is the exception's toString, e.g. the exception
					// class name followed by its message.
					error.setResponse(e.toString());
					errorListener.onErrorResponse(error);
				}
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) {
				JSONObject responseJson = null;				
				JSONObject status = null;
				// Stays 0 when parsing fails, so a failed parse can never be taken for success.
				int statusId = 0;
				int errorCode = 0;
				Exception parseError = null;
				CommonServerError error = null;
				
				ResponseBody body = response.body();
				
				if (body != null) {
                    try {
                        // The body can be read as a string only once; every later step works on
                        // this copy.
                        String responseString = body.string();

                        if (isJson) {
                            // encoded responses are decoded first, the raw text is the fallback
                            if (responseString.startsWith(
                                    StringDecoder.decode(
                                            new byte[] { },
                                            new byte[] { }))
                                    && responseString.endsWith(
                                    StringDecoder.decode(
                                            new byte[] { },
                                            new byte[] { }))) {
                                // Text that starts and ends with the decoded markers is parsed as
                                // it stands, without decoding.
                                responseJson = new JSONObject(responseString);
                            } else {
                                try {
                                    responseJson = new JSONObject(
                                            GZEncodeUtils.aDe3(responseString)
                                    );
                                } catch (JSONException e) {
                                    // Decoding did not yield valid JSON, so the raw text is parsed
                                    // instead; if that also fails, the outer catch records the
                                    // error.
                                    responseJson = new JSONObject(responseString);
                                }
                            }

                        } else {
                            responseJson = new JSONObject(responseString);
                        }

                        // for success checks
                        status = responseJson.getJSONObject(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[] { }));
                        statusId = status.optInt(
                                StringDecoder.decode(
                                        new byte[] { },
                                        new byte[] { }));
                        // A missing error code reads as 0, so a status holding only the success id
                        // still counts as success.
                        errorCode = status.optInt(
                                StringDecoder.decode(
                                        new byte[] { },
                                        new byte[] { }),
                                0);
                    } catch (Exception e) {
                        // Catches both JSON syntax errors and a reply that lacks the status
                        // object, since getJSONObject throws when the key is absent.
                        parseError = e;
                    }
                } else {
					// A reply with no body becomes an error carrying a fixed decoded message.
					error = new CommonServerError();
					error.setMessage(
							StringDecoder.decode(
                                    new byte[] { },
                                    new byte[] { }));
				}

				if (parseError != null) {
					error = new CommonServerError();
					
					// A non-null responseJson here means the text parsed but the status lookup
					// failed, so the whole reply is reported instead of the exception message.
					if (responseJson != null) {
						error.setMessage(responseJson.toString());
					} else {
						error.setMessage(parseError.getMessage());
					}
				}

				// Errors take priority: statusId and errorCode are not checked once an error
				// exists.
				if (error != null) {
					// null or parseError
					logError(call, request, error);

					if (errorListener != null) {
						errorListener.onErrorResponse(error);
					}
				} else if (statusId == SUCCESS_CODE && errorCode == 0) {
					logResponse(call, request, responseJson);

					if (responseListener != null) {
						responseListener.onResponse(responseJson);
					}
				} else {
					// Parsed replies that fail the success check are logged as responses, not
					// errors, before being turned into a server error.
					logResponse(call, request, responseJson);

					if (errorListener != null) {
						// Example: statusId 1 with error code 5, or statusId 2 with error code 0,
						// both end up here.
						error = createServerError(status, responseJson.toString(), statusId);
						errorListener.onErrorResponse(error);
					}
				}
			}
		});
		
		return call;
	}
	
	/**
	 * CommonServerError is passed here as an Exception, so its getMessage supplies the error text
	 * in the log.
	 */
	public static void logError(Call call, JSONObject json, Exception e) {
		logErrorInternal(call, json, e);
	}

	private static void logErrorInternal(@NonNull Call call, JSONObject json, Exception e) {
		if (DebugConfig.isEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			Request request = call.request();

			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(request.method());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(request.url());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(json == null ? "" : json.toString());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(e.getMessage());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
		}
	}
	
	/**
	 * Copies the error id and message from the status object into a new error, alongside the
	 * status id and the full reply text.
	 */
	private static CommonServerError buildServerError(
			JSONObject status, String message, int statusId) {
		int errorId = status.optInt(
                StringDecoder.decode(
                        new byte[] { },
                        new byte[] { }));
		String serverMessage = status.optString(
                StringDecoder.decode(
                        new byte[] { },
                        new byte[] { }));

		// The error's own message is a decoded prefix followed by the status object's JSON text.
		CommonServerError error = new CommonServerError(
                StringDecoder.decode(
                        new byte[] { },
                        new byte[] { })
                        + status);
		error.setStatus(statusId);
        error.setErrorCode(errorId);
        // This replaces the message given to the constructor with the server's message, which is
        // empty when the key is missing.
        error.setMessage(serverMessage);

        error.setResponse(message);
        
        return error;
	}

	public static CommonServerError createServerError(
			JSONObject status, String message, int statusId) {
		return buildServerError(status, message, statusId);
	}

	private static void logResponseInternal(@NonNull Call call, JSONObject request,
			JSONObject response) {
		if (DebugConfig.isEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			Request requestHandler = call.request();

			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(requestHandler.method());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(requestHandler.url());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(request == null ? "" : request.toString());
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
			sb.append(response);
			sb.append(StringDecoder.decode(new byte[] { },
                    new byte[] { }));
		}
	}

	public static void logResponse(Call call, JSONObject request,
			JSONObject response) {
		logResponseInternal(call, request, response);
	}

}
