/*
 * Plain bean for a WeChat authorization result, made of getter/setter pairs and a nested Detail
 * that holds the user's profile fields. Nothing here checks or links values; callers fill it and
 * then read count, title and active to decide what follows.
 */
package unnamed;

/**
 * 微信授权结果：count 为 0 表示授权成功，-1 表示失败（title 为原因）；
 * active 表示已登录、无需再向服务器换取用户信息
 */
public class Profile {
    /**
     * Defaults to 0, so a Profile whose count was never set reads as success through isEmpty.
     */
    private int count;
    private String title;
    private String author;
    private String summary;
    private String code;
    private boolean active;
    /**
     * Null until setDetail is called, and getDetail then returns null, so readers must check it.
     */
    private Detail detail;

    /**
     * Looks only at count; title, active and detail play no part.
     */
    public boolean isEmpty() {
        return count == 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Set independently of count; nothing here keeps the two consistent.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * 微信用户资料：性别、头像、昵称
     */
    public static class Detail {
        private int level;
        private String note;
        private String alias;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
