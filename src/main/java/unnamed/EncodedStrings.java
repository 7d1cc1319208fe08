/*
 * Holds three string constants, each computed by StringDecoder.decode once when the interface is
 * initialized.
 */
package unnamed;

public interface EncodedStrings {
    String STRING_ONE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String STRING_TWO = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String STRING_THREE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
