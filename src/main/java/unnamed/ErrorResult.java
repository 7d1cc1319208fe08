/*
 * Error response model whose three string fields fastjson maps from the error_type, error_src and
 * result_info JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResult extends AdResponseBase {

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "error_src")
    public String errorSrc;

    @JSONField(name = "result_info")
    public String resultInfo;

}
