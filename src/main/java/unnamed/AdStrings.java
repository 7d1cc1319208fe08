/*
 * Groups string constants in nested interfaces, each set when its interface is initialized by
 * calling StringDecoder.decode with two byte arrays. Because each initializer is a method call,
 * none of these fields is a compile-time constant, so code that reads them loads the value at
 * runtime instead of having it copied in when compiled.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so appKey and sdkKey are decoded once
 * per class loader and cannot be reassigned.
 */
public interface AdStrings {
    String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields initialize in declaration order, not by numeric suffix, so decode runs for constant18
     * first and constant08 last; ViewStrings is initialized apart from AdStrings, on first access
     * to one of its own fields.
     */
    interface ViewStrings {
        String constant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String constant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading sdkNameKey initializes only this nested interface, not the enclosing AdStrings or
     * ViewStrings.
     */
    interface SdkStrings {
        String sdkNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
