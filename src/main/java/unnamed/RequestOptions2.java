package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求选项：是否加密请求体
 */
public class RequestOptions2 {
    public boolean encrypt;

    /**
     * 交给统计线程处理前复制一份，调用方之后对原对象的修改不影响处理
     */
    public static JSONObject prepareJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return json;
        }
    }
}
