/*
 * Opens MMKV stores whose IDs carry a prefix built once from the current process name, so one kvId
 * can map to different stores in different processes.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class  MmkvHelper {
    private static final long SLOW_TIME = 1709280218376L;
    /**
     * Cached prefix: null until initProcessName runs, and empty when the process name lacks the
     * marker string.
     */
    private static String processName;

    public static MMKV getKvStore(String kvId) {
        long l1 = System.currentTimeMillis();
        initProcessName();
        // The prefix is joined directly to kvId, so an empty prefix leaves the ID unchanged.
        MMKV mmkv = MMKV.mmkvWithID(processName + kvId);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
        return mmkv;
    }

    private static void initProcessName(){
        long l1 = System.currentTimeMillis();
        if (processName != null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
            return;
        }
        String s = ProcessUtils.getCurrentProcessName();
        // Process names without the marker get an empty prefix.
        if (!s.contains(StringDecoder.decode(new byte[] {}, new byte[]{}))) {
            processName = "";
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
            return;
        }
        // replaceAll treats its first argument as a regular expression.
        processName = s.replaceAll(StringDecoder.decode(new byte[] {}, new byte[]{}), StringDecoder.decode(new byte[] {}, new byte[]{})) + StringDecoder.decode(new byte[] {}, new byte[]{});
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
        return;
    }
}
