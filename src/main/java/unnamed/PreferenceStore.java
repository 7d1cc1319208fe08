/*
 * Holds one string setting. The constructor opens a KeyValueStore on SdkCore's application.
 * loadValue reads a string from that store and saveValue writes one, each under a key obtained
 * from StringDecoder at the time of the call.
 */
package unnamed;

public class PreferenceStore {

    private final KeyValueStore store;

    public PreferenceStore() {
        // The store is bound to whatever SdkCore.getApplication() returns at construction, so the
        // SDK must hold its application before a PreferenceStore is created.
        store = new KeyValueStore(SdkCore.getApplication(), StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    public String loadValue() {
        long startTime = System.currentTimeMillis();
        // Returns the stored string as KeyValueStore gives it back; this method adds no default of
        // its own.
        String value = store.getString(StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217868L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    public void saveValue(String value) {
        long startTime = System.currentTimeMillis();
        // Writes under a key decoded from the same inputs that loadValue uses.
        store.putString(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
            value
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217868L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
