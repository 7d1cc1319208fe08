/*
 * Opens a named MMKV store through MmkvHelper.getKvStore and returns it unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class StoreProvider {
    public static MMKV openStore(String name) {
        long l = System.currentTimeMillis();
        MMKV store = MmkvHelper.getKvStore(name);
        l = System.currentTimeMillis() - l;
        if (l > 1709280217772L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store;
    }
}
