/*
 * Holds one ad-position record on top of AdInfo4. The static fromConfigBean copies a
 * PositionConfigBean into a new record, and a large set of setters and getters then store and read
 * single fields. Many of these accessors touch a field whose name differs from their own (setTitle
 * writes authorName, getPriority5 reads offset), so the only way to pair a setter with its getter
 * is to follow the field. A few readers derive clamped durations, either from startUptime against
 * SystemClock.uptimeMillis or from the difference of two stored values, and return 0 while their
 * base is unset. equals, hashCode and toString all go through the same getters, and nearly every
 * method brackets its body with two System.currentTimeMillis reads whose gap is printed only past
 * a fixed constant, which does not change what the method returns.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * equals and hashCode fold in AdInfo4's own equality and hash before walking this class's fields,
 * so fields declared there take part in comparisons too.
 */
public class AccountRecord extends AdInfo4{

    public static final int KIND_TEXT = 1;
    public static final int KIND_HARDCOVER = 3;
    public static final int KIND_AUDIO = 4;
    public static final int KIND_IMAGE = 2;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shares the value 2 with KIND_IMAGE, so once a kind is stored as a plain int the two cannot
     * be told apart.
     */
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

    /**
     * These keys are computed by StringDecoder.decode once, during class initialization, so
     * callers pay no decode cost when they read them.
     */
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

    /**
     * Copies the bean's settings into a fresh record through this class's setters, one call per
     * setting, and returns the record. The bean is not null-checked, so a null argument throws
     * NullPointerException at the first getter call and no record is produced.
     */
    public static AccountRecord fromConfigBean(PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AccountRecord record = new AccountRecord();
        record.setAppId(bean.getCpAdPosId());
        // The v position id goes into the source field, which getSource returns.
        record.setSource(bean.getVAdPosId());
        record.setMessage(bean.getVadPosName());
        record.setToken(bean.getAdPosName());
        // setAdPositionType stores straight into adPositionType, without the timing wrapper the
        // other setters carry.
        record.setAdPositionType(bean.getAdPositionType());
        record.setName(bean.getAdPositionTypeName());
        // setToken2 writes configVersion, which getPrefix returns, so the stg id is seen through
        // getPrefix and takes part in equals and hashCode under that getter.
        record.setToken2(bean.getStgId());
        record.setStgName(bean.getStgName());
        // setSummary writes the summary field, which getHint reads; getSummary reads backupId, so
        // the crowd id does not come back through getSummary.
        record.setSummary(bean.getCrowdId());
        // setLabel writes description2, which getLabel2 returns.
        record.setLabel(bean.getModuleId());
        // setDescription3 writes description5, which getName3 returns.
        record.setDescription3(bean.getModuleName());
        // The ecpm limit replaces maxIndex, which otherwise starts at Integer.MAX_VALUE;
        // getPriority2 reads it back.
        record.setMaxIndex(bean.getEcpmLimit());
        // The show limit overwrites state, whose initial value is 0.
        record.setState(bean.getShowLimit());
        // Whether the config came from cache is kept in active2 and read by isActive2.
        record.setActive2(bean.isConfigFromCache());
        // setNote writes the hint field, which getHint2 returns.
        record.setNote(bean.getUseLocalStgReason());
        record.setAlgStrategy(bean.isAlgStrategy());
        // setParams flattens the map into the code2 string; a null map leaves code2 as an empty
        // string rather than null.
        record.setParams(bean.getPredictEcpmMap());
        // setName2 writes barcodeValue, read by getName2.
        record.setName2(bean.getPredictId());
        // The auto strategy type is stored twice: setLevel writes depth (read by getMaxCount), and
        // the next line's setIndex2 writes index2 (read by getLastIndex), replacing index2's
        // initial -1.
        record.setLevel(bean.getAutoStrategyType());
        record.setIndex2(bean.getAutoStrategyType());

        // Gap between the two clock reads taken around the copying; the print below runs only if
        // it exceeds the constant, and the record is returned either way.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return record;
    }

    /**
     * Returns the offset field that setTimeout(int) writes; equals compares it first among this
     * class's values, right after the superclass check.
     */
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

    /**
     * Reads cacheCode, the field setDescription2 writes; it has nothing to do with the long
     * cacheTime behind getCacheTime and getDuration.
     */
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

    /**
     * Writes authorName, the field getTitle reads; getTitle2 reads a different field, title, so
     * setTitle does not change getTitle2.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.authorName = title;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns discountRate, which starts at -1.0 and is changed only by setTimeout(double); an
     * untouched record therefore reports -1.0.
     */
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

    /**
     * Reads authorName, so its result follows setTitle.
     */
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

    /**
     * Keeps the caller's list reference as given, with no copy, so later changes to that list show
     * through getEntries and change equals and hashCode results.
     */
    public void setLabels(List<String> entries) {
        long currentTimeMillis = System.currentTimeMillis();
        this.entries = entries;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes visible, which isVisible2 returns; isVisible reads active3 instead, which setClosed
     * writes.
     */
    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = visible;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns category, the field setSummary2 writes.
     */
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

    /**
     * Stored in algStrategy and read back through isEnabled3.
     */
    public void setAlgStrategy(boolean algStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.algStrategy = algStrategy;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes expiry2, which getExpiry returns; getRemainingTime and getRemainingMillis2 treat an
     * expiry2 of 0 or below as unset.
     */
    public void setLoadTime(long loadTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expiry2 = loadTime;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns depth, which setLevel writes; fromConfigBean fills it with the auto strategy type.
     */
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

    /**
     * Returns flags, which setIndex3 writes.
     */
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

    /**
     * Returns pageNumber, which setRank writes.
     */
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

    /**
     * Writes catalogId, which getNote2 returns.
     */
    public void setRegionName(String regionName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.catalogId = regionName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the boxed enabled2 that setEnabled(Boolean) writes, so it can be null; isEnabled
     * reads the separate primitive enabled field.
     */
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

    /**
     * Hands out the stored extraData instance from setPayload, not a copy, so changes the caller
     * makes to it change this record's equality and hash.
     */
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

    /**
     * Milliseconds on the uptime clock since startUptime, clamped at 0: startUptime 10000 with
     * SystemClock.uptimeMillis() at 12500 gives 2500. The value grows with time, which is why
     * toString, which calls this, can differ between two calls on an unchanged record.
     */
    public long getElapsedSinceStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // A startUptime of 0 or below counts as not started and returns 0 without reading the
        // uptime clock.
        if (startUptime <= 0L) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217725L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        // Math.max turns a negative gap, when startUptime is ahead of the current uptime, into 0.
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - startUptime);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sinceStart;
    }

    /**
     * Writes active3, which isVisible returns, so setClosed(true) makes isVisible() report true.
     */
    public void setClosed(boolean closed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active3 = closed;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns minIndex, which stays -1 until setMinIndex runs; getTotal reads the same field, so
     * equals effectively compares it twice.
     */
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

    /**
     * Writes count, read by getCount2; getCount reads retryCount2, so setDepth has no effect on
     * getCount.
     */
    public void setDepth(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes address, the same field setAddress writes and getNote reads, so whichever of the two
     * runs last decides getNote.
     */
    public void setSourceName(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.address = sourceName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gives the same clamped uptime gap as getElapsedSinceStart, getElapsedMillis and getElapsed2;
     * all four return 0 while startUptime is 0 or below.
     */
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

    /**
     * Writes expireTime, which getStartTime returns and which getOffsetRemaining and
     * getRemainingMillis2 subtract as their base.
     */
    public void setExpireTime(long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = expireTime;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the boxed isBestseller that setPrimary writes, null until set.
     */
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

    /**
     * Writes categoryName, which getDescription5 returns.
     */
    public void setSlotName(String slotName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.categoryName = slotName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns category2, written by setCategory; getLabel2 to getLabel7 each read other fields.
     */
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

    /**
     * Stored in backupId, which getSummary returns.
     */
    public void setBackupId(String backupId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.backupId = backupId;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes endpoint, which getRegion returns; setRegion writes address2, read by getGroup.
     */
    public void setFallbackSlotName(String fallbackSlotName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = fallbackSlotName;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns key, which setTag2 writes.
     */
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

    /**
     * Returns alias2, which setAlias3 writes.
     */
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
    private String adType;
    private int adStyle;
    private long loadDuration;
    /**
     * Written by setSummary2 and read by getFallbackId.
     */
    private String category;
    /**
     * Written by setSlotName and read by getDescription5.
     */
    private String categoryName;
    private String sourceType;
    private String groupTag;
    private int typeCode;
    /**
     * Written by setActive and read by isActive.
     */
    private boolean active;
    private int limitCount;
    /**
     * Primitive flag behind setEnabled(boolean) and isEnabled; setEnabled(Boolean.TRUE) resolves
     * to the Boolean overload and writes enabled2, leaving this field alone.
     */
    private boolean enabled;
    private String backupId;
    /**
     * Nullable; getEnabled returns it and equals treats two nulls as equal.
     */
    private Boolean enabled2;
    private String typeName;
    private String strategyId;
    /**
     * Written by setVisible and read by isVisible2.
     */
    private boolean visible;
    private Double predictEcpm;
    private String crowdTag;
    /**
     * Written by setTitle and read by getTitle.
     */
    private String authorName;
    private String moduleCode;
    /**
     * Written by setFallbackSlotName and read by getRegion.
     */
    private String endpoint;
    private String moduleTitle;
    private String displayName;
    /**
     * Written by setKeyword and read by getBucket.
     */
    private String bucket;
    /**
     * Written by setAlias2 and read by getRegion2; alias2 pairs setAlias3 with getDescription6,
     * and alias3 pairs setAlias with getAlias.
     */
    private String alias;
    /**
     * Written by setPriority and read by getMode.
     */
    private int maxSize;
    /**
     * Uptime-clock base for the elapsed readers, set by setTimestamp(long) and returned raw by
     * getOffset; getRemainingTime and getRemainingTime2 also subtract other stored values from it.
     */
    private long startUptime;
    private String maxAppVer;
    /**
     * Written by setGroup and read by getLabel5.
     */
    private String creativeId;
    /**
     * Written by setPayload and read by getExtraJson.
     */
    private JSONObject extraData;
    /**
     * Written by setAlgStrategy and read by isEnabled3.
     */
    private boolean algStrategy;
    /**
     * Written by setComment and read by getAnnotation.
     */
    private String annotation;
    private String requestId;
    /**
     * Written by setRegionName and read by getNote2.
     */
    private String catalogId;
    private long timeStamp;
    /**
     * Written by setCount(int) and read by getPriority3; getPriority2 reads maxIndex instead.
     */
    private int priority2;
    private String traceId;
    /**
     * Written by setActive2 and read by isActive2.
     */
    private boolean active2;
    /**
     * Written by setCategory and read by getLabel.
     */
    private String category2;
    private String extraId;
    /**
     * Written by setPrefix and read by getLanguage; getPrefix reads configVersion.
     */
    private String adSource;
    private double ecpmValue;
    /**
     * Written by setRank and read by getSortIndex.
     */
    private int pageNumber;
    private String placementName;
    /**
     * Written by setAlias3 and read by getDescription6.
     */
    private String alias2;
    /**
     * Written by setRetryCount2 and read by getLevel; setRetryCount writes chapterCount.
     */
    private int retryCount;
    private int loadStatus;
    /**
     * Written by setDepth and read by getCount2.
     */
    private int count;
    /**
     * Written by setTag2 and read by getRemark.
     */
    private String key;
    private String predictId;
    /**
     * Written by setIndex3 and read by getMinCount.
     */
    private int flags;
    private int showCount;
    private String adCode;
    /**
     * Written by both setSourceName and setAddress and read by getNote; getAddress reads address3.
     */
    private String address;
    private String errorMessage;
    private String sourceLabel;
    /**
     * Written by setDescription2 and read by getCacheName.
     */
    private String cacheCode;
    private String requestSource;
    /**
     * Written by setExpireTime and read by getStartTime; base of getOffsetRemaining and
     * getRemainingMillis2.
     */
    private long expireTime;
    /**
     * Written by setLevel and read by getMaxCount.
     */
    private int depth;
    private String stgName;
    /**
     * Written by setLoadTime and read by getExpiry; subtracted in getRemainingTime and subtracted
     * from in getRemainingMillis2.
     */
    private long expiry2;
    private String extraInfo;
    /**
     * Written by setTags and read by getItems.
     */
    private List<String> tags;
    private double bidFloor;
    /**
     * Written by setUrl2 and read by getLabel6.
     */
    private String bidType;
    private String unitId;
    private String slotId;
    private int adCount;
    private String platform;
    private String sdkVersion;
    private int weight;
    /**
     * Written by setPath and read by getPath.
     */
    private String groupId;
    /**
     * Written by setHost and read by getLabel3.
     */
    private String groupName;
    private String strategyName;
    /**
     * Written by setTimeout(int) and read by getPriority5.
     */
    private int offset;
    /**
     * Written by setClosed and read by isVisible.
     */
    private boolean active3;
    @Deprecated
    private String legacyId;
    private String pageName;
    private Double maxEcpm;
    /**
     * Written by setLabels and read by getEntries.
     */
    private List<String> entries;
    private String resourceId;
    private String useLocalStgReason;
    private String businessType;
    private String statusText;
    private double minEcpm;
    private String channel;
    private Boolean latestConfig;
    private long lastShowTime;
    /**
     * Written by setPrimary and read by getRewarded.
     */
    private Boolean isBestseller;
    private long lastLoadTime;
    /**
     * Starts at -1; setVersion writes it and getLastSeen returns it.
     */
    private long expiry = -1L;
    /**
     * Starts at -1.0; setTimeout(double) writes it and getEcpmFloor returns it.
     */
    private double discountRate = -1.0;
    /**
     * Starts at -1.0; setThreshold2 writes it and getThreshold2 returns it.
     */
    private double threshold = -1.0;
    /**
     * Starts at -1.0; setThreshold writes it and getThreshold returns it, so the two threshold
     * pairs cross over field names.
     */
    private double minScale = -1.0;
    /**
     * Starts at -1.0; setFactor writes it and getRate returns it.
     */
    private double factor = -1.0;
    private int state = 0;
    /**
     * Starts at Integer.MAX_VALUE until setMaxIndex runs; hashCode's multiply-and-add wraps around
     * in int arithmetic with this value without raising an error.
     */
    private int maxIndex = Integer.MAX_VALUE;
    /**
     * Starts at -1; setMinIndex writes it, and both getLimit and getTotal read it.
     */
    private int minIndex = -1;
    /**
     * Starts at -1; setIndex2 writes it and getLastIndex returns it.
     */
    private int index2 = -1;
    /**
     * Nullable, set by setFlag and returned by getEnabled2.
     */
    private Boolean consent = null;
    /**
     * Taken from EcpmProvider.isEnabledInConfig() when the record is built; isReady asks the
     * provider again on each call and returns this stored value only while that answer is true.
     */
    private boolean ready = EcpmProvider.isEnabledInConfig();

	public static final int M=2;

	public final static int B = 0;

	public final static int C = 2;

	public static final String TEXT = StringDecoder.decode(new byte[]{},
			new byte[]{});

	/**
	 * Written by setLocale and read by getCode3.
	 */
	private String code3;

	/**
	 * Written by setSequence; getDuration and getCacheTime return it and getRemainingMillis
	 * subtracts startTime from it.
	 */
	private long cacheTime;

	/**
	 * Written by setSize(long) and read by getElapsed. Several methods declare a timing local also
	 * named elapsed, which hides this field inside them; getOffsetRemaining names its local
	 * elapsedTime, so there the name means this field.
	 */
	private long elapsed;

	/**
	 * Written by setTag and read by getBadge.
	 */
	private String tag;

	/**
	 * Written by setDescription4 and read by getDescription2.
	 */
	private String description3;

	/**
	 * Written by setOffset(double) and read by getWeight.
	 */
	private double ecpmBase;

	/**
	 * Written by setSuffix and read by getDescription4.
	 */
	private String description4;

	/**
	 * Written by setWeight(double) and read by getRatio; getWeightOrDefault falls back to it.
	 */
	private double ecpmCeiling;

	/**
	 * Written by setOwner and read by getTitle4.
	 */
	private String title3;

	/**
	 * Written by setLabel and read by getLabel2.
	 */
	private String description2;

	/**
	 * Written by setLocked and read by getVerified.
	 */
	private Boolean approved;

	/**
	 * Written by setIndex and read by getRank.
	 */
	private int index;

	/**
	 * Written by setWeight2(Double) and read by getScore.
	 */
	private Double discount;

	/**
	 * Written by setQuery and read by getQuery.
	 */
	private String zipCode;

	/**
	 * Written by setFilter and read by getNickname.
	 */
	private String appName;

	/**
	 * Written by setScale and read by getWeight2, and so by getWeightOrDefault.
	 */
	private double scale;

	private String description;

	/**
	 * Written by combineKey and read by getDescription3.
	 */
	private String channelName;

	/**
	 * Written by buildKey and read by getDetail.
	 */
	private String detail;

	/**
	 * Written by setOwner2 and read by getCaption.
	 */
	private String caption;

	private String endDate;

	/**
	 * Written by setSummary and read by getHint.
	 */
	private String summary;

	private String annotation2;

	/**
	 * Written by setAlias and read by getAlias.
	 */
	private String alias3;

	/**
	 * Written by setParams and read by getCode2.
	 */
	private String code2;

	private String detail2;

	/**
	 * Written by setToken2 and read by getPrefix.
	 */
	private String configVersion;

	/**
	 * Written by setSubtitle and read by getDisplayName.
	 */
	private String backCoverText;

	private int clickRate;

	private Boolean confirmed;

	/**
	 * Writes zipCode, which getQuery returns.
	 */
	public void setQuery(String query) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.zipCode = query;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes description3, which getDescription2 returns; getDescription4 reads description4,
	 * which setSuffix writes.
	 */
	public void setDescription4(String description4) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.description3 = description4;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes description4, which getDescription4 returns; getSuffix reads language, which
	 * setSuffix2 writes.
	 */
	public void setSuffix(String suffix) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.description4 = suffix;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes alias3, which getAlias returns.
	 */
	public void setAlias(String alias) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.alias3 = alias;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns the elapsed field set by setSize(long); it is a stored number, not a measured time.
	 */
	public long getElapsed() {
		long elapsedTimeNanos = System.currentTimeMillis();
		long elapsedTemp = elapsed;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return elapsedTemp;
	}

	/**
	 * Writes index, which getRank returns.
	 */
	public void setIndex(int index) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.index = index;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Reads active3, which setClosed writes, not the visible field.
	 */
	public boolean isVisible() {
		long elapsedTimeNanos = System.currentTimeMillis();
		boolean activeTemp = active3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return activeTemp;
	}

	/**
	 * Writes tag, which getBadge returns.
	 */
	public void setTag(String tag) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.tag = tag;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Reads the primitive enabled field that setEnabled(boolean) writes.
	 */
	public boolean isEnabled() {
		long elapsedTimeNanos = System.currentTimeMillis();
		boolean enabledTemp = enabled;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return enabledTemp;
	}

	/**
	 * Returns adSource, which setPrefix writes.
	 */
	public String getLanguage() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String adSourceTemp = adSource;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adSourceTemp;
	}

	/**
	 * Writes cacheTime, which getDuration and getCacheTime return and which getRemainingMillis
	 * uses as its end value.
	 */
	public void setSequence(long cacheTime) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.cacheTime = cacheTime;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns factor, which stays -1.0 until setFactor runs.
	 */
	public double getRate() {
		long elapsedTimeNanos = System.currentTimeMillis();
		double factorTemp = factor;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return factorTemp;
	}

	/**
	 * Writes groupName, which getLabel3 returns.
	 */
	public void setHost(String host) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.groupName = host;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes minScale, read by getThreshold; setThreshold2 and getThreshold2 use the separate
	 * threshold field.
	 */
	public void setThreshold(double minScale) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.minScale = minScale;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * The elapsed readers subtract this value from SystemClock.uptimeMillis(), so it has to come
	 * from that clock for their results to mean anything; 0 or below makes them return 0.
	 */
	public void setTimestamp(long startUptime) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.startUptime = startUptime;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes configVersion, which getPrefix returns.
	 */
	public void setToken2(String configVersion) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.configVersion = configVersion;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes description2, which getLabel2 returns.
	 */
	public void setLabel(String description2) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.description2 = description2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes priority2, which getPriority3 returns; getPriority2 reads maxIndex.
	 */
	public void setCount(int priority2) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.priority2 = priority2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns zipCode as stored by setQuery.
	 */
	public String getQuery() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String zipCodeTemp = zipCode;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return zipCodeTemp;
	}

	/**
	 * Returns adType, the same field getAdType returns and both setAuthor and setAdType write.
	 */
	public String getSignature() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String adTypeTemp = adType;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTypeTemp;
	}

	/**
	 * Writes annotation, which getAnnotation returns.
	 */
	public void setComment(String annotation) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.annotation = annotation;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns appName, which setFilter writes; setNickname writes address3, which getAddress
	 * reads.
	 */
	public String getNickname() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String appNameTemp = appName;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appNameTemp;
	}

	/**
	 * Writes isBestseller, which getRewarded returns.
	 */
	public void setPrimary(Boolean isBestseller) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.isBestseller = isBestseller;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes title3, which getTitle4 returns.
	 */
	public void setOwner(String title3) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.title3 = title3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns description3, which setDescription4 writes, not anything setDescription2 stores.
	 */
	public String getDescription2() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String description3Temp = description3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return description3Temp;
	}

	/**
	 * Returns caption, which setOwner2 writes; setCaption writes ageRange instead.
	 */
	public String getCaption() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String captionTemp = caption;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return captionTemp;
	}

	/**
	 * Returns the stored list itself, null until setLabels runs.
	 */
	public List<String> getEntries(){
		long elapsedTimeNanos = System.currentTimeMillis();
		List<String> entriesTemp = entries;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return entriesTemp;
	}

	/**
	 * Writes scale, read by getWeight2 and by getWeightOrDefault.
	 */
	public void setScale(double scale) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.scale = scale;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes expiry, which getLastSeen returns; getExpiry reads expiry2.
	 */
	public void setVersion(long expiry) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.expiry = expiry;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns endpoint, which setFallbackSlotName writes.
	 */
	public String getRegion() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String endpointTemp = endpoint;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return endpointTemp;
	}

	/**
	 * Writes code3, which getCode3 returns.
	 */
	public void setLocale(String code3) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.code3 = code3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Reads active, which setActive writes.
	 */
	public boolean isActive() {
		long elapsedTimeNanos = System.currentTimeMillis();
		boolean activeTemp = active;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return activeTemp;
	}

	/**
	 * Returns expiry2 as set by setLoadTime.
	 */
	public long getExpiry() {
		long elapsedTimeNanos = System.currentTimeMillis();
		long expiry2Temp = expiry2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return expiry2Temp;
	}

	/**
	 * Returns the boxed approved flag set by setLocked, null until set.
	 */
	public Boolean getVerified() {
		long elapsedTimeNanos = System.currentTimeMillis();
		Boolean approvedTemp = approved;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return approvedTemp;
	}

	/**
	 * Returns backCoverText, which setSubtitle writes.
	 */
	public String getDisplayName() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String backCoverTextTemp = backCoverText;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return backCoverTextTemp;
	}

	/**
	 * Returns the boxed discount written by setWeight2(Double); getScore2 reads score instead.
	 */
	public Double getScore() {
		long elapsedTimeNanos = System.currentTimeMillis();
		Double discountTemp = discount;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return discountTemp;
	}

	/**
	 * Writes depth, read by getMaxCount; setLevel3 writes level and setLevel2 writes interval.
	 */
	public void setLevel(int level) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.depth = level;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns the stored ready flag only while EcpmProvider.isEnabledInConfig() is true, and false
	 * otherwise whatever ready holds. Because equals, hashCode and toString call this, a change in
	 * that config between two calls can change their results for the same records.
	 */
	public boolean isReady() {
		long elapsedTimeNanos = System.currentTimeMillis();
		// Asked on every call rather than once, so a record built while the config was on reports
		// false after it is switched off.
		if (EcpmProvider.isEnabledInConfig()){
			boolean readyTemp = ready;
			long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
			if (elapsedNanos > 1709280217726L) {
				System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return readyTemp;
		}
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	/**
	 * Writes ecpmBase, read by getWeight; the long getOffset reads startUptime and is unaffected.
	 */
	public void setOffset(double ecpmBase) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.ecpmBase = ecpmBase;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns description2, which setLabel writes.
	 */
	public String getLabel2() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String description2Temp = description2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return description2Temp;
	}

	/**
	 * Returns minScale, which setThreshold writes.
	 */
	public double getThreshold() {
		long elapsedTimeNanos = System.currentTimeMillis();
		double minScaleTemp = minScale;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return minScaleTemp;
	}

	/**
	 * Primitive overload that writes ecpmCeiling, read by getRatio. setWeight(2.5) resolves here,
	 * while setWeight(Double.valueOf(2.5)) resolves to the Double overload and writes score.
	 */
	public void setWeight(double ecpmCeiling) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.ecpmCeiling = ecpmCeiling;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Writes creativeId, which getLabel5 returns; getGroup reads address2.
	 */
	public void setGroup(String creativeId) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.creativeId = creativeId;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Joins the two ints with decoded text between them into channelName, which getDescription3
	 * returns: combineKey(3, 7) stores 3, that text, then 7. buildKey builds the same shape into
	 * detail.
	 */
	public void combineKey(int offset, int count) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.channelName = offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	/**
	 * Returns bucket as stored by setKeyword.
	 */
	public String getBucket() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String bucketTemp = bucket;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bucketTemp;
	}
  /**
   * Written by setRegion and read by getGroup.
   */
  private String address2;
  /**
   * Written by setTitle2 and read by getTitle3.
   */
  private String title2;
  /**
   * Written by setHost2 and read by getResult.
   */
  private String appId2;


  /**
   * Writes cacheCode, read by getCacheName; getDescription2 reads description3.
   */
  public void setDescription2(String description2) {
    long startMillis = System.currentTimeMillis();
    this.cacheCode = description2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Keeps the caller's list reference in tags, which getItems returns.
   */
  public void setTags(List<String> tags2) {
    long startMillis = System.currentTimeMillis();
    this.tags = tags2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns appId2, which setHost2 writes.
   */
  public String getResult() {
    long startMillis = System.currentTimeMillis();
    String res = appId2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }

  /**
   * Stores the JSON object reference in extraData, read by getExtraJson.
   */
  public void setPayload(JSONObject payload) {
    long startMillis = System.currentTimeMillis();
    this.extraData = payload;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes title2, which getTitle3 returns; getTitle2 reads title.
   */
  public void setTitle2(String title2) {
    long startMillis = System.currentTimeMillis();
    this.title2 = title2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes address2, read by getGroup; getRegion reads endpoint.
   */
  public void setRegion(String region) {
    long startMillis = System.currentTimeMillis();
    this.address2 = region;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns groupName, which setHost writes.
   */
  public String getLabel3() {
    long startMillis = System.currentTimeMillis();
    String groupName2 = groupName;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217726L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return groupName2;
  }

  /**
   * Returns expireTime; the long startTime field is read by getStartTime2.
   */
  public long getStartTime() {
    long startMillis = System.currentTimeMillis();
    long timestamp = expireTime;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217725L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return timestamp;
  }

  /**
   * Stored startUptime minus expiry2, clamped at 0, and 0 while expiry2 is 0 or below: startUptime
   * 9000 and expiry2 7000 give 2000, while expiry2 9500 gives 0. No clock is read, so the result
   * changes only when a setter changes one of the two fields.
   */
  public long getRemainingTime() {
    long startMillis = System.currentTimeMillis();
    if (expiry2 <= 0) {
      long endMillis = System.currentTimeMillis();
      if (endMillis - startMillis > 1709280217725L) {
        System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    long res = Math.max(0, startUptime - expiry2);
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217725L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }

  /**
   * Returns consent, set by setFlag and null by default.
   */
  public Boolean getEnabled2() {
    long startMillis = System.currentTimeMillis();
    Boolean res = this.consent;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }
    public static final String RECORD_TAG = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    public static final String RECORD_TYPE = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    public static final String RECORD_NAME = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    private String prefix;
    private Long timestamp;
    /**
     * Written by setSize(int) and read by getSize.
     */
    private int maxRetry;
    /**
     * Written by setCount2 and read by getSortOrder.
     */
    private int count2;
    /**
     * Written by setUnit; getUnit and getCreatedBy both return it.
     */
    private String createdBy;
    /**
     * Written by setWidth and read by getPriority4.
     */
    private int frameCount;
    /**
     * Written by setSummary3 and read by getIsbnCode.
     */
    private String isbnCode;
    private String label6;
    private String fallbackId;
    private String status;
    /**
     * Written by setCaption and read by getCaption2.
     */
    private String ageRange;
    /**
     * Written by setStartTime and read by getStartTime2; base of getRemainingMillis, which treats
     * 0 or below as unset.
     */
    private long startTime;
    /**
     * Written by setRetryCount and read by getLimit2.
     */
    private int chapterCount;
    private int state2;
    /**
     * Written by setIndex4 and read by getStatus.
     */
    private int index3;
    private String code;
    private String nickname;
    /**
     * Written by setLevel3 and read by getLevel2.
     */
    private int level;
    private String name;
    private String label2;
    private String hint2;
    private long expiryMillis;
    private String reference;
    private String separator;
    /**
     * Written by setSource, which fromConfigBean calls, and read by getSource.
     */
    private String source;
    private int maxCount;
    private String backCover;
    private int type;
    private String appId;
    private int mode;
    @Deprecated
    private String legacyCode;
    private String note2;
    private List<String> items;
    private String alias5;
    private String label3;
    private double ratio;
    /**
     * Read by getTitle2.
     */
    private String title;
    private Boolean verified;
    private Boolean enabled3;

    /**
     * Walks a fixed list of getters and returns false at the first difference. Identity and type
     * are checked first, then canEqual on the other record, then the superclass's equality. Ints,
     * longs and booleans are compared with !=, doubles with Double.compare, and objects with a
     * null-aware equals.
     */
    @Override
    public boolean equals(Object o) {
        long startMillis = System.currentTimeMillis();
        // The same reference returns true at once and skips every field comparison.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return true;
        }
        // Also rejects null, since null instanceof AccountRecord is false.
        if (!(o instanceof AccountRecord)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        AccountRecord other = (AccountRecord) o;
        // Lets the other record refuse this one; a subclass overriding canEqual to require its own
        // type keeps the comparison symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Superclass state is compared before any of this class's fields.
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }

        // Each check from here on reads both records through the same getter, so what is compared
        // is the field behind that getter; getPriority5, for example, compares offset.
        if (this.getPriority5() != other.getPriority5()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getLastSeen() != other.getLastSeen()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getMinCount() != other.getMinCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getLimit2() != other.getLimit2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getPriority4() != other.getPriority4()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Double.compare instead of == makes two NaN values equal and 0.0 unequal to -0.0,
        // matching the doubleToLongBits values hashCode folds.
        if (Double.compare(this.getWeight2(), other.getWeight2()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // getStartTime returns expireTime, so this compares expireTime.
        if (this.getStartTime() != other.getStartTime()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getExpiry() != other.getExpiry()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Compares the stored elapsed field from setSize(long), not a measured time.
        if (this.getElapsed() != other.getElapsed()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getStartTime2() != other.getStartTime2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // getOffset returns startUptime, so this compares the uptime base.
        if (this.getOffset() != other.getOffset()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getEcpmFloor(), other.getEcpmFloor()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getThreshold2(), other.getThreshold2()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getStatus() != other.getStatus()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getLevel2() != other.getLevel2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getDeadline() != other.getDeadline()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getTotal() != other.getTotal()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.isVisible2() != other.isVisible2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getSortOrder() != other.getSortOrder()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getSortIndex() != other.getSortIndex()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.isActive2() != other.isActive2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // isReady reads EcpmProvider's config at call time; while that config is off both sides
        // give false, so different ready fields do not make the records unequal.
        if (this.isReady() != other.isReady()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.isEnabled3() != other.isEnabled3()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getPriority3() != other.getPriority3()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getMaxCount() != other.getMaxCount()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getLastIndex() != other.getLastIndex()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (this.getInterval() != other.getInterval()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Nullable values from here on: two nulls match, a null against a non-null differs, and
        // otherwise the value's own equals decides.
        final Long this$expiry = this.getExpiry2();
        final Long other$expiry = other.getExpiry2();
        if (this$expiry == null ? other$expiry != null : !this$expiry.equals(other$expiry)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // getScore returns discount; getScore2 further down returns score.
        final Double this$score = this.getScore();
        final Double other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final Boolean this$rewarded = this.getRewarded();
        final Boolean other$rewarded = other.getRewarded();
        if (this$rewarded == null ? other$rewarded != null : !this$rewarded.equals(other$rewarded)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final Boolean this$verified = this.getVerified();
        final Boolean other$verified = other.getVerified();
        if (this$verified == null ? other$verified != null : !this$verified.equals(other$verified)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final Boolean this$enabled = this.getEnabled();
        final Boolean other$enabled = other.getEnabled();
        if (this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Compares the score field, which setWeight(Double) and setScore(double) write.
        final Double this$score2 = this.getScore2();
        final Double other$score2 = other.getScore2();
        if (this$score2 == null ? other$score2 != null : !this$score2.equals(other$score2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final Boolean this$enabled2 = this.getEnabled2();
        final Boolean other$enabled2 = other.getEnabled2();
        if (this$enabled2 == null ? other$enabled2 != null : !this$enabled2.equals(other$enabled2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$alias = this.getAlias();
        final String other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$prefix = this.getPrefix();
        final String other$prefix = other.getPrefix();
        if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$title3 = this.getTitle3();
        final String other$title3 = other.getTitle3();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$hint = this.getHint();
        final String other$hint = other.getHint();
        if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$label2 = this.getLabel2();
        final String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$name = this.getName3();
        final String other$name = other.getName3();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // getLabel7 returns the label field that setLabel2 writes.
        final String this$label6 = this.getLabel7();
        final String other$label6 = other.getLabel7();
        if (this$label6 == null ? other$label6 != null : !this$label6.equals(other$label6)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$header = this.getHeader();
        final String other$header = other.getHeader();
        if (this$header == null ? other$header != null : !this$header.equals(other$header)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$nickname = this.getNickname();
        final String other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$caption2 = this.getCaption2();
        final String other$caption2 = other.getCaption2();
        if (this$caption2 == null ? other$caption2 != null : !this$caption2.equals(other$caption2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // getDescription2 returns description3.
        final String this$description = this.getDescription2();
        final String other$description = other.getDescription2();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$caption = this.getLabel3();
        final String other$caption = other.getLabel3();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$note = this.getNote();
        final String other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$label5 = this.getLabel6();
        final String other$label5 = other.getLabel6();
        if (this$label5 == null ? other$label5 != null : !this$label5.equals(other$label5)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$summary = this.getSummary();
        final String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$footer = this.getFooter();
        final String other$footer = other.getFooter();
        if (this$footer == null ? other$footer != null : !this$footer.equals(other$footer)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$note2 = this.getNote2();
        final String other$note2 = other.getNote2();
        if (this$note2 == null ? other$note2 != null : !this$note2.equals(other$note2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$title = this.getTitle();
        final String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$signature = this.getSignature();
        final String other$signature = other.getSignature();
        if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$query = this.getQuery();
        final String other$query = other.getQuery();
        if (this$query == null ? other$query != null : !this$query.equals(other$query)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$remark = this.getRemark();
        final String other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$unit = this.getUnit();
        final String other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$region2 = this.getRegion2();
        final String other$region2 = other.getRegion2();
        if (this$region2 == null ? other$region2 != null : !this$region2.equals(other$region2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$region = this.getRegion();
        final String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$language = this.getLanguage();
        final String other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$author = this.getCreatedBy();
        final String other$author = other.getCreatedBy();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$code = this.getCode3();
        final String other$code = other.getCode3();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$description2 = this.getDescription5();
        final String other$description2 = other.getDescription5();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$description6 = this.getDescription6();
        final String other$description6 = other.getDescription6();
        if (this$description6 == null ? other$description6 != null : !this$description6.equals(other$description6)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$label4 = this.getLabel4();
        final String other$label4 = other.getLabel4();
        if (this$label4 == null ? other$label4 != null : !this$label4.equals(other$label4)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$alias2 = this.getDisplayName();
        final String other$alias2 = other.getDisplayName();
        if (this$alias2 == null ? other$alias2 != null : !this$alias2.equals(other$alias2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$title2 = this.getPath();
        final String other$title2 = other.getPath();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$style = this.getCaption();
        final String other$style = other.getCaption();
        if (this$style == null ? other$style != null : !this$style.equals(other$style)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$code2 = this.getTitle2();
        final String other$code2 = other.getTitle2();
        if (this$code2 == null ? other$code2 != null : !this$code2.equals(other$code2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$signature2 = this.getLabel5();
        final String other$signature2 = other.getLabel5();
        if (this$signature2 == null ? other$signature2 != null : !this$signature2.equals(other$signature2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$query2 = this.getGroup();
        final String other$query2 = other.getGroup();
        if (this$query2 == null ? other$query2 != null : !this$query2.equals(other$query2)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$view = this.getAnnotation();
        final String other$view = other.getAnnotation();
        if (this$view == null ? other$view != null : !this$view.equals(other$view)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$layout = this.getLegacyValue();
        final String other$layout = other.getLegacyValue();
        if (this$layout == null ? other$layout != null : !this$layout.equals(other$layout)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$cacheName = this.getCacheName();
        final String other$cacheName = other.getCacheName();
        if (this$cacheName == null ? other$cacheName != null : !this$cacheName.equals(other$cacheName)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // The JSON payloads are compared with JSONObject's own equals, after the same null
        // handling as the other objects.
        final JSONObject this$extraJson = this.getExtraJson();
        final JSONObject other$extraJson = other.getExtraJson();
        if (this$extraJson == null ? other$extraJson != null : !this$extraJson.equals(other$extraJson)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$title4 = this.getHeading();
        final String other$title4 = other.getHeading();
        if (this$title4 == null ? other$title4 != null : !this$title4.equals(other$title4)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$key = this.getBucket();
        final String other$key = other.getBucket();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$title1 = this.getTitle4();
        final String other$title1 = other.getTitle4();
        if (this$title1 == null ? other$title1 != null : !this$title1.equals(other$title1)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$fallbackId = this.getFallbackId();
        final String other$fallbackId = other.getFallbackId();
        if (this$fallbackId == null ? other$fallbackId != null : !this$fallbackId.equals(other$fallbackId)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Lists compare element by element in order through List.equals; getItems is the tags
        // field and getEntries is entries.
        final List<String> this$label1 = this.getItems();
        final List<String> other$label1 = other.getItems();
        if (this$label1 == null ? other$label1 != null : !this$label1.equals(other$label1)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final List<String> this$hint1 = this.getEntries();
        final List<String> other$hint1 = other.getEntries();
        if (this$hint1 == null ? other$hint1 != null : !this$hint1.equals(other$hint1)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$info = this.getBadge();
        final String other$info = other.getBadge();
        if (this$info == null ? other$info != null : !this$info.equals(other$info)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$country = this.getCode2();
        final String other$country = other.getCode2();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$title5 = this.getName2();
        final String other$title5 = other.getName2();
        if (this$title5 == null ? other$title5 != null : !this$title5.equals(other$title5)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$data = this.getSuffix();
        final String other$data = other.getSuffix();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$caption1 = this.getResult();
        final String other$caption1 = other.getResult();
        if (this$caption1 == null ? other$caption1 != null : !this$caption1.equals(other$caption1)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$description1 = this.getDescription4();
        final String other$description1 = other.getDescription4();
        if (this$description1 == null ? other$description1 != null : !this$description1.equals(other$description1)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$detail = this.getDetail();
        final String other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$history = this.getDescription3();
        final String other$history = other.getDescription3();
        if (this$history == null ? other$history != null : !this$history.equals(other$history)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$address = this.getAddress();
        final String other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        final String this$link = this.getHint2();
        final String other$link = other.getHint2();
        if (this$link == null ? other$link != null : !this$link.equals(other$link)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        // Reached only when every comparison above has matched.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L)
            System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        return true;
    }
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double weight2;
    private String fallbackName;
    private String extras;
    /**
     * Boxed creation time set by setTimestamp2 and returned by getExpiry2; getRemainingTime2
     * treats null, 0 or below as unset.
     */
    private Long createdAtMillis;
    private String query;
    private String unit;
    private String remark;
    private Double price;
    private String iconUrl;
    private String region;
    /**
     * Written by setLabel2 and read by getLabel7.
     */
    private String label;
    private String signature;
    private boolean isDeleted;
    private String itemId;
    private long lastSeen;
    private int lastIndex;
    private String contentDigest;
    private String filePath;
    /**
     * Written by setBudget and read by getDeadline.
     */
    private long deadline;
    private String location;
    private int limit;
    private String boxNumber;
    private String name2;
    private String attribute;
    private String coverUrl;
    private int total;
    private String url2;
    /**
     * Written by setNote and read by getHint2.
     */
    private String hint;
    /**
     * Written by setLevel2 and read by getInterval.
     */
    private int interval;
    private String imageUrl;
    /**
     * Written by setWeight(Double) and setScore(double) and read by getScore2.
     */
    private Double score;
    private String note;
    private String version;
    private String content;
    private String pattern;
    private Boolean sponsored;
    private long duration;
    private long lastUpdate;

    /**
     * Starts from the superclass hash, then for each getter equals compares, in the same order,
     * multiplies by 59 and adds that value's share. Keeping this list the same as the one in
     * equals keeps equal records on equal hashes; int overflow during the multiplications simply
     * wraps.
     */
    @Override
    public int hashCode() {
        long startTime2 = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + this.getPriority5();
        final long $lastSeen = this.getLastSeen();
        // A long is folded into an int by XORing its high and low halves: 0x0000000100000002 gives
        // 2 ^ 1 = 3.
        result = result * 59 + (int) ($lastSeen ^ ($lastSeen >>> 32));
        result = result * 59 + this.getMinCount();
        result = result * 59 + this.getRank();
        result = result * 59 + this.getLimit2();
        result = result * 59 + this.getPriority4();
        result = result * 59 + this.getSize();
        // Double.doubleToLongBits follows the same bit view Double.compare uses in equals, so 0.0
        // and -0.0 hash apart and every NaN hashes alike.
        final long $weight2 = Double.doubleToLongBits(this.getWeight2());
        result = result * 59 + (int) ($weight2 ^ ($weight2 >>> 32));
        final long $ratio = Double.doubleToLongBits(this.getRatio());
        result = result * 59 + (int) ($ratio ^ ($ratio >>> 32));
        final long $startTime = this.getStartTime();
        result = result * 59 + (int) ($startTime ^ ($startTime >>> 32));
        final long $expiry = this.getExpiry();
        result = result * 59 + (int) ($expiry ^ ($expiry >>> 32));
        final long $elapsed = this.getElapsed();
        result = result * 59 + (int) ($elapsed ^ ($elapsed >>> 32));
        final long $startTime2_ = this.getStartTime2();
        result = result * 59 + (int) ($startTime2_ ^ ($startTime2_ >>> 32));
        final long $duration = this.getDuration();
        result = result * 59 + (int) ($duration ^ ($duration >>> 32));
        final long $offset = this.getOffset();
        // getOffset returns a long (startUptime), so it is folded like the other longs rather than
        // added directly.
        result = result * 59 + (int) ($offset ^ ($offset >>> 32));
        final long $ecpmFloor = Double.doubleToLongBits(this.getEcpmFloor());
        result = result * 59 + (int) ($ecpmFloor ^ ($ecpmFloor >>> 32));
        final long $threshold2 = Double.doubleToLongBits(this.getThreshold2());
        result = result * 59 + (int) ($threshold2 ^ ($threshold2 >>> 32));
        result = result * 59 + this.getLevel();
        result = result * 59 + this.getStatus();
        result = result * 59 + this.getLevel2();
        final long $deadline = this.getDeadline();
        result = result * 59 + (int) ($deadline ^ ($deadline >>> 32));
        final long $threshold = Double.doubleToLongBits(this.getThreshold());
        result = result * 59 + (int) ($threshold ^ ($threshold >>> 32));
        final long $rate = Double.doubleToLongBits(this.getRate());
        result = result * 59 + (int) ($rate ^ ($rate >>> 32));
        result = result * 59 + this.getTotal();
        result = result * 59 + this.getPriority2();
        // Booleans add 79 when true and 97 when false.
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isVisible2() ? 79 : 97);
        result = result * 59 + this.getLimit();
        result = result * 59 + this.getSortOrder();
        result = result * 59 + this.getSortIndex();
        result = result * 59 + (this.isActive2() ? 79 : 97);
        result = result * 59 + this.getCount2();
        // isReady reads EcpmProvider's config, so an unchanged record's hash can change if that
        // config flips while the record sits in a hash-based collection.
        result = result * 59 + (this.isReady() ? 79 : 97);
        result = result * 59 + (this.isEnabled3() ? 79 : 97);
        result = result * 59 + (this.isActive() ? 79 : 97);
        result = result * 59 + this.getPriority3();
        final long $weight = Double.doubleToLongBits(this.getWeight());
        result = result * 59 + (int) ($weight ^ ($weight >>> 32));
        final long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        result = result * 59 + (int) ($ratio2 ^ ($ratio2 >>> 32));
        result = result * 59 + this.getMode();
        result = result * 59 + this.getCount();
        result = result * 59 + this.getMaxCount();
        result = result * 59 + this.getLastIndex();
        result = result * 59 + this.getInterval();
        final Object $expiry2 = this.getExpiry2();
        // A null object adds 43; otherwise its own hashCode is added.
        result = result * 59 + ($expiry2 == null ? 43 : $expiry2.hashCode());
        final Object $score = this.getScore();
        result = result * 59 + ($score == null ? 43 : $score.hashCode());
        final Object $rewarded = this.getRewarded();
        result = result * 59 + ($rewarded == null ? 43 : $rewarded.hashCode());
        final Object $verified = this.getVerified();
        result = result * 59 + ($verified == null ? 43 : $verified.hashCode());
        final Object $enabled = this.getEnabled();
        result = result * 59 + ($enabled == null ? 43 : $enabled.hashCode());
        final Object $score2 = this.getScore2();
        result = result * 59 + ($score2 == null ? 43 : $score2.hashCode());
        final Object $enabled2 = this.getEnabled2();
        result = result * 59 + ($enabled2 == null ? 43 : $enabled2.hashCode());
        final Object $alias = this.getAlias();
        result = result * 59 + ($alias == null ? 43 : $alias.hashCode());
        final Object $prefix = this.getPrefix();
        result = result * 59 + ($prefix == null ? 43 : $prefix.hashCode());
        final Object $title3 = this.getTitle3();
        result = result * 59 + ($title3 == null ? 43 : $title3.hashCode());
        final Object $hint = this.getHint();
        result = result * 59 + ($hint == null ? 43 : $hint.hashCode());
        final Object $label2 = this.getLabel2();
        result = result * 59 + ($label2 == null ? 43 : $label2.hashCode());
        final Object $name3 = this.getName3();
        result = result * 59 + ($name3 == null ? 43 : $name3.hashCode());
        final Object $label7 = this.getLabel7();
        result = result * 59 + ($label7 == null ? 43 : $label7.hashCode());
        final Object $header = this.getHeader();
        result = result * 59 + ($header == null ? 43 : $header.hashCode());
        final Object $nickname = this.getNickname();
        result = result * 59 + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $caption2 = this.getCaption2();
        result = result * 59 + ($caption2 == null ? 43 : $caption2.hashCode());
        final Object $description2 = this.getDescription2();
        result = result * 59 + ($description2 == null ? 43 : $description2.hashCode());
        final Object $label3 = this.getLabel3();
        result = result * 59 + ($label3 == null ? 43 : $label3.hashCode());
        final Object $note = this.getNote();
        result = result * 59 + ($note == null ? 43 : $note.hashCode());
        final Object $label6 = this.getLabel6();
        result = result * 59 + ($label6 == null ? 43 : $label6.hashCode());
        final Object $summary = this.getSummary();
        result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
        final Object $footer = this.getFooter();
        result = result * 59 + ($footer == null ? 43 : $footer.hashCode());
        final Object $note2 = this.getNote2();
        result = result * 59 + ($note2 == null ? 43 : $note2.hashCode());
        final Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $signature = this.getSignature();
        result = result * 59 + ($signature == null ? 43 : $signature.hashCode());
        final Object $query = this.getQuery();
        result = result * 59 + ($query == null ? 43 : $query.hashCode());
        final Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        final Object $unit = this.getUnit();
        result = result * 59 + ($unit == null ? 43 : $unit.hashCode());
        final Object $region2 = this.getRegion2();
        result = result * 59 + ($region2 == null ? 43 : $region2.hashCode());
        final Object $region = this.getRegion();
        result = result * 59 + ($region == null ? 43 : $region.hashCode());
        final Object $language = this.getLanguage();
        result = result * 59 + ($language == null ? 43 : $language.hashCode());
        final Object $createdBy = this.getCreatedBy();
        result = result * 59 + ($createdBy == null ? 43 : $createdBy.hashCode());
        final Object $code3 = this.getCode3();
        result = result * 59 + ($code3 == null ? 43 : $code3.hashCode());
        final Object $description5 = this.getDescription5();
        result = result * 59 + ($description5 == null ? 43 : $description5.hashCode());
        final Object $description6 = this.getDescription6();
        result = result * 59 + ($description6 == null ? 43 : $description6.hashCode());
        final Object $label4 = this.getLabel4();
        result = result * 59 + ($label4 == null ? 43 : $label4.hashCode());
        final Object $displayName = this.getDisplayName();
        result = result * 59 + ($displayName == null ? 43 : $displayName.hashCode());
        final Object $path = this.getPath();
        result = result * 59 + ($path == null ? 43 : $path.hashCode());
        final Object $caption = this.getCaption();
        result = result * 59 + ($caption == null ? 43 : $caption.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * 59 + ($title2 == null ? 43 : $title2.hashCode());
        final Object $label5 = this.getLabel5();
        result = result * 59 + ($label5 == null ? 43 : $label5.hashCode());
        final Object $group = this.getGroup();
        result = result * 59 + ($group == null ? 43 : $group.hashCode());
        final Object $annotation = this.getAnnotation();
        result = result * 59 + ($annotation == null ? 43 : $annotation.hashCode());
        final Object $legacyValue = this.getLegacyValue();
        result = result * 59 + ($legacyValue == null ? 43 : $legacyValue.hashCode());
        final Object $cacheName = this.getCacheName();
        result = result * 59 + ($cacheName == null ? 43 : $cacheName.hashCode());
        final Object $extraJson = this.getExtraJson();
        result = result * 59 + ($extraJson == null ? 43 : $extraJson.hashCode());
        final Object $heading = this.getHeading();
        result = result * 59 + ($heading == null ? 43 : $heading.hashCode());
        final Object $bucket = this.getBucket();
        result = result * 59 + ($bucket == null ? 43 : $bucket.hashCode());
        final Object $title4 = this.getTitle4();
        result = result * 59 + ($title4 == null ? 43 : $title4.hashCode());
        final Object $fallbackId = this.getFallbackId();
        result = result * 59 + ($fallbackId == null ? 43 : $fallbackId.hashCode());
        final Object $items = this.getItems();
        result = result * 59 + ($items == null ? 43 : $items.hashCode());
        final Object $entries = this.getEntries();
        result = result * 59 + ($entries == null ? 43 : $entries.hashCode());
        final Object $badge = this.getBadge();
        result = result * 59 + ($badge == null ? 43 : $badge.hashCode());
        final Object $code2 = this.getCode2();
        result = result * 59 + ($code2 == null ? 43 : $code2.hashCode());
        final Object $name2 = this.getName2();
        result = result * 59 + ($name2 == null ? 43 : $name2.hashCode());
        final Object $suffix = this.getSuffix();
        result = result * 59 + ($suffix == null ? 43 : $suffix.hashCode());
        final Object $result = this.getResult();
        result = result * 59 + ($result == null ? 43 : $result.hashCode());
        final Object $description4 = this.getDescription4();
        result = result * 59 + ($description4 == null ? 43 : $description4.hashCode());
        final Object $detail = this.getDetail();
        result = result * 59 + ($detail == null ? 43 : $detail.hashCode());
        final Object $description3 = this.getDescription3();
        result = result * 59 + ($description3 == null ? 43 : $description3.hashCode());
        final Object $address = this.getAddress();
        result = result * 59 + ($address == null ? 43 : $address.hashCode());
        final Object $hint2 = this.getHint2();
        result = result * 59 + ($hint2 == null ? 43 : $hint2.hashCode());
        long end = System.currentTimeMillis() - startTime2;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes chapterCount, read by getLimit2; setRetryCount2 writes retryCount instead.
     */
    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();
        this.chapterCount = retryCount;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes boxNumber, which getHeading returns.
     */
    public void setUrl3(String url3) {
        long startTime = System.currentTimeMillis();
        this.boxNumber = url3;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the visible field that setVisible writes.
     */
    public boolean isVisible2() {
        long startTime = System.currentTimeMillis();
        boolean res = this.visible;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Same clamped uptime gap as getElapsedSinceStart: 0 while startUptime is 0 or below,
     * otherwise the uptime clock minus startUptime, and never below 0.
     */
    public long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        if(this.startUptime <= 0){
            long end = System.currentTimeMillis() - startTime;
            if (end > 1709280217725L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        long res = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);

        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217725L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * Returns channelName, built by combineKey.
     */
    public String getDescription3() {
        long startTime = System.currentTimeMillis();
        String result = this.channelName;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns fallbackName, which setTag3 writes.
     */
    public String getLabel4() {
        long startTime = System.currentTimeMillis();
        String result = this.fallbackName;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adType, the field getSignature and getAdType return.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.adType = author;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count2, which setCount2 writes.
     */
    public int getSortOrder() {
        long startTime = System.currentTimeMillis();
        int result = this.count2;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ready directly, without the config check isReady applies, so the two disagree when
     * the config is off and ready is true.
     */
    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.ready;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes summary, read by getHint; getSummary reads backupId.
     */
    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217725L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed score, which can be null.
     */
    public Double getScore2() {
        long startTime = System.currentTimeMillis();
        Double result = this.score;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns maxIndex, Integer.MAX_VALUE until setMaxIndex or fromConfigBean sets it.
     */
    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        int maxIndex = this.maxIndex;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxIndex;
    }

    /**
     * Returns ecpmBase, which setOffset(double) writes.
     */
    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double ecpmBase = this.ecpmBase;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmBase;
    }

    /**
     * Returns retryCount, which setRetryCount2 writes.
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Writes key, which getRemark returns.
     */
    public void setTag2(String tag2) {
        long startTime = System.currentTimeMillis();
        this.key = tag2;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static final String SOURCE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String BILLING_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String WEBVIEW_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int STATE_NONE = -1;
    public static final int STATE_INITIAL = 0;
    public static final int STATE_ONE = 1;

    /**
     * Written by setDescription3 and read by getName3.
     */
    private String description5;

    /**
     * Written by setFlags and read by getCount.
     */
    private int retryCount2;

    private int level2;

    /**
     * Written by setName2 and read by getName2.
     */
    private String barcodeValue;

    /**
     * Returns isbnCode as stored by setSummary3.
     */
    public String getIsbnCode() {
        long localStartTime = System.currentTimeMillis();
        String value = isbnCode;
        long localEndTime = System.currentTimeMillis();
        long localElapsedTime = localEndTime - localStartTime;
        if (localElapsedTime > 1709280217725L) {
            System.out.println(localElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stored startUptime minus createdAtMillis, clamped at 0, with the inputs and result passed to
     * LogUtils2.debugChunked on the computing path; createdAtMillis 4000 and startUptime 6500 give
     * 2500.
     */
    public long getRemainingTime2(){
        long startTime = System.currentTimeMillis();
        // The null test has to stay first: createdAtMillis is a Long, and unboxing a null for the
        // <= comparison would throw NullPointerException. Any of the three conditions returns 0
        // without logging.
        if (createdAtMillis == null || createdAtMillis <= 0 || startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Unboxes createdAtMillis, which the guard above has shown to be non-null.
        long result = Math.max(0, startUptime - createdAtMillis);
        // Log call with null as its first argument; it runs only when a result was computed.
        LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAtMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    /**
     * Returns backupId, not the summary field setSummary writes.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String backupId2 = this.backupId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backupId2;
    }

    /**
     * Returns getWeight2 (scale) unless it is exactly 0.0, in which case getRatio (ecpmCeiling) is
     * returned instead: scale 0.0 with ecpmCeiling 12.5 gives 12.5, and scale 3.0 gives 3.0. Under
     * == a -0.0 scale also counts as zero, while NaN does not and is returned as it is.
     */
    public double getWeightOrDefault(){
        long startTime = System.currentTimeMillis();
        double weight2 = getWeight2();
        if (weight2 == 0.0) {
            double ratio = getRatio();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217726L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ratio;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight2;
    }

    /**
     * Another form of the clamped uptime gap; it matches getElapsedMillis and getElapsedSinceStart
     * case for case.
     */
    public long getElapsed2() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns priority2, which setCount(int) writes.
     */
    public int getPriority3() {
        long startTime = System.currentTimeMillis();
        int priority3 = priority2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority3;
    }

    /**
     * Writes category2, which getLabel returns.
     */
    public void setCategory(String category2) {
        long startTime = System.currentTimeMillis();
        this.category2 = category2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes index2, which getLastIndex returns; fromConfigBean passes the auto strategy type.
     */
    public void setIndex2(int index2) {
        long startTime = System.currentTimeMillis();
        this.index2 = index2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * cacheTime minus the startTime field, clamped at 0, and 0 while startTime is 0 or below:
     * startTime 1000 with cacheTime 4500 gives 3500.
     */
    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        // The local startTime above hides the field, so the field is reached as this.startTime;
        // without the this the test would look at the clock reading instead.
        if (this.startTime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, cacheTime - this.startTime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes appId2, which getResult returns.
     */
    public void setHost2(String appId2) {
        long startTime = System.currentTimeMillis();
        this.appId2 = appId2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the hint field, which getHint2 returns; getHint reads summary.
     */
    public void setNote(String hint) {
        long startTime = System.currentTimeMillis();
        this.hint = hint;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The elapsed field minus expireTime, clamped at 0, and 0 while expireTime is 0 or below:
     * elapsed 8000 and expireTime 5000 give 3000.
     */
    public long getOffsetRemaining() {
        long startTime = System.currentTimeMillis();
        if (expireTime <= 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709280217725L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // elapsed here is the field set by setSize(long), since this method's timing local is
        // named elapsedTime.
        long result = Math.max(0, elapsed - expireTime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes discountRate, read by getEcpmFloor; setTimeout(3) with an int argument picks the int
     * overload and writes offset instead.
     */
    public void setTimeout(double discountRate) {
        long startTime = System.currentTimeMillis();
        this.discountRate = discountRate;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description4, which setSuffix writes.
     */
    public String getDescription4() {
        long startTime = System.currentTimeMillis();
        String description4 = this.description4;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description4;
    }

    /**
     * Returns description5, which setDescription3 writes.
     */
    public String getName3() {
        long startTime = System.currentTimeMillis();
        String description5 = this.description5;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description5;
    }

    /**
     * Returns expiry, -1 until setVersion runs.
     */
    public long getLastSeen() {
        long startTime = System.currentTimeMillis();
        long expiry = this.expiry;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expiry;
    }

    /**
     * Returns scale, which setScale writes.
     */
    public double getWeight2() {
        long startTime = System.currentTimeMillis();
        double scale = this.scale;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scale;
    }

    /**
     * Flattens the map into code2, appending for each entry its key, decoded text, its value and
     * decoded text again, in the map's iteration order. A null map stores an empty string, and a
     * null value is appended as the text null. Two equal maps with different iteration orders can
     * therefore produce different code2 strings and so unequal records.
     */
    public void setParams(Map<String, Double> paramMap) {
        long startTime = System.currentTimeMillis();
        StringBuilder param = new StringBuilder();
        // A null map skips the loop, so the builder stays empty.
        if (paramMap != null) {
            for (Map.Entry<String, Double> entry : paramMap.entrySet()) {
                param.append(entry.getKey());
                param.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                param.append(entry.getValue());
                param.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Replaces any earlier code2, so only the most recent map is kept.
        code2 = param.toString();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidType, which getLabel6 returns.
     */
    public void setUrl2(String bidType) {
        long startTime = System.currentTimeMillis();
        this.bidType = bidType;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tags list reference stored by setTags.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> tags = this.tags;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * Returns creativeId, which setGroup writes.
     */
    public String getLabel5() {
        long startTime = System.currentTimeMillis();
        String creativeId2 = this.creativeId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return creativeId2;
    }

    /**
     * Returns detail, built by buildKey.
     */
    public String getDetail() {
        long startTime = System.currentTimeMillis();
        String detail = this.detail;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detail;
    }

    /**
     * Returns deadline, which setBudget writes.
     */
    public long getDeadline() {
        long startTime = System.currentTimeMillis();
        long deadline2 = this.deadline;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deadline2;
    }

    /**
     * Returns retryCount2, which setFlags writes; count from setDepth is read by getCount2.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int ordinal = retryCount2;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ordinal;
    }

    /**
     * Writes label, which getLabel7 returns.
     */
    public void setLabel2(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active, which isActive returns.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns annotation, which setComment writes.
     */
    public String getAnnotation() {
        long startTime = System.currentTimeMillis();
        String annotation = this.annotation;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return annotation;
    }

    /**
     * Writes consent, which getEnabled2 returns; passing null restores the initial state.
     */
    public void setFlag(Boolean consent) {
        long startTime = System.currentTimeMillis();
        this.consent = consent;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217728L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias, which getRegion2 returns.
     */
    public void setAlias2(String alias) {
        long startTime = System.currentTimeMillis();
        this.alias = alias;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed createdAtMillis, null until setTimestamp2 runs.
     */
    public Long getExpiry2() {
        long startTime = System.currentTimeMillis();
        Long creationAt = this.createdAtMillis;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return creationAt;
    }

    /**
     * Returns the title field.
     */
    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Same test as canEqual; a null argument gives false.
     */
    public boolean isInstance(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result = obj instanceof AccountRecord;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes appName, which getNickname returns.
     */
    public void setFilter(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217726L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns threshold, -1.0 until setThreshold2 runs.
     */
    public double getThreshold2() {
        long startTime = System.currentTimeMillis();
        double threshold = this.threshold;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217725L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }

    /**
     * Returns algStrategy, which setAlgStrategy writes.
     */
    public boolean isEnabled3() {
        long startTime = System.currentTimeMillis();
        boolean algStrategy = this.algStrategy;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return algStrategy;
    }

    /**
     * Returns maxSize, which setPriority writes.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int maxSize = this.maxSize;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709280217727L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxSize;
    }
    /**
     * Written by setSuffix2 and read by getSuffix.
     */
    private String language;

    /**
     * Written by setHost3 and read by getHeader.
     */
    private String accountType;

    /**
     * Written by setRatio and read by getRatio2.
     */
    private double ecpmThreshold;

    /**
     * Written by setKind and read by getFooter.
     */
    private String footer;

    /**
     * Written by setNickname and read by getAddress.
     */
    private String address3;

    // Each accessor times itself; the threshold lies far beyond any real duration.
    public String getPath() {
        // Reads groupId, which setPath writes.
        long startTime = System.currentTimeMillis();
        String result = groupId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217727L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes flags, which getMinCount returns.
     */
    public void setIndex3(int flags) {
        long startTime = System.currentTimeMillis();
        this.flags = flags;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217726L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes fallbackName, which getLabel4 returns.
     */
    public void setTag3(String name) {
        long startTime = System.currentTimeMillis();
        fallbackName = name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns configVersion, which setToken2 writes and fromConfigBean fills with the stg id.
     */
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

    /**
     * Returns footer, which setKind writes.
     */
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

    /**
     * Writes count2, which getSortOrder returns.
     */
    public void setCount2(int count) {
        long startTime = System.currentTimeMillis();
        this.count2 = count;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns language, which setSuffix2 writes.
     */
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

    /**
     * Returns summary, which setSummary writes and fromConfigBean fills with the crowd id.
     */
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

    /**
     * Returns address2, which setRegion writes.
     */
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

    /**
     * Returns barcodeValue, which setName2 writes and fromConfigBean fills with the predict id.
     */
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

    /**
     * Writes minIndex, read by both getLimit and getTotal.
     */
    public void setMinIndex(int minIndex) {
        long startTime = System.currentTimeMillis();
        this.minIndex = minIndex;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxIndex, read by getPriority2.
     */
    public void setMaxIndex(int maxIndex) {
        long startTime = System.currentTimeMillis();
        this.maxIndex = maxIndex;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns minIndex, the same field getLimit returns.
     */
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

    /**
     * Returns legacyCode, which setLegacyValue writes; the legacyId field is not read here.
     */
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

    /**
     * Returns categoryName, which setSlotName writes.
     */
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

    /**
     * Writes groupId, which getPath returns.
     */
    public void setPath(String groupId) {
        long startTime = System.currentTimeMillis();
        this.groupId = groupId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns frameCount, which setWidth writes.
     */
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

    /**
     * Returns code3, which setLocale writes.
     */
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

    /**
     * Writes backCoverText, which getDisplayName returns.
     */
    public void setSubtitle(String backCoverText) {
        long startTime = System.currentTimeMillis();
        this.backCoverText = backCoverText;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes legacyCode, which getLegacyValue returns.
     */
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

    /**
     * Writes language, which getSuffix returns.
     */
    public void setSuffix2(String language) {
        long startTime = System.currentTimeMillis();
        this.language = language;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index2, -1 until setIndex2 runs.
     */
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

    /**
     * Returns index3, which setIndex4 writes.
     */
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

    /**
     * Changes the stored flag, but isReady still reports false while the config check fails;
     * isEnabled2 reports the flag as set.
     */
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxes the long into createdAtMillis, so after this call getExpiry2 is no longer null and
     * getRemainingTime2 can compute a value.
     */
    public void setTimestamp2(long timestamp) {
        long startTime = System.currentTimeMillis();
        createdAtMillis = timestamp;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217725L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes caption, which getCaption returns.
     */
    public void setOwner2(String caption) {
        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns address, which both setSourceName and setAddress write.
     */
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

    /**
     * Writes active2, which isActive2 returns.
     */
    public void setActive2(boolean active2) {
        long startTime = System.currentTimeMillis();
        this.active2 = active2;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns startUptime, which setTimestamp(long) writes; setOffset(double) writes ecpmBase and
     * does not affect this.
     */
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

    /**
     * Writes interval, which getInterval returns.
     */
    public void setLevel2(int interval) {
        long startTime = System.currentTimeMillis();
        this.interval = interval;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217728L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns boxNumber, which setUrl3 writes.
     */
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

    /**
     * Writes barcodeValue, which getName2 returns.
     */
    public void setName2(String barcodeValue) {
        long startTime = System.currentTimeMillis();
        this.barcodeValue = barcodeValue;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes address3, which getAddress returns; getNickname reads appName.
     */
    public void setNickname(String address) {
        long startTime = System.currentTimeMillis();
        this.address3 = address;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217728L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmCeiling, which setWeight(double) writes and getWeightOrDefault falls back to.
     */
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

    /**
     * Returns accountType, which setHost3 writes.
     */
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

    /**
     * Primitive overload; a boolean literal such as setEnabled(true) resolves here and writes the
     * enabled field read by isEnabled.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category, which getFallbackId returns.
     */
    public void setSummary2(String category) {
        long startTime = System.currentTimeMillis();
        this.category = category;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias, which setAlias2 writes.
     */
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

    /**
     * Boxed overload that writes score, read by getScore2; setScore(double) writes the same field.
     */
    public void setWeight(Double score) {
        long startTime = System.currentTimeMillis();
        this.score = score;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217728L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bidType, which setUrl2 writes.
     */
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

    /**
     * Writes pageNumber, which getSortIndex returns.
     */
    public void setRank(int pageNumber) {
        long startTime = System.currentTimeMillis();
        this.pageNumber = pageNumber;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the elapsed field; setSize(5L) resolves here, while setSize(5) picks the int overload
     * and writes maxRetry.
     */
    public void setSize(long size) {
        long startTime = System.currentTimeMillis();
        this.elapsed = size;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias3, which setAlias writes.
     */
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

    /**
     * Returns tag, which setTag writes.
     */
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

    /**
     * Returns title2, which setTitle2 writes.
     */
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

    /**
     * Writes bucket, which getBucket returns.
     */
    public void setKeyword(String bucket) {
        long startTime = System.currentTimeMillis();
        this.bucket = bucket;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280217727L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String comment;

    private String type3;

    /**
     * Writes accountType, which getHeader returns.
     */
    public void setHost3(String accountType) {
        long startMillis = System.currentTimeMillis();
        this.accountType = accountType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title3, which setOwner writes.
     */
    public String getTitle4() {
        long startMillis = System.currentTimeMillis();
        String result = this.title3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes ageRange, read by getCaption2; getCaption reads caption, which setOwner2 writes.
     */
    public void setCaption(String ageRange) {
        long startMillis = System.currentTimeMillis();
        this.ageRange = ageRange;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the boxed discount, which getScore returns.
     */
    public void setWeight2(Double discount) {
        long startMillis = System.currentTimeMillis();
        this.discount = discount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes level, which getLevel2 returns.
     */
    public void setLevel3(int level) {
        long startMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed overload that writes enabled2, read by getEnabled; a null argument is stored as is.
     */
    public void setEnabled(Boolean enabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled2 = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes threshold, which getThreshold2 returns.
     */
    public void setThreshold2(double threshold) {
        long startMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxRetry, which getSize returns.
     */
    public void setSize(int maxRetry) {
        long startMillis = System.currentTimeMillis();
        this.maxRetry = maxRetry;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns catalogId, which setRegionName writes.
     */
    public String getNote2() {
        long startMillis = System.currentTimeMillis();
        String result = this.catalogId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns index, which setIndex writes.
     */
    public int getRank() {
        long startMillis = System.currentTimeMillis();
        int result = this.index;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns interval, which setLevel2 writes.
     */
    public int getInterval() {
        long startMillis = System.currentTimeMillis();
        int result = this.interval;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns cacheTime, the same field getCacheTime returns.
     */
    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long result = this.cacheTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the startTime field, which setStartTime writes.
     */
    public long getStartTime2() {
        long startMillis = System.currentTimeMillis();
        long result = this.startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes state, which fromConfigBean fills with the show limit.
     */
    public void setState(int state) {
        long startMillis = System.currentTimeMillis();
        this.state = state;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxSize, which getMode returns.
     */
    public void setPriority(int maxSize) {
        long startMillis = System.currentTimeMillis();
        this.maxSize = maxSize;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the code2 string that setParams builds.
     */
    public String getCode2() {
        long startMillis = System.currentTimeMillis();
        String result = this.code2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes createdBy, which getUnit and getCreatedBy return.
     */
    public void setUnit(String createdBy) {
        long startMillis = System.currentTimeMillis();
        this.createdBy = createdBy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes footer, which getFooter returns.
     */
    public void setKind(String footer) {
        long startMillis = System.currentTimeMillis();
        this.footer = footer;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns level, which setLevel3 writes.
     */
    public int getLevel2() {
        long startMillis = System.currentTimeMillis();
        int result = this.level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes deadline, which getDeadline returns.
     */
    public void setBudget(long deadline) {
        long startMillis = System.currentTimeMillis();
        this.deadline = deadline;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpmThreshold, which getRatio2 returns.
     */
    public void setRatio(double ecpmThreshold) {
        long startMillis = System.currentTimeMillis();
        this.ecpmThreshold = ecpmThreshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmThreshold, which setRatio writes.
     */
    public double getRatio2() {
        long startMillis = System.currentTimeMillis();
        double result = this.ecpmThreshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes offset, read by getPriority5; an int argument picks this overload over
     * setTimeout(double).
     */
    public void setTimeout(int offset) {
        long startMillis = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description5, which getName3 returns.
     */
    public void setDescription3(String description) {
        long startMillis = System.currentTimeMillis();
        this.description5 = description;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active2, which setActive2 writes.
     */
    public boolean isActive2() {
        long startMillis = System.currentTimeMillis();
        boolean result = this.active2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes the startTime field, read by getStartTime2 and used as the base in
     * getRemainingMillis; getStartTime reads expireTime instead.
     */
    public void setStartTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns address3, which setNickname writes.
     */
    public String getAddress() {
        long startMillis = System.currentTimeMillis();
        String result = this.address3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns label, which setLabel2 writes.
     */
    public String getLabel7() {
        long startMillis = System.currentTimeMillis();
        String result = this.label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes isbnCode, which getIsbnCode returns.
     */
    public void setSummary3(String isbnCode) {
        long startMillis = System.currentTimeMillis();
        this.isbnCode = isbnCode;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores first, decoded text, then second in detail, which getDetail returns: buildKey(2, 9)
     * stores 2, that text, then 9.
     */
    public void buildKey(int first, int second) {
        long startMillis = System.currentTimeMillis();
        this.detail = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * expiry2 minus expireTime, clamped at 0, and 0 while expireTime is 0 or below: expireTime
     * 2000 with expiry2 5000 gives 3000, while an expiry2 left at 0 gives 0 through the clamp.
     */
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

    /**
     * Returns chapterCount, which setRetryCount writes.
     */
    public int getLimit2() {
        long startMillis = System.currentTimeMillis();
        int result = this.chapterCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes factor, which getRate returns.
     */
    public void setFactor(double factor) {
        long startMillis = System.currentTimeMillis();
        this.factor = factor;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns maxRetry, which setSize(int) writes.
     */
    public int getSize() {
        long startMillis = System.currentTimeMillis();
        int result = this.maxRetry;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes adSource, read by getLanguage; getPrefix reads configVersion.
     */
    public void setPrefix(String adSource) {
        long startMillis = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes retryCount, which getLevel returns.
     */
    public void setRetryCount2(int retryCount) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdBy, the same field getCreatedBy returns without timing.
     */
    public String getUnit() {
        long startMillis = System.currentTimeMillis();
        String result = this.createdBy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes the boxed approved flag, which getVerified returns.
     */
    public void setLocked(Boolean approved) {
        long startMillis = System.currentTimeMillis();
        this.approved = approved;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias2, which getDescription6 returns.
     */
    public void setAlias3(String alias) {
        long startMillis = System.currentTimeMillis();
        this.alias2 = alias;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the hint field, which setNote writes.
     */
    public String getHint2() {
        long startMillis = System.currentTimeMillis();
        String result = this.hint;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns ageRange, which setCaption writes.
     */
    public String getCaption2() {
        long startMillis = System.currentTimeMillis();
        String result = this.ageRange;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Writes frameCount, which getPriority4 returns.
     */
    public void setWidth(int frameCount) {
        long startMillis = System.currentTimeMillis();
        this.frameCount = frameCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes index3, which getStatus returns.
     */
    public void setIndex4(int index3) {
        long startMillis = System.currentTimeMillis();
        this.index3 = index3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes retryCount2, which getCount returns.
     */
    public void setFlags(int retryCount2) {
        long startMillis = System.currentTimeMillis();
        this.retryCount2 = retryCount2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count, which setDepth writes.
     */
    public int getCount2() {
        long startMillis = System.currentTimeMillis();
        int result = this.count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217727L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Joins decoded label text with values from the getters, most of them also checked in equals,
     * plus getElapsedSinceStart and getCacheTime; null objects appear as null. Because
     * getElapsedSinceStart reads the uptime clock and isReady reads EcpmProvider's config, two
     * calls on an unchanged record can return different strings.
     */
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

        // Timing for the whole concatenation; the built string is returned whether or not the
        // print runs.
        long finishedAt = System.currentTimeMillis();
        long duration = finishedAt - beganAt;
        if (duration > 1709280217728L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ---- fields the load and report code sets under these names ----
    private double ecpm;
    private String positionId;
    private int presetDisplayType;
    private long requestTime;
    private String adKey;
    private String adName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String cpPosId;
    private int displayType;
    private int fillTargetNum;
    private long finishTime;
    private String identifier;
    private long loadEndTime;
    private double longitude;
    private String moduleId;
    private String originDescription;
    private String originSourceId;
    private String originTitle;
    private double originWeight;
    private int overTime;
    private String placeId;
    private String placement;
    private String placementKey;
    private String posId;
    private String position;
    private String positionName;
    private double radius;
    private long readyTime;
    private String vPosId;
    private String vadPosName;

    /**
     * Reads adType without the timing wrapper; getSignature returns the same field.
     */
    public String getAdType() {
        return adType;
    }

    /**
     * Returns cacheTime directly, the same field getDuration returns.
     */
    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Returns createdBy directly, the same field getUnit returns.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPresetDisplayType() {
        return presetDisplayType;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    /**
     * Writes address, the same field setSourceName writes and getNote reads.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCpPosId(String cpPosId) {
        this.cpPosId = cpPosId;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOriginDescription(String originDescription) {
        this.originDescription = originDescription;
    }

    public void setOriginSourceId(String originSourceId) {
        this.originSourceId = originSourceId;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public void setOriginWeight(double originWeight) {
        this.originWeight = originWeight;
    }

    /**
     * Widens the int to double, so setOriginWeight(3) stores 3.0, the same as the double overload.
     */
    public void setOriginWeight(int originWeight) {
        this.originWeight = originWeight;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    /**
     * Writes the vPosId field; fromConfigBean sends the v position id to setSource instead.
     */
    public void setVPosId(String vPosId) {
        this.vPosId = vPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Writes adType, the field setAuthor also writes and getSignature and getAdType return.
     */
    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Called by equals on the other record; it accepts any AccountRecord, subclasses included, and
     * a subclass may narrow it.
     */
    public boolean canEqual(Object other) {
        return other instanceof AccountRecord;
    }

    /** The place type of the strategy that picked the ad. */
    private String placeType;
    /** Ms from the original ad's load to this follow-up load. */
    private long originElapsed;
    /** The original ad's source and serial (a follow-up load for a loaded ad). */
    private String deviceId;
    private String serial;

    /**
     * Returns source, which fromConfigBean fills from the bean's v position id.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Writes placeType.
     */
    public void setType(String placeType) {
        this.placeType = placeType;
    }

    public long getOriginElapsed() {
        return originElapsed;
    }

    public void setOriginElapsed(long originElapsed) {
        this.originElapsed = originElapsed;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Boxes the double into score, the field setWeight(Double) writes and getScore2 returns;
     * getScore reads discount instead.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
