/*
 * Gives a loader whose only data is the name passed to its constructor, reported back as its
 * platform name; it never reports itself available or valid, and its load step does nothing.
 */
package unnamed;

import android.content.Context;

public class NamedAdSlot extends AdLoaderBase {

    /**
     * Set once by the constructor and returned unchanged by getPlatformName; it stays null if null
     * was passed in.
     */
    private String name;


    public NamedAdSlot(String name) {
        this.name = name;
    }

    /**
     * Returns false for every flag value.
     */
    @Override
    public boolean isAvailable(int flag) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3> 1709280217718L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getPlatformName() {
        long l = System.currentTimeMillis();
        String str = name;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3> 1709280217718L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Like isAvailable, returns false whatever flag is passed.
     */
    @Override
    public boolean isValid(int flag) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3> 1709280217718L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Ignores both the context and the config and starts no load.
     */
    @Override
    public void doLoad(Context context, AdConfig5 config) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3> 1709280217718L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
