/*
 * Sends a URL-encoded form body by HTTP POST and writes each line of the reply to the log.
 * postForm gets its connection from openConnection, which applies the HTTPS socket factory, the
 * hostname verifier and the shared timeouts. It then builds the body, writes it and reads the
 * reply to its end. Failures from any step reach the caller as exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * POST 请求。
 */
public class HttpPoster {

	private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Used for both the connect and the read timeout, so each step can wait up to three seconds.
	 */
	private static final int TIMEOUT_MS = 3000;

	/**
	 * Post Form 请求。
	 *
	 * @param params 参数。
	 * @param url 目标URL。
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException{

		URLConnection connection = openConnection(url);

		StringBuilder body = new StringBuilder();
		// Keys and values are cast to String, so any other type throws ClassCastException; with an
		// empty map the body is empty but the POST is still sent.
		Iterator<?> i = params.keySet().iterator();

		while (i.hasNext()) {
			// An ampersand goes before every pair but the first, so a map holding a=1 and b=2
			// gives a=1&b=2, in the map's iteration order.
			if (body.length() != 0) {
				body.append('&');
			}
			String key = (String) i.next();
			body.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
			body.append('=');
			body.append(URLEncoder.encode((String) params.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
		}

		connection.setDoOutput(true);

		OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
		Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		out.write(body.toString());
		out.flush();
		out.close();

		Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The reply is read line by line only to log it; nothing is returned to the caller.
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		String decodedString;

		while ((decodedString = in.readLine()) != null) {
			Logger.log(TAG, decodedString);
		}
		in.close();

	}

	private static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
		URLConnection connection = url.openConnection();
		if(connection instanceof HttpsURLConnection){
			// 平台默认的证书与主机名校验
			SSLContext ssl = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// A null trust manager array makes the context use the default installed trust
			// managers.
			ssl.init(new KeyManager[0], null, new SecureRandom());
			SSLSocketFactory socketFactory = ssl.getSocketFactory();
			HttpsURLConnection httpsConnection = (HttpsURLConnection)connection;
			httpsConnection.setSSLSocketFactory(socketFactory);
			httpsConnection.setHostnameVerifier(HOSTNAME_VERIFIER);
		}
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		return connection;
	}

}
