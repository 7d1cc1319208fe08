package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AccountRecord extends AdInfo4 {

    public static final int LEVEL_TOP = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int PRIORITY_NONE = 0;
    public static final int KIND_LINK = 2;
    public static final int KIND_HARDCOVER = 3;
    public static final int KIND_IMAGE = 2;
    public static final int KIND_AUDIO = 4;
    public static final int MODE_ALT = 1;
    public static final int NO_VALUE = -1;
    public static final int GRADE_B = 2;
    public static final int GRADE_C = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int CONDITION_GOOD = 4;
    public static final int CONDITION_FAIR = 1;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double scale;
    private String title;
    private String bidType;
    private String fallbackName;
    private String label;
    private Long createdAtMillis;
    private int retryCount;
    private long startTime;
    private String category;

    private String categoryName;

    private String description5;
    private String description2;
    private boolean enabled;
    private int priority2;

    private boolean active;

    private String backupId;
    private Boolean enabled2;
    private String configVersion;
    private String isbnCode;
    private boolean visible;
    private Double discount;

    private String authorName;
    private String language;
    private String endpoint;
    private String code3;
    private String summary;

    private String code2;

    private long startUptime;

    private String description3;
    private String caption;

    private JSONObject extraData;

    private boolean algStrategy;

    private String alias;
    private String catalogId;
    private long elapsed;
    private int index;
    private String createdBy;

    private String category2;
    private String groupName;
    private int pageNumber;
    private String alias2;

    private int chapterCount;

    private int maxRetry;
    private int count;
    private String key;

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
    private String title2;
    private long expiry2;
    private String accountType;

    private List<String> tags;
    private int level;

    private String boxNumber;

    private String footer;
    private int frameCount;
    private String backCoverText;
    private String title3;
    private int index3;
    private String bucket;
    private String tag;
    private int offset;
    private boolean active3;
    @Deprecated
    private String legacyCode;

    private String creativeId;

    private List<String> entries;
    private String ageRange;
    private String appId2;
    private String appName;
    private double ecpmCeiling;
    private String adSource;
    private Boolean approved;

    private long cacheTime;
    private Boolean isBestseller;

    private long deadline;
    private long expiry = -1L;
    private double discountRate = -1.0;

    private double threshold = -1.0;
    private double minScale = -1.0;
    private double factor = -1.0;
    private int state = DEFAULT_VALUE;
    private int minIndex = -1;
    private boolean ready = AdConfigManager.isEnabledInConfig();

    @Override
    public String toString() {
        long beganAt = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAlias() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHint() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getName3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority5() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel7() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHeader() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getNickname() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLastSeen() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMinCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRank() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCaption2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLimit2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getNote() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel6() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority4() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getFooter() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getNote2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSize() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getWeight2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSignature() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getQuery() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRemark() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExpiry() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getElapsed() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getStartTime2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDuration() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExpiry2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRegion2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEcpmFloor() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCreatedBy() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCode3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getThreshold2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription5() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription6() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel4() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLevel2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCaption() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLabel5() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getGroup() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDeadline() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getThreshold() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRate() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAnnotation() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLegacyValue() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCacheName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isVisible2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExtraJson() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getElapsedSinceStart() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSortOrder() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getBucket() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle4() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSortIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getFallbackId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getItems() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEntries() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getBadge() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRewarded() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getVerified() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCount2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isReady() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCode2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getName2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSuffix() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getResult() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription4() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getRatio2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getDescription3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getMaxCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLastIndex() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getScore2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getInterval() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isEnabled3() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHint2() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getCacheTime() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long finishedAt = System.currentTimeMillis();
        long duration = finishedAt - beganAt;
        if (duration > 1709280217728L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
