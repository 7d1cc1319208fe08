/*
 * Adds query parameters to a URL string. A key the URL already has with a value is overwritten in
 * place; the other keys are appended through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {
    /**
     * 替换currentUrl中URL值, [to]不能有^$等特殊字符
     */
    private static String replaceParam(String currentUrl, String key, String to) {

        // A null or empty url or key returns url unchanged. key becomes part of a regular
        // expression, so any regex symbols in it are interpreted as well.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentUrl) && !TextUtils.isEmpty(key)) {
            currentUrl = currentUrl.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + to);
        }

        String s = currentUrl;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280217772L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    /**
     * 往URL追加参数
     */
    public static String appendParams(String url, Map<String, String> pairs) {

        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> appendParams = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : pairs.entrySet()) {
            String key = entry.getKey();
            String value = uri.getQueryParameter(key);
            // A key present with an empty value, as in ?x=, counts as absent and is appended again
            // instead of replaced.
            if (TextUtils.isEmpty(value)) {
                appendParams.put(key, entry.getValue());
            } else {
                // 已经存在的参数替换为新值
                url = replaceParam(url, key, Uri.encode(entry.getValue()));
            }
        }

        // New keys are added in HashMap order, not in the order of pairs. appendQueryParameter
        // encodes them, so their values are passed raw, unlike the Uri.encode used for
        // replacements.
        if (appendParams.size() > 0) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : appendParams.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            url = uriBuilder.toString();
        }

        String s = url;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280217772L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }
}
