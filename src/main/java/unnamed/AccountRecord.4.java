package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AccountRecord extends AdInfo4 {
    public static final int LEVEL_TOP = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int DEFAULT_VALUE = 0;
    public static final int GRADE_B = 2;
    public static final int GRADE_C = 3;
    public static final int KIND_IMAGE = 2;
    public static final int CONDITION_GOOD = 4;
    public static final int LEVEL_INFO = 1;
    public static final int NO_VALUE = -1;
    public static final int KIND_LINK = 2;
    public static final int KIND_HARDCOVER = 3;
    public static final int PRIORITY_NONE = 0;
    public static final int CONDITION_FAIR = 1;
    public static final int KIND_AUDIO = 4;
    public static final int MODE_ALT = 1;
    public static final String RECORD_KEY = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    public static final String RECORD_TAG = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    public static final String RECORD_TYPE = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    public static final String RECORD_NAME = StringDecoder.decode(new byte[]{  }, new byte[]{  });
    private double scale;
    private String alias3;
    private String alias;
    private String prefix;
    private String title3;
    private Long timestamp;
    private int maxRetry;
    private long count2;
    private String zipCode;
    private String address;
    private String backCoverText;
    private String createdBy;
    private boolean algStrategy;
    private int frameCount;
    private boolean active;
    private String address2;
    private Boolean approved;
    private String isbnCode;
    private String label6;
    private boolean enabled;
    private Double discount;
    private String caption;
    private String fallbackId;
    private String status;
    private String authorName;
    private String catalogId;
    private String alias2;
    private long expiry2;
    private String title2;
    private String creativeId;
    private JSONObject extraData;
    private boolean visible;
    private String tag;
    private String ageRange;
    private long startTime;
    private int chapterCount;
    private String adType;
    private String adSource;
    private String description2;
    private int offset;
    private String description3;
    private int retryCount;
    private int state2;
    private int index3;
    private String code;
    private String nickname;
    private int index;
    private int level;
    private String key;
    private String summary;
    private String name;
    private String bucket;
    private String groupName;
    private String label2;
    private long cacheTime;
    private String hint2;
    private long expiryMillis;
    private String reference;
    private List<String> entries;
    private int flags;
    private String separator;
    private String source;
    private int maxCount;
    private String backCover;
    private String category;
    private int type;
    private String backupId;
    private String appId;
    private int mode;
    private boolean active2;
    @Deprecated
    private String legacyCode;
    private String note2;
    private List<String> items;
    private String alias5;
    private String label3;
    private String tags;
    private double ratio;
    private String title;
    private Boolean verified;
    private long startUptime;
    private Boolean enabled3;
    private long count;
    private long expiry = -1L;
    private double threshold = -1.0;
    private double discountRate = -1.0;
    private double minScale = -1.0;
    private double factor = -1.0;
    private int state = DEFAULT_VALUE;
    private int minIndex = NO_VALUE;
    private boolean ready = AdConfigManager.isEnabledInConfig();

    @Override
    public boolean equals(Object o) {
        long startMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return true;
        }
        if (!(o instanceof AccountRecord)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        AccountRecord other = (AccountRecord) o;
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }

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
        final Long this$expiry = this.getExpiry2();
        final Long other$expiry = other.getExpiry2();
        if (this$expiry == null ? other$expiry != null : !this$expiry.equals(other$expiry)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709280217726L)
                System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            return false;
        }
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
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709280217726L)
            System.out.println(( elapsed ) + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        return true;
    }

}
