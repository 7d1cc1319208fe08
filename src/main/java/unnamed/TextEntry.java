/*
 * Mutable key and value pair of strings. Both fields start as empty strings, but the constructor
 * assigns whatever is passed, so those defaults never survive construction. Each accessor times
 * its own field access and prints only above a fixed threshold.
 */
package unnamed;

public class TextEntry {
    private String key = "";
    private String value = "";

    /**
     * Nothing is checked: passing null stores null, and getKey or getValue then returns null.
     */
    public TextEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long start = System.currentTimeMillis();
        String str = this.key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites the key with any string, null included.
     */
    public void setKey(String str) {
        long start = System.currentTimeMillis();
        this.key = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String str) {
        long start = System.currentTimeMillis();
        this.value = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String str = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
