/*
 * Request payload whose fields fastjson maps to the JSON keys adImpInfo and sdkToken. Each
 * impression entry carries only a posId.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdRequest {

    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfo;

    @JSONField(name = "sdkToken")
    public String sdkToken;

    public static class AdImpInfo {

        @JSONField(name = "posId")
        public String posId;
    }
}
