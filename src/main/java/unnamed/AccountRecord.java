package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AccountRecord extends AdInfo4{

    public static final int KIND_TEXT = 1;
    public static final int KIND_HARDCOVER = 3;
    public static final int KIND_AUDIO = 4;
    public static final int KIND_IMAGE = 2;
    public static final int DEFAULT_VALUE = 0;
    public static final int KIND_LINK = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_LOW = 1;
    public static final int RETRY_LIMIT = 3;
    public static final int LEVEL_MEDIUM = 2;
    public static final int STATE_TWO = 2;
    public static final int LEVEL_TOP = 4;
    public static final int PRIORITY_NONE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int NO_VALUE = -1;
    public static final int GRADE_B = 2;
    public static final int GRADE_C = 3;
    public static final int MODE_DEFAULT = 0;
    public static final int CONDITION_FAIR = 1;
    public static final int MAX_ATTEMPTS = 4;
    public static final int CONDITION_GOOD = 4;
    public static final int MODE_ALT = 1;

    public static final String CP_POS_ID_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String V_POS_ID_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POS_NAME_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POS_TYPE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POS_TYPE_NAME_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STG_ID_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STG_NAME_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CROWD_ID_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODULE_ID_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODULE_NAME_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String VADP_NAME_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ECPM_LIMIT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String RECORD_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static AccountRecord fromConfigBean(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AccountRecord record = new AccountRecord();
        record.setAppId(bean.getCpAdPosId());
        record.setSource(bean.getVAdPosId());
        record.setMessage(bean.getVadPosName());
        record.setToken(bean.getAdPosName());
        record.setAdPositionType(bean.getAdPositionType());
        record.setName(bean.getAdPositionTypeName());
        record.setToken2(bean.getStgId());
        record.setStgName(bean.getStgName());
        record.setSummary(bean.getCrowdId());
        record.setLabel(bean.getModuleId());
        record.setDescription3(bean.getModuleName());
        record.setMaxIndex(bean.getEcpmLimit());
        record.setState(bean.getShowLimit());
        record.setActive2(bean.isConfigFromCache());
        record.setNote(bean.getUseLocalStgReason());
        record.setAlgStrategy(bean.isAlgStrategy());
        record.setParams(bean.getPredictEcpmMap());
        record.setName2(bean.getPredictId());
        record.setLevel(bean.getAutoStrategyType());
        record.setIndex2(bean.getAutoStrategyType());

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return record;
    }

    public int getPriority5() {
        long currentTimeMillis = System.currentTimeMillis();

        int offset = this.offset;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return offset;
    }

    public String getCacheName() {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheCode = this.cacheCode;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return cacheCode;
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.authorName = title;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public double getEcpmFloor() {
        long currentTimeMillis = System.currentTimeMillis();
        double discountRate = this.discountRate;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return discountRate;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.authorName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return title;
    }

    public void setLabels(List<String> entries) {
        long currentTimeMillis = System.currentTimeMillis();
        this.entries = entries;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = visible;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getFallbackId() {
        long currentTimeMillis = System.currentTimeMillis();
        String category = this.category;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return category;
    }

    public void setAlgStrategy(boolean algStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.algStrategy = algStrategy;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setLoadTime(long loadTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expiry2 = loadTime;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int depth = this.depth;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return depth;
    }

    public int getMinCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int flags = this.flags;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return flags;
    }

    public int getSortIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int pageNumber = this.pageNumber;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return pageNumber;
    }

    public void setRegionName(String regionName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.catalogId = regionName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public Boolean getEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean enabled = this.enabled2;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return enabled;
    }

    public JSONObject getExtraJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraJson = this.extraData;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return extraJson;
    }

    public long getElapsedSinceStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - startUptime);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sinceStart;
    }

    public void setClosed(boolean closed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active3 = closed;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int minIndex = this.minIndex;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return minIndex;
    }

    public void setDepth(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setSourceName(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.address = sourceName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public long getUptimeElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - startUptime);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sinceStart;
    }

    public void setExpireTime(long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = expireTime;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public Boolean getRewarded() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean rewarded = this.isBestseller;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return rewarded;
    }

    public void setSlotName(String slotName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.categoryName = slotName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.category2;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return label;
    }

    public void setBackupId(String backupId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.backupId = backupId;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setFallbackSlotName(String fallbackSlotName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = fallbackSlotName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getRemark() {
        long currentTimeMillis = System.currentTimeMillis();
        String remark = this.key;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return remark;
    }

    public String getDescription6() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.alias2;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return description;
    }

    private double bidPrice;
    private String sourceId;
    private String sessionId;
    private String positionCode;
    private String positionTag;
    private Long requestStartTime;
    private int adType;
    private int adStyle;
    private long loadDuration;
    private String category;
    private String categoryName;
    private String sourceType;
    private String groupTag;
    private int typeCode;
    private boolean active;
    private int limitCount;
    private boolean enabled;
    private String backupId;
    private Boolean enabled2;
    private String typeName;
    private String strategyId;
    private boolean visible;
    private Double predictEcpm;
    private String crowdTag;
    private String authorName;
    private String moduleCode;
    private String endpoint;
    private String moduleTitle;
    private String displayName;
    private String bucket;
    private String alias;
    private int maxSize;
    private long startUptime;
    private String maxAppVer;
    private String creativeId;
    private JSONObject extraData;
    private boolean algStrategy;
    private String annotation;
    private String requestId;
    private String catalogId;
    private long timeStamp;
    private int priority2;
    private String traceId;
    private boolean active2;
    private String category2;
    private String extraId;
    private String adSource;
    private double ecpmValue;
    private int pageNumber;
    private String placementName;
    private String alias2;
    private int retryCount;
    private int loadStatus;
    private int count;
    private String key;
    private String predictId;
    private int flags;
    private int showCount;
    private String adCode;
    private String address;
    private String errorMessage;
    private String sourceLabel;
    private String cacheCode;
    private String requestSource;
    private long expireTime;
    private int depth;
    private String stgName;
    private long expiry2;
    private String extraInfo;
    private List<String> tags;
    private double bidFloor;
    private int bidType;
    private String unitId;
    private String slotId;
    private int adCount;
    private String platform;
    private String sdkVersion;
    private int weight;
    private String groupId;
    private String groupName;
    private String strategyName;
    private int offset;
    private boolean active3;
    @Deprecated
    private String legacyId;
    private String pageName;
    private Double maxEcpm;
    private List<String> entries;
    private String resourceId;
    private String useLocalStgReason;
    private String businessType;
    private String statusText;
    private double minEcpm;
    private String channel;
    private Boolean latestConfig;
    private long lastShowTime;
    private Boolean isBestseller;
    private long lastLoadTime;
    private long expiry = -1L;
    private double discountRate = -1.0;
    private double threshold = -1.0;
    private double minScale = -1.0;
    private double factor = -1.0;
    private int state = 0;
    private int maxIndex = Integer.MAX_VALUE;
    private int minIndex = -1;
    private int index2 = -1;
    private Boolean consent = null;
    private boolean ready = AdConfigManager.isEnabledInConfig();
}
