// Stand-in for Volcengine OneKit (com.volcengine.onekit), not served: the analytics service type (methods named as
// the project's implementation writes them).
package com.volcengine.onekit.service;

import android.os.Bundle;

import org.json.JSONObject;

public interface Analytics {
    void illIIl(String event, JSONObject params);

    void li1llI1ll(String event, Bundle params);
}
