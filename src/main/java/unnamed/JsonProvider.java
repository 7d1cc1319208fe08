package unnamed;

import org.json.JSONObject;

/**
 * 定义对象可以转换为 JSON 格式的接口
 */
public interface JsonProvider {
    /**
     * 将当前对象转换为 JSON 格式
     *
     * @return 表示当前对象内容的 {@link JSONObject}
     */
    JSONObject toJson();
}
