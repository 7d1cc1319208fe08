// Stand-in for APM Insight (com.apm.insight), not served: gives extra files for a crash and hears of uploaded files.
package com.apm.insight;

import java.io.File;
import java.util.List;

public interface CrashInfoCallback {
    File[] crashFileList(CrashType crashType);

    void onFileUpload(List<File> files);
}
