/*
 * Downloads a URL to a local file, returning at once when the file's length already equals the
 * server's Content-Length. Otherwise it writes into a temp file, resuming by byte range when the
 * server advertises "Accept-Ranges: bytes", and reports progress about once per second. When the
 * stream ends, the temp file replaces the target and success is reported. saveFile sets the shared
 * fields connection, targetFile, totalLength and tempFile in that order, and the private helpers
 * rely on them being set.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class ResumableDownloader extends DownloadTask2 {

    private HttpURLConnection connection;
    private File tempFile;
    private File targetFile;
    private long totalLength;

    /**
     * The target is deleted first so the temp file can be renamed into its place before success is
     * reported.
     */
    private void finishDownload() {
        targetFile.delete();
        tempFile.renameTo(targetFile);
        notifySuccess(targetFile);
    }

    /**
     * Applied to both the first connection and the ranged one, so each uses GET and a 10-second
     * connect timeout; it must run before connect().
     */
    private void setupConnection() throws IOException {
        connection.setRequestProperty("Content-Type",
                "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(10*1000);
    }

    private void createTempFile() {
        tempFile = new File(String.format("",
        targetFile.getAbsolutePath(), totalLength));
    }

    private boolean isDownloaded() {
        // getContentLength gives -1 when the size is unknown, so the totalLength > 0 test means an
        // unknown size never counts as already downloaded.
        return (this.targetFile.length() == this.totalLength) && (this.totalLength > 0);
    }

    private FileOutputStream openOutputStream(URL url)
        throws IOException {
        String header = this.connection.getHeaderField("Accept-Ranges");
        boolean areResumable = (!TextUtils.isEmpty(header)) && (header.startsWith("bytes"));

        // Resuming replaces the first connection. For example, with 4096 bytes already in the temp
        // file and totalLength 10000, it asks for "bytes=4096-10000" and appends to the temp file.
        if (areResumable) {
            long startPosition = this.tempFile.length();
            this.connection.disconnect();

            this.connection = ((HttpURLConnection) url.openConnection());
            this.connection.setRequestProperty("RANGE", "bytes=" + startPosition + "-" + this.totalLength);
            setupConnection();
            this.connection.connect();
            int responseCode = this.connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                throw new HttpException(responseCode, this.connection.getResponseMessage());
            }

            return new FileOutputStream(this.tempFile, true);
        }

        // Without range support the first connection is reused and the temp file is rewritten from
        // the start.
        this.tempFile.delete();

        return new FileOutputStream(this.tempFile, false);
    }

    @Override
    public void saveFile(String uri, File localFile) throws Exception {

        targetFile = localFile;

        URL url = new URL(uri);
        connection = (HttpURLConnection) url.openConnection();

        setupConnection();
        connection.connect();

        int responseCode = this.connection.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            this.connection.disconnect();
            throw new HttpException(responseCode, this.connection.getResponseMessage());
        }

        // getContentLength returns an int and is -1 when the server sends no length.
        totalLength = this.connection.getContentLength();

        if (isDownloaded()) {
            connection.disconnect();
            connection = null;
            notifySuccess(targetFile);
            return;
        }

        createTempFile();

        FileOutputStream outputStream = openOutputStream(url);

        // Starts at the temp file's size so progress includes bytes kept from an earlier attempt;
        // after a fresh start this is 0.
        long received = tempFile.length();
        InputStream inputStream = connection.getInputStream();
        byte[] buffer = new byte[8192];
        long lastTime = System.currentTimeMillis();
        int len;

        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
            received += len;

            long nowTime = System.currentTimeMillis();
            // Throttles progress callbacks to at most about one per second; bytes that arrive
            // after the last tick are not reported before success.
            if(nowTime - lastTime > 1000){
                notifyProgress(received, totalLength);
                lastTime = System.currentTimeMillis();
            }
        }

        connection.disconnect();
        outputStream.close();

        connection = null;
        finishDownload();
    }

}
