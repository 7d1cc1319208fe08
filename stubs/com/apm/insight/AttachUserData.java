// Stand-in for APM Insight (com.apm.insight), not served: user data attached to crash reports; the project only
// stores and lists these objects.
package com.apm.insight;

public interface AttachUserData {
}
