// Stand-in for APM Insight's file upload (com.apm.insight.k.f), not served: there is no crash server, so the files of
// each upload are kept in memory under the crash's uuid instead of being sent.
package com.apm.insight.k;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f {
    public static final Map<String, List<File>> uploads = new HashMap<>();

    public static synchronized boolean l1llll(String url, String uuid, File... files) {
        uploads.put(uuid, Arrays.asList(files));
        return true;
    }
}
