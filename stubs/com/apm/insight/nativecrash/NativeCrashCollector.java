// Stand-in for APM Insight's native crash collector (com.apm.insight.nativecrash), whose native library does not load
// on the JVM: no native crash is ever collected, so the count is 0.
package com.apm.insight.nativecrash;

public class NativeCrashCollector {
    public static int li1llI1ll() {
        return 0;
    }
}
