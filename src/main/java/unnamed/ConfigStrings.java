/*
 * Holds one configuration key, decoded at runtime by StringDecoder inside the nested ConfigKeys
 * interface.
 */
package unnamed;

public interface ConfigStrings {

    interface ConfigKeys{
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
