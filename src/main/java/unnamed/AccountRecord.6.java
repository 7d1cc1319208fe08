package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public class AccountRecord extends AdInfo4 {
    public static final String SOURCE_KEY = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String BILLING_KEY = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String WEBVIEW_KEY = StringCipher.decrypt(new byte[]{},
            new byte[]{});

    public static final int STATE_NONE = -1;
    public static final int STATE_INITIAL = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int KIND_AUDIO = 4;

    public static final int MODE_DEFAULT = 0;


    private String bidType;

    private long expiry = -1L;

    private double threshold = -1;

    private double factor = -1;

    private String detail;

    private int maxIndex = Integer.MAX_VALUE;

    private List<String> tags;

    private String description5;


    private int index2 = -1;

    private int code;

    private int retryCount2;

    private double scale;

    private long deadline;

    private String description4;

    private String category2;


    private String title;

    private boolean active;

    private int level2;

    private String appId2;

    private double discountRate = -1;

    private String annotation;

    private String alias;

    private String hint;

    private boolean active2;

    private double ecpmBase;

    private long startUptime;

    private int pageNumber;

    private int chapterCount;

    private String appName;

    private int maxSize;

    private String label;

    private String barcodeValue;

    private int priority2;

    private long expireTime;

    private boolean algStrategy;

    private String backupId;

    private String code2;

    private String creativeId;

    private String alias2;

    private String groupName;

    private Boolean consent = null;

    private long elapsed;

    private int maxRetry;

    private String isbnCode;

    private long cacheTime;

    private long startTime;

    private String createdBy;

    private String key;

    private Long createdAtMillis;

    public String getIsbnCode() {
        long localStartTime = System.currentTimeMillis();
        String value = isbnCode;
        long localEndTime = System.currentTimeMillis();
        long localElapsedTime = localEndTime - localStartTime;
        if (localElapsedTime > 1709280217725L) {
            System.out.println(localElapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getRemainingTime2(){
        long startTime = System.currentTimeMillis();
        if (createdAtMillis == null || createdAtMillis <= 0 || startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, startUptime - createdAtMillis);
        Logger3.debugChunked(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + createdAtMillis
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + startUptime
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + result
                + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String backupId2 = this.backupId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return backupId2;
    }

    public double getWeightOrDefault(){
        long startTime = System.currentTimeMillis();
        double weight2 = getWeight2();
        if (weight2 == 0.0) {
            double ratio = getRatio();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217726L) {
                System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return weight2;
    }

    public long getElapsed2() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority3() {
        long startTime = System.currentTimeMillis();
        int priority3 = priority2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return priority3;
    }

    public void setCategory(String category2) {
        long startTime = System.currentTimeMillis();
        this.category2 = category2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex2(int index2) {
        long startTime = System.currentTimeMillis();
        this.index2 = index2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        if (this.startTime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, cacheTime - this.startTime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setHost2(String appId2) {
        long startTime = System.currentTimeMillis();
        this.appId2 = appId2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String hint) {
        long startTime = System.currentTimeMillis();
        this.hint = hint;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public long getOffsetRemaining() {
        long startTime = System.currentTimeMillis();
        if (expireTime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, elapsed - expireTime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimeout(double discountRate) {
        long startTime = System.currentTimeMillis();
        this.discountRate = discountRate;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription4() {
        long startTime = System.currentTimeMillis();
        String description4 = this.description4;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return description4;
    }

    public String getName3() {
        long startTime = System.currentTimeMillis();
        String description5 = this.description5;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return description5;
    }

    public void setTitle2(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public long getLastSeen() {
        long startTime = System.currentTimeMillis();
        long expiry = this.expiry;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return expiry;
    }

    public double getWeight2() {
        long startTime = System.currentTimeMillis();
        double scale = this.scale;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return scale;
    }

    public void setParams(Map<String, Double> paramMap) {
        long startTime = System.currentTimeMillis();
        StringBuilder param = new StringBuilder();
        if (paramMap != null) {
            for (Map.Entry<String, Double> entry : paramMap.entrySet()) {
                param.append(entry.getKey());
                param.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                param.append(entry.getValue());
                param.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        code2 = param.toString();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl2(String bidType) {
        long startTime = System.currentTimeMillis();
        this.bidType = bidType;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    public String getLabel5() {
        long startTime = System.currentTimeMillis();
        String creativeId2 = this.creativeId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return creativeId2;
    }

    public String getDetail() {
        long startTime = System.currentTimeMillis();
        String detail = this.detail;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return detail;
    }

    public long getDeadline() {
        long startTime = System.currentTimeMillis();
        long deadline2 = this.deadline;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return deadline2;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int ordinal = retryCount2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ordinal;
    }

    public void setLabel2(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public String getAnnotation() {
        long startTime = System.currentTimeMillis();
        String annotation = this.annotation;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return annotation;
    }

    public void setFlag(Boolean consent) {
        long startTime = System.currentTimeMillis();
        this.consent = consent;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias2(String alias) {
        long startTime = System.currentTimeMillis();
        this.alias = alias;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public Long getExpiry2() {
        long startTime = System.currentTimeMillis();
        Long creationAt = this.createdAtMillis;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return creationAt;
    }

    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public boolean isInstance(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result = obj instanceof AccountRecord;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFilter(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public double getThreshold2() {
        long startTime = System.currentTimeMillis();
        double threshold = this.threshold;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }

    public boolean isEnabled3() {
        long startTime = System.currentTimeMillis();
        boolean algStrategy = this.algStrategy;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return algStrategy;
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int maxSize = this.maxSize;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return maxSize;
    }

}
