/*
 * Declares twelve string constants, each built once by StringDecoder.decode from a pair of byte
 * arrays when the interface is first initialized. As interface fields, they are implicitly public,
 * static and final.
 */
package unnamed;

public interface ConfigKeys2 {
    /**
     * Because each value comes from a method call, these are not compile-time constants. Code that
     * uses them reads them from this interface at run time instead of having them inlined.
     */
    String KEY_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
