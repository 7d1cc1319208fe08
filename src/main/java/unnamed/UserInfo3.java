/*
 * Plain data object for fastjson; @JSONField binds each public field to the JSON key of the same
 * name when mapping to and from JSON.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo3 {

    @JSONField(name = "wxImgUrl")
    public String wxImgUrl;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "headImgUrl")
    public String headImgUrl;
    @JSONField(name = "bindAliPaySuccess")
    public boolean bindAliPaySuccess;
    @JSONField(name = "unionId")
    public String unionId;
    @JSONField(name = "weixinName")
    public String weixinName;
    @JSONField(name = "activityChannel")
    public int activityChannel;
}
