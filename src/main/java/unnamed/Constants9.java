/*
 * Holds one string constant, label, which StringDecoder produces when the nested interface
 * initializes.
 */
package unnamed;

public interface Constants9 {
    interface Strings {
        String label = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
