package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// This file is one part of the AccountRecord class. It holds the constants, the fields, the hash code
// method and a group of accessors that read or write those fields. Members this part calls but that are
// declared in other parts:
// getPriority5()
// getLastSeen()
// getMinCount()
// getRank()
// getLimit2()
// getPriority4()
// getSize()
// getWeight2()
// getRatio()
// getStartTime()
// getExpiry()
// getElapsed()
// getStartTime2()
// getDuration()
// getOffset()
// getEcpmFloor()
// getThreshold2()
// getLevel2()
// getStatus()
// getDeadline()
// getThreshold()
// getRate()
// getTotal()
// isVisible()
// isEnabled()
// getLimit()
// getSortIndex()
// isActive2()
// getCount2()
// isReady()
// isEnabled3()
// isActive()
// getPriority3()
// getRatio2()
// getMode()
// getCount()
// getMaxCount()
// getLastIndex()
// getInterval()
// getExpiry2()
// getScore()
// getRewarded()
// getVerified()
// getEnabled()
// getEnabled2()
// getAlias()
// getPrefix()
// getTitle3()
// getHint()
// getLabel2()
// getName3()
// getLabel7()
// getHeader()
// getNickname()
// getCaption2()
// getDescription2()
// getLabel3()
// getNote()
// getLabel6()
// getSummary()
// getFooter()
// getNote2()
// getTitle()
// getLabel()
// getSignature()
// getQuery()
// getRemark()
// getUnit()
// getRegion2()
// getRegion()
// getLanguage()
// getCreatedBy()
// getCode3()
// getDescription5()
// getDescription6()
// getDisplayName()
// getPath()
// getCaption()
// getTitle2()
// getLabel5()
// getGroup()
// getAnnotation()
// getLegacyValue()
// getCacheName()
// getExtraJson()
// getHeading()
// getBucket()
// getTitle4()
// getFallbackId()
// getItems()
// getEntries()
// getBadge()
// getCode2()
// getName2()
// getSuffix()
// getResult()
// getDescription4()
// getDetail()
// getAddress()
// getHint2()
public class AccountRecord extends AdInfo4 {
    public static final int GRADE_C = 3;
    public static final int MODE_ALT = 1;
    public static final int CONDITION_FAIR = 1;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int DEFAULT_VALUE = 0;
    public static final int LEVEL_TOP = 4;
    public static final int PRIORITY_NONE = 0;
    public static final int NO_VALUE = -1;
    public static final int GRADE_B = 2;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int KIND_TEXT = 1;
    public static final int KIND_LINK = 2;
    public static final int KIND_HARDCOVER = 3;
    public static final int KIND_AUDIO = 4;
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CONDITION_GOOD = 4;
    public static final int KIND_IMAGE = 2;
    private double weight2;
    private String groupId;
    private String groupName;
    private String fallbackName;
    private String extras;
    private Long createdAtMillis;
    private int retryCount;
    private long startTime;
    private String configVersion;
    private String backupId;
    private String category;
    private String category2;
    private boolean active;
    private int maxCount;
    private boolean enabled;
    private String query;
    private Boolean approved;
    private String unit;
    private String remark;
    private boolean visible;
    private Double price;
    private String appName;
    private String iconUrl;
    private String catalogId;
    private String bucket;
    private String summary;
    private String region;
    private String channelName;
    private long startUptime;
    private String label;
    private String signature;
    private JSONObject extraData;
    private boolean isDeleted;
    private String bidType;
    private String alias;
    private String itemId;
    private long lastSeen;
    private int lastIndex;
    private String tag;
    private String contentDigest;
    private String address;
    private double ecpmBase;
    private String code2;
    private int chapterCount;
    private int count;
    private String key;
    private String filePath;
    private int mode;
    private int count2;
    private String title;
    private String title2;
    private String adType;
    private String title3;
    private String detail;
    private String creativeId;
    private long deadline;
    private String appId;
    private long elapsed;
    private String location;
    private List<String> tags;
    private int limit;
    private String boxNumber;
    private String name2;
    private int level;
    private String attribute;
    private String coverUrl;
    private int total;
    private String url2;
    private String hint;
    private int interval;
    private String imageUrl;
    private Double score;
    private List<String> entries;
    private String note;
    private String version;
    private String content;
    private double ratio;
    private String pattern;
    private Boolean sponsored;
    private long duration;
    private Boolean verified;
    private long lastUpdate;
    private long expiry = NO_VALUE;
    private double discountRate = NO_VALUE;
    private double factor = NO_VALUE;
    private double threshold = NO_VALUE;
    private double minScale = NO_VALUE;
    private int state = PRIORITY_NONE;
    private int maxIndex = Integer.MAX_VALUE;
    private int index2 = NO_VALUE;
    private int index3 = NO_VALUE;
    private boolean ready = AdConfigManager.isEnabledInConfig();

    @Override
    public int hashCode() {
        long startTime2 = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + this.getPriority5();
        final long $lastSeen = this.getLastSeen();
        result = result * 59 + (int) ($lastSeen ^ ($lastSeen >>> 32));
        result = result * 59 + this.getMinCount();
        result = result * 59 + this.getRank();
        result = result * 59 + this.getLimit2();
        result = result * 59 + this.getPriority4();
        result = result * 59 + this.getSize();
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
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isVisible2() ? 79 : 97);
        result = result * 59 + this.getLimit();
        result = result * 59 + this.getSortOrder();
        result = result * 59 + this.getSortIndex();
        result = result * 59 + (this.isActive2() ? 79 : 97);
        result = result * 59 + this.getCount2();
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

    public void setRetryCount(int retryCount) {
        long startTime = System.currentTimeMillis();
        this.chapterCount = retryCount;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl3(String url3) {
        long startTime = System.currentTimeMillis();
        this.boxNumber = url3;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible2() {
        long startTime = System.currentTimeMillis();
        boolean res = this.visible;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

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

    public String getDescription3() {
        long startTime = System.currentTimeMillis();
        String result = this.channelName;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel4() {
        long startTime = System.currentTimeMillis();
        String result = this.fallbackName;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.adType = author;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSortOrder() {
        long startTime = System.currentTimeMillis();
        int result = this.count2;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.ready;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217725L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScore2() {
        long startTime = System.currentTimeMillis();
        Double result = this.score;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        int maxIndex = this.maxIndex;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxIndex;
    }

    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double ecpmBase = this.ecpmBase;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmBase;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217727L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    public void setTag2(String tag2) {
        long startTime = System.currentTimeMillis();
        this.key = tag2;
        long end = System.currentTimeMillis() - startTime;
        if (end > 1709280217726L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
