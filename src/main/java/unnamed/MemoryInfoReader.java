/*
 * Builds a text block with one line of JVM heap figures from Runtime and, when the activity
 * service is available, a second line of the device's memory figures.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Describes the device's and the process' memory for a crash report.
 */
public class MemoryInfoReader {

    private final Context context;

    public MemoryInfoReader(Context context) {
        this.context = context;
    }

    public String describeMemory() {
        StringBuilder sb = new StringBuilder();
        Runtime runtime = Runtime.getRuntime();
        // Sizes are bytes divided by 1024 with the remainder dropped, e.g. 1,049,599 bytes prints
        // as 1024KB.
        sb.append("jvm max=").append(runtime.maxMemory() / 1024).append("KB")
                .append(" total=").append(runtime.totalMemory() / 1024).append("KB")
                .append(" free=").append(runtime.freeMemory() / 1024).append("KB");
        // Any failure in the system query is swallowed, so the result then holds only the JVM
        // line.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                sb.append("\nsystem avail=").append(info.availMem / 1024).append("KB")
                        .append(" total=").append(info.totalMem / 1024).append("KB")
                        .append(" threshold=").append(info.threshold / 1024).append("KB")
                        .append(" low=").append(info.lowMemory);
            }
        } catch (Throwable ignored) {
        }
        return sb.toString();
    }
}
