// Stand-in for APM Insight's native bridge (com.apm.insight.nativecrash), whose native library does not load on the
// JVM: with no native side there is no native figure to read, so it is 0.
package com.apm.insight.nativecrash;

public class NativeImpl {
    public static long ilil(int pid) {
        return 0;
    }
}
