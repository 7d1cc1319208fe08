/*
 * Turns a base string into a two-part code and maps such codes back to tokens. buildCode joins the
 * check digit of the last character to the 41-wide block index of the last three hex characters,
 * with a separator from StringDecoder between them. findTokenFor reverses this by picking a value
 * in that block with the same check digit. containsCurrentCheck compares each part with the device
 * identifier's check digit.
 */
package unnamed;

import android.text.TextUtils;

public class CheckCodec {

    public static final int INVALID_VALUE = -1;

    public static String buildCode(String baseValue) {
        return getCheckDigit(baseValue) +  StringDecoder.decode(new byte[]{}, new byte[]{})  + decodeValue(baseValue);
    }

    public static boolean containsCurrentCheck(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        String current = String.valueOf(getIdCheckDigit());
        try {
            for (String part : code.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (current.equals(part)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        }

        return false;
    }

    public static String findTokenFor(String code) {
        String token = "";
        try {
            String[] parts = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int checkDigit = Integer.parseInt(parts[0]);
            // Block index n covers values (n-1)*41 to n*41-1, so "1f4" (500, block 13) makes the
            // scan run from 492 to 532.
            int value = (Integer.parseInt(parts[1]) - 1) * 41;
            int end = value + 41 - 1;

            // first value of the 41-wide block whose hex form ends in a matching check digit
            for (int i = value; i <= end; i++) {
                String hex = Integer.toHexString(i);
                // Any 16 consecutive values end in every hex digit, and together those map to
                // every check digit from 1 to 8, so a valid check digit always matches; 492 (hex
                // 1ec) already gives 5, the same as '4' in 1f4.
                int digit = charToDigit(hex.charAt(hex.length() - 1));
                if (digit == checkDigit) {
                    return "" + System.currentTimeMillis() + hex;
                }
            }

        } catch (Exception e) {
        }

        return token;
    }

    public static int getIdCheckDigit() {
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(AppHelper.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charToDigit(deviceId.charAt(deviceId.length()-1));
        }

        return INVALID_VALUE;
    }

    public static int getCheckDigit(String code) {
        if (!TextUtils.isEmpty(code) && code.length() >= 1) {
            return charToDigit(code.charAt(code.length()-1));
        }
        // 777 is outside the 1 to 8 range that charToDigit returns, which marks an empty input.
        return 777;
    }

    public static int decodeValue(String code) {

        try {
            if (!TextUtils.isEmpty(code) && code.length() >= 3) {
                char c1 = code.charAt(code.length()-3);
                char c2 = code.charAt(code.length()-2);
                char c3 = code.charAt(code.length()-1);
                // Example: "1ec" gives 12 + 14*16 + 256 = 492, and 492 / 41 + 1 = 13.
                return (charToNibble(c3) + charToNibble(c2) * 16 + charToNibble(c1) * 256) / 41 + 1;
            }
        } catch (Exception e) {
        }

        return 1;
    }

    public static int charToDigit(char old) {
        int c = old;

        if (c >= 'a') {
            // Maps 'a' to 10 so hex letters give their value, while digits keep their char code,
            // so '7' (55) gives 55 % 8 + 1 = 8.
            c = c - 87;
        }

        int charset = 8;
        int digit = 1;

        try {
            digit = 1 + (c % charset);
        } catch (Exception e) {
            // ignore
        }
        return digit;
    }

    public static int charToNibble(char old) {
        int c = old;

        if (c >= 'a') {
            c = c - 87;
        }

        int radix = 16;
        int digit = 1;

        try {
            digit = 0 + (c % radix);
        } catch (Exception e) {
            // ignore
        }
        return digit;
    }
}
