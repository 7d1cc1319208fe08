/*
 * Compares the device token from SdkCore with the first and second tokens in the SdkCore config
 * and with a value produced by StringDecoder, returning simple booleans. Checks combines these
 * comparisons, and isTokenAllowed also parses the token as an integer and rejects the range 61..72
 * unless the token matches the first token. Every call reads SdkCore again, so the results follow
 * later config changes. SdkCore.getDeviceToken must not return null, because equals is called on
 * it.
 */
package unnamed;

public class EnvironmentCheck {
    /**
     * Exact, case-sensitive match; a null first token in the config gives false.
     */
    public static boolean isFirstToken() {
        long time = System.currentTimeMillis();

        boolean result = SdkCore.getDeviceToken().equals(SdkCore.getConfig().getFirstToken());

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217860L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    public static boolean isSecondToken() {
        long time = System.currentTimeMillis();

        boolean result = SdkCore.getDeviceToken().equals(SdkCore.getConfig().getSecondToken());

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217860L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    public static boolean isPresetToken() {
        long time = System.currentTimeMillis();

        // Compares against the StringDecoder result rather than any config value.
        boolean result = SdkCore.getDeviceToken().equals(StringDecoder.decode(new byte[] { }, new byte[] { }));

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217860L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    public static class Checks {
        public static boolean isConfigToken() {
            long time = System.currentTimeMillis();

            String deviceToken = SdkCore.getDeviceToken();
            AdConfig5 config = SdkCore.getConfig();

            // Either config token matching gives true; the second token is checked first.
            boolean result = deviceToken.equals(config.getSecondToken()) || deviceToken.equals(config.getFirstToken());

            time = (System.currentTimeMillis() - time);
            if(time > 1709280217860L) {
                System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return result;
        }

        public static boolean isFirstOrPresetToken() {
            long time = System.currentTimeMillis();

            String deviceToken = SdkCore.getDeviceToken();
            AdConfig5 config = SdkCore.getConfig();

            // True for a first-token match or a match with the StringDecoder value.
            boolean result = deviceToken.equals(config.getFirstToken()) || deviceToken.equals(StringDecoder.decode(new byte[] { }, new byte[] { }));

            time = (System.currentTimeMillis() - time);
            if(time > 1709280217860L) {
                System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return result;
        }

        /**
         * Examples: token "65" that is not the first token gives code 65, inside 61..72, so false;
         * "73" gives true; "abc" fails to parse, code stays 0, so true; a token equal to the first
         * token gives true even if it is "65".
         */
        public static boolean isTokenAllowed() {
            long time = System.currentTimeMillis();

            String deviceToken = SdkCore.getDeviceToken();

            int code = 0;
            // Any parse failure is swallowed and leaves code at 0, which lies outside the rejected
            // range.
            try {
                code = Integer.parseInt(deviceToken);
            } catch (Exception e) {
            }

            // Checked before the range test, so a first-token match always wins.
            if(isFirstToken()) {
                time = (System.currentTimeMillis() - time);
                if(time > 1709280217860L) {
                    System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }

                return true;
            }

            if(code >= 61 && code <= 72) {
                time = (System.currentTimeMillis() - time);
                if(time > 1709280217860L) {
                    System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }

                return false;
            } else {
                time = (System.currentTimeMillis() - time);
                if(time > 1709280217860L) {
                    System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }

                return true;
            }
        }

        /**
         * Fixed to return true.
         */
        public static boolean isEnabled() {
            long time = System.currentTimeMillis();

            boolean result = true;

            time = (System.currentTimeMillis() - time);
            if(time > 1709280217860L) {
                System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return result;
        }
    }
}
