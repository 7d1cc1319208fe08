/*
 * Declares a request that sends a JSON body and headers to a URL, returning raw bytes or throwing
 * RangersHttpException; the constants are 1/0 flags.
 */
package unnamed;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

import org.json.JSONObject;

public interface NetworkRequester {
	byte GZIP_ENABLED = 1;
	byte ENCRYPT_ENABLED = 1;
	byte RETRY_DISABLED = 0;
	byte DEBUG_DISABLED = 0;

	byte[] request(byte reqType, String url, JSONObject requestBody, Map<String, String> headers, byte gzipEnabled, boolean encryptEnabled, int mode) throws RangersHttpException;
}
