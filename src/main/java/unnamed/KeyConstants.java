/*
 * Holds four string constants. Each is produced by StringDecoder.decode when the interface is
 * first initialized.
 */
package unnamed;

public interface KeyConstants {
    String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
}
