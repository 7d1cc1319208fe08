/*
 * Holds a request's settings in twelve fields: five flags that the builder turns on by default, a
 * secure flag it leaves off, an int timeout, a name and four listener or callback references.
 * Callers get a Builder from newBuilder with a fixed name, chain with* calls that each store one
 * value and return the same builder, then call build. build makes an empty instance and copies
 * every builder field into it through the static set* methods, each of which assigns one field and
 * returns the value it stored. The getters only read fields, nothing checks ranges or nulls, and
 * the public set* methods can still change an instance after it is built.
 */
package unnamed;

public final class RequestConfig {
  private boolean async;
  private boolean cacheable;
  private boolean compressed;
  private VideoListener converter;
  private AdEventListener4 executor;
  private ResultListener3 listener;
  private boolean logging;
  /**
   * Copied from the builder's final name field, so it is null if newBuilder was given null.
   */
  private String name;

  private MapCallback policy;
  private boolean secure;
  private boolean persistent;
  /**
   * Neither this class nor the builder assigns a default, so a timeout that was never set reads as
   * 0; no range is enforced.
   */
  private int timeout;

  /**
   * Public route to the private no-arg constructor; arg is never read, which is why build can pass
   * null. The new instance has false flags, a 0 timeout and null references until the set* calls
   * fill them.
   */
  public RequestConfig(AccessTag arg) {
    this();
  }

  /**
   * Static so that build can fill a fresh instance field by field; it assigns the flag and returns
   * that same value. config must be non-null, or the assignment throws NullPointerException.
   */
  public static boolean setCacheable(RequestConfig config, boolean cacheable) {
    long timestampMillis = System.currentTimeMillis();
    config.cacheable = cacheable;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return cacheable;
  }

  /**
   * The only public way to start a builder from just a name; it passes a null tag, which the
   * two-argument constructor ignores. The name is fixed from here on because Builder.name is
   * final.
   */
  public static Builder newBuilder(String name) {
    long timestampMillis = System.currentTimeMillis();
    Builder result = new Builder(name, null);
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Same pattern as setCacheable: one assignment on config, then the stored value is returned.
   */
  public static boolean setPersistent(RequestConfig config, boolean persistent) {
    long timestampMillis = System.currentTimeMillis();
    config.persistent = persistent;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return persistent;
  }

  /**
   * Stores the reference as given and returns it; the object itself is not copied, so caller and
   * config share it.
   */
  public static ResultListener3 setListener(RequestConfig config, ResultListener3 listener) {
    long timestampMillis = System.currentTimeMillis();
    config.listener = listener;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return listener;
  }

  /**
   * Accepts null or empty names without checking; the value is returned unchanged.
   */
  public static String setName(RequestConfig config, String name) {
    long timestampMillis = System.currentTimeMillis();
    config.name = name;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return name;
  }

  /**
   * Stores the reference as given and returns it; a null here simply leaves the config without
   * one.
   */
  public static AdEventListener4 setExecutor(RequestConfig config, AdEventListener4 executor) {
    long timestampMillis = System.currentTimeMillis();
    config.executor = executor;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return executor;
  }

  /**
   * Stores the reference as given and returns it, with no null check.
   */
  public static VideoListener setConverter(RequestConfig config, VideoListener converter) {
    long timestampMillis = System.currentTimeMillis();
    config.converter = converter;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return converter;
  }

  /**
   * Any int is accepted, including zero or negative values; the stored value is returned.
   */
  public static int setTimeout(RequestConfig config, int timeout) {
    long timestampMillis = System.currentTimeMillis();
    config.timeout = timeout;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return timeout;
  }

  public static boolean setLogging(RequestConfig config, boolean logging) {
    long timestampMillis = System.currentTimeMillis();
    config.logging = logging;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return logging;
  }

  /**
   * Stores the reference as given and returns it, with no null check.
   */
  public static MapCallback setPolicy(RequestConfig config, MapCallback policy) {
    long timestampMillis = System.currentTimeMillis();
    config.policy = policy;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return policy;
  }

  public static boolean setAsync(RequestConfig config, boolean async) {
    long timestampMillis = System.currentTimeMillis();
    config.async = async;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return async;
  }

  public static boolean setSecure(RequestConfig config, boolean secure) {
    long timestampMillis = System.currentTimeMillis();
    config.secure = secure;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return secure;
  }

  public static boolean setCompressed(RequestConfig config, boolean compressed) {
    long timestampMillis = System.currentTimeMillis();
    config.compressed = compressed;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return compressed;
  }

  /**
   * Returns the name copied in by build, which cannot differ from the builder's unless setName was
   * called afterwards.
   */
  public String getName() {
    long timestampMillis = System.currentTimeMillis();
    String result = this.name;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * True by default when built, because the builder starts persistent as true.
   */
  public boolean isPersistent() {
    long timestampMillis = System.currentTimeMillis();
    boolean result = this.persistent;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Null unless withPolicy or setPolicy supplied a value.
   */
  public MapCallback getPolicy() {
    long timestampMillis = System.currentTimeMillis();
    MapCallback result = this.policy;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * True by default when built, because the builder starts async as true.
   */
  public boolean isAsync() {
    long timestampMillis = System.currentTimeMillis();
    boolean result = this.async;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  public boolean isCompressed() {
    long timestampMillis = System.currentTimeMillis();
    boolean result = this.compressed;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Returns 0 when withTimeout was never called, for example newBuilder("a").build().getTimeout()
   * gives 0.
   */
  public int getTimeout() {
    long timestampMillis = System.currentTimeMillis();
    int result = this.timeout;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Null unless withExecutor or setExecutor supplied a value.
   */
  public AdEventListener4 getExecutor() {
    long timestampMillis = System.currentTimeMillis();
    AdEventListener4 result = this.executor;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * False by default; it is the only flag the builder does not start as true.
   */
  public boolean isSecure() {
    long timestampMillis = System.currentTimeMillis();
    boolean result = this.secure;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * True by default when built, because the builder starts cacheable as true.
   */
  public boolean isCacheable() {
    long timestampMillis = System.currentTimeMillis();
    boolean result = this.cacheable;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Null unless withListener or setListener supplied a value.
   */
  public ResultListener3 getListener() {
    long timestampMillis = System.currentTimeMillis();
    ResultListener3 result = this.listener;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  public VideoListener getConverter() {
    long timestampMillis = System.currentTimeMillis();
    VideoListener result = this.converter;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * True by default when built, because the builder starts logging as true.
   */
  public boolean isLogging() {
    long timestampMillis = System.currentTimeMillis();
    boolean result = this.logging;
    long delta = System.currentTimeMillis() - timestampMillis;
    if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * Leaves every field at its Java default; build then overwrites all twelve.
   */
  private RequestConfig() {
  }

  /**
   * Collects settings before a RequestConfig exists. Defaults: cacheable, compressed, persistent,
   * logging and async start true, secure starts false, timeout starts 0 and the four references
   * start null, so newBuilder("a").build() gives isAsync() true and isSecure() false.
   */
  public static class Builder {
    private boolean cacheable = true;
    private VideoListener converter;
    private boolean compressed = true;
    private boolean persistent = true;
    private ResultListener3 listener;
    private boolean logging = true;
    private final String name;
    private MapCallback policy;
    private boolean secure = false;
    private int timeout;
    private boolean async = true;
    private AdEventListener4 executor;

    /**
     * Public form that ignores arg and delegates to the private name-only constructor.
     */
    public Builder(String name, AccessTag arg) {
      this(name);
    }

    /**
     * Each with* method overwrites one field and returns this, so calls chain and a later call for
     * the same setting replaces an earlier one.
     */
    public Builder withAsync(boolean async) {
      long timestampMillis = System.currentTimeMillis();
      this.async = async;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withPolicy(MapCallback policy) {
      long timestampMillis = System.currentTimeMillis();
      this.policy = policy;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223279L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withTimeout(int timeout) {
      long timestampMillis = System.currentTimeMillis();
      this.timeout = timeout;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    /**
     * Copies all twelve builder fields into a new instance; the order of the set calls has no
     * effect because each writes a different field. Calling build twice yields two separate
     * instances holding the same references, and with* calls made after build do not change an
     * instance already returned.
     */
    public RequestConfig build() {
      long timestampMillis = System.currentTimeMillis();
      // Goes through the AccessTag constructor because the no-arg one is private; null works since
      // the tag is never read.
      RequestConfig result = new RequestConfig(null);
      RequestConfig.setListener(result, listener);
      RequestConfig.setExecutor(result, executor);
      RequestConfig.setCompressed(result, compressed);
      RequestConfig.setAsync(result, this.async);
      RequestConfig.setLogging(result, this.logging);
      RequestConfig.setCacheable(result, cacheable);
      RequestConfig.setPersistent(result, this.persistent);
      RequestConfig.setTimeout(result, this.timeout);
      RequestConfig.setSecure(result, this.secure);
      RequestConfig.setName(result, name);
      RequestConfig.setPolicy(result, policy);
      RequestConfig.setConverter(result, converter);
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return result;
    }

    public Builder withPersistent(boolean persistent) {
      long timestampMillis = System.currentTimeMillis();
      this.persistent = persistent;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withCacheable(boolean cacheable) {
      long timestampMillis = System.currentTimeMillis();
      this.cacheable = cacheable;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withConverter(VideoListener converter) {
      long timestampMillis = System.currentTimeMillis();
      this.converter = converter;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223279L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withCompressed(boolean compressed) {
      long timestampMillis = System.currentTimeMillis();
      this.compressed = compressed;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withExecutor(AdEventListener4 executor) {
      long timestampMillis = System.currentTimeMillis();
      this.executor = executor;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withListener(ResultListener3 listener) {
      long timestampMillis = System.currentTimeMillis();
      this.listener = listener;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223279L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withLogging(boolean logging) {
      long timestampMillis = System.currentTimeMillis();
      this.logging = logging;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    public Builder withSecure(boolean secure) {
      long timestampMillis = System.currentTimeMillis();
      this.secure = secure;
      long delta = System.currentTimeMillis() - timestampMillis;
      if (delta > 1709280223280L) System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return this;
    }

    /**
     * The only place name is assigned; being final, it stays the same for every instance this
     * builder produces.
     */
    private Builder(String name) {
      this.name = name;
    }
  }
}
