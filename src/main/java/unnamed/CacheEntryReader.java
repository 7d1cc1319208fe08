/*
 * Opens a cached HTTP response body for a URL. Each cache entry is a header file named key.0 and a
 * body file named key.1, where the key is the MD5 hex of the URL. The header is scanned for a gzip
 * Content-Encoding, and the body is returned either raw or through an Okio gzip decoder. Null
 * means an empty URL, a missing file or a read failure.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class CacheEntryReader {
    private static final int PLAIN_FLAG = 0;
    private static final int GZIP_FLAG = 1;

    public static InputStream openCache(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // MD5 hex is 32 lowercase hex characters, so a URL maps to two files named with those 32
        // characters plus .0 and .1.
        String key = ByteString.encodeUtf8(url.toString()).md5().hex();
        File headerFile = new File(cacheDir.getAbsolutePath(), key + ".0");
        File bodyFile = new File(cacheDir.getAbsolutePath(), key + ".1");
        if (!headerFile.exists() || !bodyFile.exists()) {
            return null;
        }

        try {
            String line;
            BufferedReader reader = new BufferedReader(new FileReader(headerFile), 1024);

            int gzipFlag = PLAIN_FLAG;
            while ((line = reader.readLine()) != null) {
                // A plain, case-sensitive substring test on each line. A header written as
                // content-encoding: gzip would not match, and the body would be returned still
                // compressed.
                if (line.contains("Content-Encoding") && line.contains("gzip")) {
                    gzipFlag = GZIP_FLAG;
                    break;
                }
            }
            reader.close();

            FileInputStream inputStream = new FileInputStream(bodyFile);
            if (gzipFlag == PLAIN_FLAG) {
                return inputStream;
            } else {
                inputStream.close();
                Source bodySource = Okio.source(bodyFile);
                GzipSource gzipSource = new GzipSource(bodySource);
                // The caller owns the returned stream and must close it.
                return Okio.buffer(gzipSource).inputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
