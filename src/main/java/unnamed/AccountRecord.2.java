package unnamed;

import java.util.List;

/**
 * Every accessor measures its own run time and prints it once it passes a fixed threshold.
 */
public class AccountRecord extends AdInfo4 {

	public static final int M=2;

	public final static int B = 0;

	public final static int C = 2;

	public static final String TEXT = StringDecoder.decode(new byte[]{},
			new byte[]{});

	private long expiry = -1;

	private String bucket;

	private String annotation;

	private String code3;

	private String	groupName;

	private String adType;

	private String endpoint;

	private long cacheTime;

	private List<String> entries;

	private long elapsed;

	private long startUptime;

	private double minScale = -1;

	private int depth;

	private String tag;

	private double factor = -1;

	private String description3;

	private double ecpmBase;

	private String description4;

	private double ecpmCeiling;

	private int state = B;

	private String title3;

	private boolean enabled;

	private int priority2;

	private String description2;

	private Boolean approved;

	private int index;

	private Double discount;

	private String adSource;

	private int maxSize;

	private String zipCode;

	private String appName;

	private double scale;

	private String description;

	private String channelName;

	private String creativeId;

	private String detail;

	private boolean ready = AdConfigManager.isEnabledInConfig();

	private String caption;

	private String endDate;

	private String summary;

	private String annotation2;

	private String alias3;

	private boolean enabled2;

	private String code2;

	private Boolean consent = null;

	private Boolean isBestseller;

	private String detail2;

	private String configVersion;

	private boolean active;

	private String backCoverText;

	private int clickRate;

	private long expiry2;

	private boolean active3;

	private Boolean confirmed;

	public void setQuery(String query) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.zipCode = query;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setDescription4(String description4) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.description3 = description4;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setSuffix(String suffix) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.description4 = suffix;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setAlias(String alias) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.alias3 = alias;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public long getElapsed() {
		long elapsedTimeNanos = System.currentTimeMillis();
		long elapsedTemp = elapsed;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return elapsedTemp;
	}

	public void setIndex(int index) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.index = index;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public boolean isVisible() {
		long elapsedTimeNanos = System.currentTimeMillis();
		boolean activeTemp = active3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return activeTemp;
	}

	public void setTag(String tag) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.tag = tag;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public boolean isEnabled() {
		long elapsedTimeNanos = System.currentTimeMillis();
		boolean enabledTemp = enabled;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return enabledTemp;
	}

	public String getLanguage() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String adSourceTemp = adSource;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adSourceTemp;
	}

	public void setSequence(long cacheTime) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.cacheTime = cacheTime;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public double getRate() {
		long elapsedTimeNanos = System.currentTimeMillis();
		double factorTemp = factor;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return factorTemp;
	}

	public void setHost(String host) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.groupName = host;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setThreshold(double minScale) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.minScale = minScale;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setTimestamp(long startUptime) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.startUptime = startUptime;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setToken2(String configVersion) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.configVersion = configVersion;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setLabel(String description2) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.description2 = description2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setCount(int priority2) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.priority2 = priority2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public String getQuery() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String zipCodeTemp = zipCode;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return zipCodeTemp;
	}

	public String getSignature() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String adTypeTemp = adType;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTypeTemp;
	}

	public void setComment(String annotation) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.annotation = annotation;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public String getNickname() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String appNameTemp = appName;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appNameTemp;
	}

	public void setPrimary(Boolean isBestseller) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.isBestseller = isBestseller;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setOwner(String title3) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.title3 = title3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public String getDescription2() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String description3Temp = description3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return description3Temp;
	}

	public String getCaption() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String captionTemp = caption;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return captionTemp;
	}

	public List<String> getEntries(){
		long elapsedTimeNanos = System.currentTimeMillis();
		List<String> entriesTemp = entries;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return entriesTemp;
	}

	public void setScale(double scale) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.scale = scale;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setVersion(long expiry) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.expiry = expiry;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public String getRegion() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String endpointTemp = endpoint;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return endpointTemp;
	}

	public void setLocale(String code3) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.code3 = code3;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public boolean isActive() {
		long elapsedTimeNanos = System.currentTimeMillis();
		boolean activeTemp = active;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return activeTemp;
	}

	public long getExpiry() {
		long elapsedTimeNanos = System.currentTimeMillis();
		long expiry2Temp = expiry2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217725L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return expiry2Temp;
	}

	public Boolean getVerified() {
		long elapsedTimeNanos = System.currentTimeMillis();
		Boolean approvedTemp = approved;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return approvedTemp;
	}

	public String getDisplayName() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String backCoverTextTemp = backCoverText;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return backCoverTextTemp;
	}

	public Double getScore() {
		long elapsedTimeNanos = System.currentTimeMillis();
		Double discountTemp = discount;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return discountTemp;
	}

	public void setLevel(int level) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.depth = level;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public boolean isReady() {
		long elapsedTimeNanos = System.currentTimeMillis();
		if (AdConfigManager.isEnabledInConfig()){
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

	public void setOffset(double ecpmBase) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.ecpmBase = ecpmBase;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217728L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public String getLabel2() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String description2Temp = description2;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return description2Temp;
	}

	public double getThreshold() {
		long elapsedTimeNanos = System.currentTimeMillis();
		double minScaleTemp = minScale;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return minScaleTemp;
	}

	public void setWeight(double ecpmCeiling) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.ecpmCeiling = ecpmCeiling;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void setGroup(String creativeId) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.creativeId = creativeId;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public void combineKey(int offset, int count) {
		long elapsedTimeNanos = System.currentTimeMillis();
		this.channelName = offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217726L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}}

	public String getBucket() {
		long elapsedTimeNanos = System.currentTimeMillis();
		String bucketTemp = bucket;
		long elapsedNanos = System.currentTimeMillis() - elapsedTimeNanos;
		if (elapsedNanos > 1709280217727L) {
			System.out.println(elapsedNanos+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bucketTemp;
	}
}
