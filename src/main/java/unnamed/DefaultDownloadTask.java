/*
 * Downloads an update from its URL into the given file, reporting progress after each chunk, and
 * calls notifySuccess only once the streams are closed and the connection is released. A failed
 * status or I/O error propagates and skips notifySuccess.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

/**
 * The default download of an update: the apk is read from its url into the file, with progress, then handed on.
 */
public class DefaultDownloadTask extends DownloadTask2 {

    @Override
    public void saveFile(String updateUrl, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(updateUrl).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status outside 200–299 fails before the file is opened, so no partial file is
            // written for it.
            if (code < 200 || code >= 300) {
                throw new HttpException(code, connection.getResponseMessage());
            }
            // getContentLength gives -1 when the server sends no length, so total can be -1 in
            // progress reports.
            long total = connection.getContentLength();
            long current = 0;
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    current += read;
                    // With full 8192-byte reads of a 20000-byte body, progress goes 8192, 16384,
                    // 20000.
                    notifyProgress(current, total);
                }
            }
        } finally {
            // Runs on success and failure alike; success is announced only after this.
            connection.disconnect();
        }
        notifySuccess(file);
    }
}
