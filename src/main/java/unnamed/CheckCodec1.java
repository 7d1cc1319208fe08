package unnamed;

/**
 * Small numbers derived from the device id for the push service's user properties: the value of its last character
 * (a base-36 digit), and a bucket from 0 to 99 for the whole id.
 */
public final class CheckCodec1 {

    private static final int BUCKETS = 100;

    private CheckCodec1() {
    }

    /** The character's base-36 value (0-9, a-z as 10-35); 0 for any other character. */
    public static int fromChar(char c) {
        // For example '7' gives 7 and 'z' or 'Z' gives 35; '-' gives 0, the same as '0'.
        int value = Character.digit(c, 36);
        return value < 0 ? 0 : value;
    }

    public static int fromString(String id) {
        // floorMod keeps the bucket in 0..99 even for a negative hash code. For example, a
        // hashCode of -7 gives 93.
        return id == null ? 0 : Math.floorMod(id.hashCode(), BUCKETS);
    }
}
