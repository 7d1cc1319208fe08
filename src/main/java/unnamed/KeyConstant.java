/*
 * Holds one string constant, decoded by StringDecoder when the interface initializes.
 */
package unnamed;

public interface KeyConstant {
    String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
