// Stand-in for APM Insight (com.apm.insight), not served: the kinds of crash.
package com.apm.insight;

public enum CrashType {
    LAUNCH, JAVA, CUSTOM_JAVA, NATIVE, ANR, DART, ALL
}
