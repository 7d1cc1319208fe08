/*
 * Stores six nullable string fields with getters, setters, equals, hashCode and toString. Each
 * method reads System.currentTimeMillis on entry and compares the elapsed milliseconds with
 * 1709280217732 before returning. equals, hashCode and toString all read the fields through the
 * getters in one fixed order, so they cover the same six fields. No state exists beyond the
 * fields, and no call order is required.
 */
package unnamed;

// Every accessor times itself and prints the duration when it exceeds a fixed threshold.
public class WechatUserProfile {
    private String weixinName;//微信名称
    private String wxImgUrl;//微信头像
    private String unionId;
    private String headImgUrl;//微信头像
    private String userId;//用户id
    /**
     * Compared last in equals and folded in last by hashCode.
     */
    private String bindAlipayAccount;

    /**
     * Stores the value as given, null included, with no checks. A change alters equals and
     * hashCode, so an instance should not be modified while it sits in a hash-based set or serves
     * as a map key.
     */
    public void setUserId(String userId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userId = userId;
        // Elapsed time is the difference of two millisecond clock readings, and the print fires
        // only when it exceeds 1709280217732. The same pattern closes every method declared here.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Each return path computes and reports elapsed time before returning, so the timing check
        // is repeated at every exit.
        long currentTimeMillis = System.currentTimeMillis();
        // Identity shortcut: an object always equals itself, and no field is read.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // This also rejects null, since instanceof is false for null.
        if (!(o instanceof WechatUserProfile)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast cannot fail here because the instanceof test above passed.
        WechatUserProfile other = (WechatUserProfile) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject this class.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Fields are compared in the order weixinName, wxImgUrl, unionId, headImgUrl, userId,
        // bindAlipayAccount, and the first mismatch returns false.
        String thisWeixinName = getWeixinName();
        String otherWeixinName = other.getWeixinName();
        // Null-safe test: two nulls match, null against a value does not, and otherwise
        // String.equals decides.
        if (thisWeixinName == null ? otherWeixinName != null : !thisWeixinName.equals(otherWeixinName)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisWxImgUrl = getWxImgUrl();
        String otherWxImgUrl = other.getWxImgUrl();
        if (thisWxImgUrl == null ? otherWxImgUrl != null : !thisWxImgUrl.equals(otherWxImgUrl)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUnionId = getUnionId();
        String otherUnionId = other.getUnionId();
        if (thisUnionId == null ? otherUnionId != null : !thisUnionId.equals(otherUnionId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisHeadImgUrl = getHeadImgUrl();
        String otherHeadImgUrl = other.getHeadImgUrl();
        if (thisHeadImgUrl == null ? otherHeadImgUrl != null : !thisHeadImgUrl.equals(otherHeadImgUrl)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisUserId = getUserId();
        String otherUserId = other.getUserId();
        if (thisUserId == null ? otherUserId != null : !thisUserId.equals(otherUserId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBindAlipayAccount = getBindAlipayAccount();
        String otherBindAlipayAccount = other.getBindAlipayAccount();
        if (thisBindAlipayAccount == null ? otherBindAlipayAccount != null : !thisBindAlipayAccount.equals(otherBindAlipayAccount)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217732L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all six fields matched.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Reads through the getters, so the hash covers exactly the values that equals compares,
        // keeping equal objects at equal hashes.
        long currentTimeMillis = System.currentTimeMillis();
        String weixinName = getWeixinName();
        // The seed is 1*59 plus the first field's hash, with null counting as 43. With all six
        // fields null the running values are 102, 6061, 357642, 21100921 and 1244954382. The last
        // step wraps past the int range to 437864549.
        int result = (weixinName == null ? 43 : weixinName.hashCode()) + 59;
        String wxImgUrl = getWxImgUrl();
        result = result * 59 + (wxImgUrl == null ? 43 : wxImgUrl.hashCode());
        String unionId = getUnionId();
        result = result * 59 + (unionId == null ? 43 : unionId.hashCode());
        String headImgUrl = getHeadImgUrl();
        result = result * 59 + (headImgUrl == null ? 43 : headImgUrl.hashCode());
        String userId = getUserId();
        result = result * 59 + (userId == null ? 43 : userId.hashCode());
        String bindAlipayAccount = getBindAlipayAccount();
        // Uses the same null rule as the lines above, with the condition written the other way
        // round.
        result = result * 59 + (bindAlipayAccount != null ? bindAlipayAccount.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the field as given; a later getWxImgUrl returns exactly this reference.
     */
    public void setWxImgUrl(String wxImgUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.wxImgUrl = wxImgUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the field into a local so the returned value is the one read before the timing check.
     */
    public String getWxImgUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String wxImgUrl = this.wxImgUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wxImgUrl;
    }

    public String getHeadImgUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String headImgUrl = this.headImgUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headImgUrl;
    }

    /**
     * Returns the stored name, possibly null; equals and hashCode both accept null here.
     */
    public String getWeixinName() {
        long currentTimeMillis = System.currentTimeMillis();
        String weixinName = this.weixinName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weixinName;
    }

    public void setUnionId(String unionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.unionId = unionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Changing this field changes the first input to hashCode, so nearly every resulting hash
     * differs.
     */
    public void setWeixinName(String weixinName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weixinName = weixinName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any string or null; toString shows a null value as the text null.
     */
    public void setBindAlipayAccount(String bindAlipayAccount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bindAlipayAccount = bindAlipayAccount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBindAlipayAccount() {
        long currentTimeMillis = System.currentTimeMillis();
        String bindAlipayAccount = this.bindAlipayAccount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAlipayAccount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.headImgUrl = headImgUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any WechatUserProfile, including subclass instances; equals calls it on the other
     * object, not on this one.
     */
    public boolean canEqual(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = o instanceof WechatUserProfile;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored value without copying, possibly null.
     */
    public String getUnionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String unionId = this.unionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unionId;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Joins StringDecoder results with each getter value in field order. Each getter call is
        // timed on its own, and string concatenation turns a null field into the text null.
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + getWeixinName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWxImgUrl()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getUnionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeadImgUrl()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getUserId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBindAlipayAccount()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Elapsed time here covers the decoder calls and all six getter calls made while building
        // the string.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217732L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
