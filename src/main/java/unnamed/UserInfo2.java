package unnamed;

/**
 * 账号信息（fastjson 解析、缓存）
 */
public class UserInfo2 {
    public String userId;
    public String key;
    /** When the account was made (ms). */
    public long createTime;
}
