// Stand-in for APM Insight (com.apm.insight), not served: a crash filter; the project only stores it.
package com.apm.insight;

public interface ICrashFilter {
}
