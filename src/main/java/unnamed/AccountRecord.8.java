package unnamed;

import java.util.List;

public class AccountRecord extends AdInfo4 {

    public static final int CONDITION_GOOD = 4;

    public static final int MAX_ATTEMPTS = 4;

    public static final int CONDITION_FAIR = 1;

    private String address3;

    private String label;

    private boolean active3;

    private int chapterCount;

    private String title3;

    private int frameCount;

    private int index3;

    private String createdBy;

    private String catalogId;

    private boolean active2;

    private int maxRetry;

    private String code2;

    private String footer;

    private String hint;

    private String detail;

    private String isbnCode;

    private Double score;

    private int count;

    private Double discount;

    private int offset;

    private int maxSize;

    private String alias2;

    private List<String> entries;

    private String ageRange;

    private String description5;

    private String accountType;

    private long cacheTime;

    private String tag;

    private int interval;

    private String comment;

    private int retryCount2;

    private String query;

    private int index;

    private String adSource;

    private long startTime;

    private long expireTime;

    private String type3;

    private Boolean enabled2;

    @Deprecated
    private String legacyCode;

    private long expiry2;

    private int level;

    private int retryCount;

    private long deadline;

    private double factor = -1.0;

    private int minIndex = -1;

    private int state = 0;

    private Boolean isBestseller;

    private double ecpmThreshold;

    private double ecpmCeiling;

    private double threshold = -1.0;

    private Boolean approved;

    public void setHost3(String accountType) {
        long startMillis = System.currentTimeMillis();
        this.accountType = accountType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle4() {
        long startMillis = System.currentTimeMillis();
        String result = this.title3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setCaption(String ageRange) {
        long startMillis = System.currentTimeMillis();
        this.ageRange = ageRange;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight2(Double discount) {
        long startMillis = System.currentTimeMillis();
        this.discount = discount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel3(int level) {
        long startMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(Boolean enabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled2 = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold2(double threshold) {
        long startMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(int maxRetry) {
        long startMillis = System.currentTimeMillis();
        this.maxRetry = maxRetry;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote2() {
        long startMillis = System.currentTimeMillis();
        String result = this.catalogId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getRank() {
        long startMillis = System.currentTimeMillis();
        int result = this.index;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getInterval() {
        long startMillis = System.currentTimeMillis();
        int result = this.interval;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long result = this.cacheTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getStartTime2() {
        long startMillis = System.currentTimeMillis();
        long result = this.startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setState(int state) {
        long startMillis = System.currentTimeMillis();
        this.state = state;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int maxSize) {
        long startMillis = System.currentTimeMillis();
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCode2() {
        long startMillis = System.currentTimeMillis();
        String result = this.code2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setUnit(String createdBy) {
        long startMillis = System.currentTimeMillis();
        this.createdBy = createdBy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKind(String footer) {
        long startMillis = System.currentTimeMillis();
        this.footer = footer;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel2() {
        long startMillis = System.currentTimeMillis();
        int result = this.level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setBudget(long deadline) {
        long startMillis = System.currentTimeMillis();
        this.deadline = deadline;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double ecpmThreshold) {
        long startMillis = System.currentTimeMillis();
        this.ecpmThreshold = ecpmThreshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio2() {
        long startMillis = System.currentTimeMillis();
        double result = this.ecpmThreshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setTimeout(int offset) {
        long startMillis = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription3(String description) {
        long startMillis = System.currentTimeMillis();
        this.description5 = description;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive2() {
        long startMillis = System.currentTimeMillis();
        boolean result = this.active2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setStartTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long startMillis = System.currentTimeMillis();
        String result = this.address3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getLabel7() {
        long startMillis = System.currentTimeMillis();
        String result = this.label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setSummary3(String isbnCode) {
        long startMillis = System.currentTimeMillis();
        this.isbnCode = isbnCode;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void buildKey(int first, int second) {
        long startMillis = System.currentTimeMillis();
        this.detail = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingMillis2() {
        long startMillis = System.currentTimeMillis();
        if (this.expireTime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            long remaining = Math.max(0L, this.expiry2 - this.expireTime);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return remaining;
        }
    }

    public int getLimit2() {
        long startMillis = System.currentTimeMillis();
        int result = this.chapterCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setFactor(double factor) {
        long startMillis = System.currentTimeMillis();
        this.factor = factor;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize() {
        long startMillis = System.currentTimeMillis();
        int result = this.maxRetry;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPrefix(String adSource) {
        long startMillis = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount2(int retryCount) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUnit() {
        long startMillis = System.currentTimeMillis();
        String result = this.createdBy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setLocked(Boolean approved) {
        long startMillis = System.currentTimeMillis();
        this.approved = approved;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias3(String alias) {
        long startMillis = System.currentTimeMillis();
        this.alias2 = alias;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHint2() {
        long startMillis = System.currentTimeMillis();
        String result = this.hint;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getCaption2() {
        long startMillis = System.currentTimeMillis();
        String result = this.ageRange;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setWidth(int frameCount) {
        long startMillis = System.currentTimeMillis();
        this.frameCount = frameCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex4(int index3) {
        long startMillis = System.currentTimeMillis();
        this.index3 = index3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlags(int retryCount2) {
        long startMillis = System.currentTimeMillis();
        this.retryCount2 = retryCount2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount2() {
        long startMillis = System.currentTimeMillis();
        int result = this.count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
