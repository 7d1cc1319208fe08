package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AccountRecord extends AdInfo4 {
  private String caption;
  private String description3;
  private String address2;
  private String title2;
  private JSONObject extraData;
  private String cacheCode;
  private String groupName;
  private String appId2;
  private long expireTime;
  private long expiry2;
  private List<String> tags;
  private double discountRate = -1;
  private Boolean consent = null;

  private long startUptime;

  public static final int RETRY_LIMIT = 3;


  public void setDescription2(String description2) {
    long startMillis = System.currentTimeMillis();
    this.cacheCode = description2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setTags(List<String> tags2) {
    long startMillis = System.currentTimeMillis();
    this.tags = tags2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getResult() {
    long startMillis = System.currentTimeMillis();
    String res = appId2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }

  public void setPayload(JSONObject payload) {
    long startMillis = System.currentTimeMillis();
    this.extraData = payload;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setTitle2(String title2) {
    long startMillis = System.currentTimeMillis();
    this.title2 = title2;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setRegion(String region) {
    long startMillis = System.currentTimeMillis();
    this.address2 = region;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public String getLabel3() {
    long startMillis = System.currentTimeMillis();
    String groupName2 = groupName;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217726L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return groupName2;
  }

  public long getStartTime() {
    long startMillis = System.currentTimeMillis();
    long timestamp = expireTime;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217725L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return timestamp;
  }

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

  public Boolean getEnabled2() {
    long startMillis = System.currentTimeMillis();
    Boolean res = this.consent;
    long endMillis = System.currentTimeMillis();
    if (endMillis - startMillis > 1709280217727L) {
      System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return res;
  }

}
