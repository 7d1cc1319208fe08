/*
 * Storage contract for download records: finding an id by URL and inserting a FileDownloadModel.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadStore {
    int findId(String fileUrl, int value);
    boolean insert(FileDownloadModel downloadModel);
}
