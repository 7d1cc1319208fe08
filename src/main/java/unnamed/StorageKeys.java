/*
 * Holds two preference key strings, each decoded once when PrefKeys is initialized.
 */
package unnamed;

public class StorageKeys {
    public interface PrefKeys {
        String primaryKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        String secondaryKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
