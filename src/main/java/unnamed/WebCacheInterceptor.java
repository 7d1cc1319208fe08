/*
 * OkHttp interceptor that lets each request choose how its response headers are treated. The
 * choice is made through a request header holding the ordinal of a GZCacheType. The request itself
 * always proceeds unchanged, and only the returned response is altered.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WebCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        // The header name comes from StringDecoder.decode. The value is compared as an exact
        // string, so "01" would not match ordinal 1.
        String cacheStrategy = request.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Response response = chain.proceed(request);
        // Three outcomes: NORMAL returns the response untouched, and GZ_REVIEW_FORCE removes two
        // headers and sets one. Any other value, including a missing or empty header, falls to the
        // last branch.
        if (!TextUtils.isEmpty(cacheStrategy)
                && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheStrategy)) {
            // NORMAL 时返回原始的 response
            return response;
        } else if (!TextUtils.isEmpty(cacheStrategy)
                && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheStrategy)) {
            // GZ_REVIEW_FORCE 时改写响应头
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                    .build();
        } else {
            // Rebuilds the response with the same headers and body, giving an unmodified copy.
            return response.newBuilder().build();
        }
    }
}
