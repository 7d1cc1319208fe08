/*
 * Carries eight request parameters, collected by RemoteQueryBuilder and read back only through
 * getters that transform them. The builder stores values; build creates a RemoteQuery with the
 * private constructor and fills it through the public static set helpers. No getter returns its
 * raw field: each passes the field, together with two freshly decoded strings, to a method of the
 * PlatformKeyManager singleton. appKey, version and channel go to getAppSecureKey; secret,
 * deviceId and userId to getAppKey; packageName to getAppPartner; region to getAppId.
 */
package unnamed;

public final class RemoteQuery {
    /**
     * Raw values as the builder supplied them; a value that was never set stays null and is still
     * passed to PlatformKeyManager by its getter.
     */
    private String appKey;
    private String secret;
    private String channel;
    private String packageName;
    private String region;
    private String version;
    private String deviceId;
    private String userId;

    /**
     * Entry point for building a query; each new builder starts with all eight fields null.
     */
    public static RemoteQueryBuilder builder() {
        long startTime = System.currentTimeMillis();
        RemoteQueryBuilder builder = new RemoteQueryBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Private, so instances come from RemoteQueryBuilder.build; their fields can still be
     * overwritten later through the public static setters.
     */
    private RemoteQuery() {
    }

    /**
     * Mutable collector for the eight values. The with methods may be called in any order and more
     * than once; the last call for a field wins.
     */
    public static class RemoteQueryBuilder {
        private String appKey;
        private String secret;
        private String channel;
        private String packageName;
        private String region;
        private String version;
        private String deviceId;
        private String userId;

        /**
         * Private, so RemoteQuery.builder is how callers obtain an instance.
         */
        private RemoteQueryBuilder() {
        }
        
        /**
         * Stores the value as given, null included, and returns this so calls can be chained.
         */
        public RemoteQueryBuilder withAppKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same pattern as withAppKey; the secret is kept as plain text until getSecret transforms
         * it.
         */
        public RemoteQueryBuilder withSecret(String secret) {
            long startTime = System.currentTimeMillis();
            this.secret = secret;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public RemoteQueryBuilder withChannel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public RemoteQueryBuilder withPackageName(String packageName) {
            long startTime = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public RemoteQueryBuilder withVersion(String version) {
            long startTime = System.currentTimeMillis();
            this.version = version;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public RemoteQueryBuilder withDeviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Same pattern as the other with methods; order relative to them does not matter.
         */
        public RemoteQueryBuilder withRegion(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public RemoteQueryBuilder withUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies each value into a new RemoteQuery. The builder is not reset, so a second build
         * returns another query with the same values.
         */
        public RemoteQuery build() {
            long startTime = System.currentTimeMillis();
            RemoteQuery query = new RemoteQuery();
            // The assignment order has no effect, because each call writes a different field.
            RemoteQuery.setDeviceId(query, deviceId);
            RemoteQuery.setAppKey(query, appKey);
            RemoteQuery.setSecret(query, secret);
            RemoteQuery.setChannel(query, channel);
            RemoteQuery.setPackageName(query, packageName);
            RemoteQuery.setRegion(query, region);
            RemoteQuery.setVersion(query, version);
            RemoteQuery.setUserId(query, userId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280223258L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return query;
        }
    }
    
    // 获取处理后的Appkey；
    public String getAppKey() {
        // Both key arguments are decoded again on every call, not cached, so each getter costs two
        // decodes plus the manager call.
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyManager.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.appKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取处理后的packageName；
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        // packageName is the only field transformed with getAppPartner.
        String result = PlatformKeyManager.getInstance().getAppPartner(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.packageName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取处理后的version；
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        // version is transformed by the same manager method as appKey and channel.
        String result = PlatformKeyManager.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.version);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取处理后的secret，
    public String getSecret() {
        long startTime = System.currentTimeMillis();
        // secret, deviceId and userId all go through getAppKey.
        String result = PlatformKeyManager.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.secret);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取处理后的deviceId，
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyManager.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取处理后的userId，
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = PlatformKeyManager.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取处理后的region，
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        // region is the only field transformed with getAppId.
        String result = PlatformKeyManager.getInstance().getAppId(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.region);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取处理后的channel，
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // channel shares getAppSecureKey with appKey and version, so those three follow the same
        // transformation rule.
        String result = PlatformKeyManager.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public static so that build can reach the private field. It returns the value just passed
     * in, not the previous one, and can also overwrite a query that is already built.
     */
    public static String setAppKey(RemoteQuery query, String appKey) {
        long startTime = System.currentTimeMillis();
        query.appKey = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Same contract as setAppKey: assigns the field and echoes the argument back.
     */
    public static String setSecret(RemoteQuery query, String secret) {
        long startTime = System.currentTimeMillis();
        query.secret = secret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    public static String setChannel(RemoteQuery query, String channel) {
        long startTime = System.currentTimeMillis();
        query.channel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static String setPackageName(RemoteQuery query, String packageName) {
        long startTime = System.currentTimeMillis();
        query.packageName = packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public static String setRegion(RemoteQuery query, String region) {
        long startTime = System.currentTimeMillis();
        query.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public static String setVersion(RemoteQuery query, String version) {
        long startTime = System.currentTimeMillis();
        query.version = version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * build calls this first, but because each setter touches only its own field, the order is not
     * required.
     */
    public static String setDeviceId(RemoteQuery query, String deviceId) {
        long startTime = System.currentTimeMillis();
        query.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Last of the eight setters; like the others it accepts null and returns what it was given.
     */
    public static String setUserId(RemoteQuery query, String userId) {
        long startTime = System.currentTimeMillis();
        query.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }
}
