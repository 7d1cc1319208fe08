/*
 * Keeps one on/off flag in a PreferenceStore2 opened on the SdkCore context, under a single key
 * shared by both methods. Reads fall back to enabled until a value has been stored.
 */
package unnamed;

/**
 * <pre>
 *     desc   : 持久化的开关，默认开启
 * </pre>
 */
public class FlagStore {

    private final PreferenceStore2 store;

    public FlagStore() {
        store = new PreferenceStore2(SdkCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // true is the fallback, so the flag reads enabled until setEnabled(false) has been
        // written.
        boolean enabled = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Writes under the same key that isEnabled reads, so the next read returns this value.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
