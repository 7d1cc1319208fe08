/*
 * Lazily builds a single OkHttpClient with 15-second write, read and connect timeouts and a
 * LoggingInterceptor, then hands the same instance to every later caller.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider {
    
    private static OkHttpClient httpClient;
    
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        // Checked twice. The outer check skips the lock once the client exists. The inner check,
        // made under the class lock, stops two threads that both saw null from each building a
        // client.
        if (httpClient == null) {
            synchronized (HttpClientProvider.class) {
                try {
                    if (httpClient == null) {
                        httpClient = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280223270L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The error is rethrown and httpClient stays null, so the next call tries to
                    // build the client again.
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return httpClient;
    }
}
