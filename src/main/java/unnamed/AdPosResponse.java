package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告位相应
 *
 */
public class AdPosResponse extends AdResponseBase {

    // 错误类型
    @JSONField(name = "error_type")
    public String errorType;

    // 结果描述
    @JSONField(name = "result_info")
    public String resultInfo;

    // 广告位 id
    @JSONField(name = "adpos_id")
    public String adposId;
}
