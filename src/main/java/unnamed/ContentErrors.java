/*
 * Turns failures into errors a caller can report. Low-level exceptions become YGServerError values
 * with fixed negative codes and a decoded message. Volley errors that are null or connection
 * related are swapped for ones carrying localized resource text. Two more helpers pick one of two
 * decoded strings, depending on whether the registered AdSdkInterface reports a zero timeout.
 * Every method is static and no state is kept, so calls may come in any order.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ContentErrors {
    /**
     * Throws at once, so the class can't be instantiated even through reflection; the message
     * joins the simple class name with a decoded suffix.
     */
    private ContentErrors() {
        throw new RuntimeException(
                ContentErrors.class.getSimpleName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Tests the exception against a chain of types and returns the first match. An existing
     * YGServerError is passed through as it is, a CancellationException yields null, and every
     * other case builds a new YGServerError with a code tied to the failure type. A null argument
     * matches no instanceof test and lands in the last branch with code -11110001.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception exception) {
        long startTime = System.currentTimeMillis();
        VolleyError result;

        if (exception instanceof YGServerError) {
            result = (YGServerError) exception;
        } else if (exception instanceof JSONException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError errorCode = new YGServerError();
            errorCode.setErrorCode(-11110002);
            errorCode.setMessage(message);
            result = errorCode;
        } else if (exception instanceof ConnectException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError errorCode = new YGServerError();
            errorCode.setErrorCode(-11110003);
            errorCode.setMessage(message);
            result = errorCode;
        } else if (exception instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError errorCode = new YGServerError();
            errorCode.setErrorCode(-11110004);
            errorCode.setMessage(message);
            result = errorCode;
        } else if (exception instanceof CancellationException) {
            result = null;
        } else if ((exception instanceof UnknownHostException) ||
                (exception instanceof UnknownServiceException) ||
                (exception instanceof SocketException)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError errorCode = new YGServerError();
            errorCode.setErrorCode(-11110005);
            errorCode.setMessage(message);
            result = errorCode;
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError errorCode = new YGServerError();
            errorCode.setErrorCode(-11110001);
            errorCode.setMessage(message);
            result = errorCode;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223273L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the AdSdkInterface component's timeout on every call and returns one of two decoded
     * strings. The first is returned when the timeout is exactly 0, the second for any other
     * value, negatives included.
     */
    public static String getPrimaryMessage() {
        long startTime = System.currentTimeMillis();
        if (ComponentRegistry.getComponent(AdSdkInterface.class).getTimeoutMs() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280223273L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280223273L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same selection as getPrimaryMessage, on the same timeout test, but with its own pair of
     * decoded strings.
     */
    public static String getSecondaryMessage() {
        long startTime = System.currentTimeMillis();
        if (ComponentRegistry.getComponent(AdSdkInterface.class).getTimeoutMs() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280223273L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280223273L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Replaces errors that need readable text with a new VolleyError built from a string resource,
     * and returns any other error as the same instance it received. A null argument gets the
     * generic content_sdk_error_message text, so the result is never null.
     */
    @NonNull
    public static VolleyError toUserFacingError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        // Strings come from the application context, so no Activity is needed to build the
        // messages.
        Context context = AppHelper.getApplication();
        if (volleyError == null) {
            volleyError = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (volleyError instanceof NoConnectionError) {
            volleyError = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (volleyError instanceof NetworkError) {
            volleyError = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280223273L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyError;
    }
}
