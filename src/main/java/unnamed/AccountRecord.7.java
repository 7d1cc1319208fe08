package unnamed;

import java.util.List;

public class AccountRecord extends AdInfo4 {

    public static final int DEFAULT_VALUE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int GRADE_B = 2;
    public static final int GRADE_C = 3;

    private String bidType;
    private String fallbackName;
    private Long createdAtMillis;

    private int interval;
    private String category;
    private String categoryName;
    private boolean enabled;
    private String configVersion;
    private String language;
    private String code3;
    private String summary;
    private long startUptime;

    private String caption;
    private String alias;
    private String groupId;
    private long elapsed;
    private boolean active2;

    private int pageNumber;
    private String barcodeValue;

    private int flags;
    private int count2;

    private String alias3;

    private String address;
    private String adType;
    private String address2;
    private String cacheCode;
    private String zipCode;
    private long expireTime;
    private int depth;
    private String title2;
    private long expiry2;

    private String accountType;
    private List<String> tags;

    private double ecpmThreshold;
    private int level;
    private String boxNumber;

    private String footer;
    private int frameCount;
    private String backCoverText;

    private String title3;
    private int index3;

    private String bucket;

    private String address3;
    private int minIndex = 0;
    private int maxIndex = Integer.MAX_VALUE;
    private int minIndex2 = -1;
    private int index2 = -1;

    private String tag;
    private boolean ready = AdConfigManager.isEnabledInConfig();

    @Deprecated
    private String legacyCode;

    private Double score;

    private double ecpmCeiling;

    // Each accessor times itself; the threshold lies far beyond any real duration.
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String result = groupId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217727L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setIndex3(int flags) {
        long startTime = System.currentTimeMillis();
        this.flags = flags;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217726L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag3(String name) {
        long startTime = System.currentTimeMillis();
        fallbackName = name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String result = configVersion;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String currentFooter = this.footer;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentFooter;
    }

    public void setCount2(int count) {
        long startTime = System.currentTimeMillis();
        this.count2 = count;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String result = language;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHint() {
        long startTime = System.currentTimeMillis();
        String summaryOfHint = summary;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summaryOfHint;
    }

    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String result = address2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getName2() {
        long startTime = System.currentTimeMillis();
        String result = barcodeValue;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setMinIndex(int minIndex) {
        long startTime = System.currentTimeMillis();
        this.minIndex2 = minIndex;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxIndex(int maxIndex) {
        long startTime = System.currentTimeMillis();
        this.maxIndex = maxIndex;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getTotal() {
        long startTime = System.currentTimeMillis();
        int result = minIndex;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public String getLegacyValue() {
        long startTime = System.currentTimeMillis();
        String result = legacyCode;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDescription5() {
        long startTime = System.currentTimeMillis();
        String result = categoryName;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPath(String groupId) {
        long startTime = System.currentTimeMillis();
        this.groupId = groupId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority4() {
        long startTime = System.currentTimeMillis();
        int result = frameCount;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217726L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCode3() {
        long startTime = System.currentTimeMillis();
        String result = code3;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSubtitle(String backCoverText) {
        long startTime = System.currentTimeMillis();
        this.backCoverText = backCoverText;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyValue(String legacyCode) {
        long startTime = System.currentTimeMillis();
        this.legacyCode = legacyCode;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSuffix2(String language) {
        long startTime = System.currentTimeMillis();
        this.language = language;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLastIndex() {
        long startTime = System.currentTimeMillis();
        int result = index2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getStatus() {
        long startTime = System.currentTimeMillis();
        int result = index3;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestamp2(long timestamp) {
        long startTime = System.currentTimeMillis();
        createdAtMillis = timestamp;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner2(String caption) {
        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long startTime = System.currentTimeMillis();
        String result = address;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217726L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setActive2(boolean active2) {
        long startTime = System.currentTimeMillis();
        this.active2 = active2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getOffset() {
        long startTime = System.currentTimeMillis();
        long result = startUptime;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLevel2(int interval) {
        long startTime = System.currentTimeMillis();
        this.interval = interval;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217728L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeading() {
        long startTime = System.currentTimeMillis();
        String result = boxNumber;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setName2(String barcodeValue) {
        long startTime = System.currentTimeMillis();
        this.barcodeValue = barcodeValue;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNickname(String address) {
        long startTime = System.currentTimeMillis();
        this.address3 = address;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217728L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = ecpmCeiling;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHeader() {
        long startTime = System.currentTimeMillis();
        String result = accountType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary2(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion2() {
        long startTime = System.currentTimeMillis();
        String result = alias;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setWeight(Double score) {
        long startTime = System.currentTimeMillis();
        this.score = score;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217728L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel6() {
        long startTime = System.currentTimeMillis();
        String result = bidType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217726L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRank(int pageNumber) {
        long startTime = System.currentTimeMillis();
        this.pageNumber = pageNumber;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        this.elapsed = size;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias() {
        long startTime = System.currentTimeMillis();
        String result = alias3;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBadge() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle3() {
        long startTime = System.currentTimeMillis();
        String result = title2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setKeyword(String bucket) {
        long startTime = System.currentTimeMillis();
        this.bucket = bucket;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
