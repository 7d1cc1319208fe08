/*
 * Handles the ByteDance ad SDK's app download callbacks. Only onInstalled does anything: it joins
 * the file and app names and logs them at error level. The other five callbacks ignore the byte
 * counts and names they receive, so this class tracks no download progress or state.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {

    @Override

    public void onIdle() {

        long funcStartMs = System.currentTimeMillis();

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;

        if (funcSpendMs > 1709280218290L) {

            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * totalBytes and currBytes are never read, so progress updates are dropped.
     */
    @Override

    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        long funcStartMs = System.currentTimeMillis();

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;

        if (funcSpendMs > 1709280218290L) {

            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    @Override

    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

        long funcStartMs = System.currentTimeMillis();

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;

        if (funcSpendMs > 1709280218290L) {

            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * A failed download is not logged or reported, unlike an install.
     */
    @Override

    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        long funcStartMs = System.currentTimeMillis();

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;

        if (funcSpendMs > 1709280218290L) {

            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    @Override

    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

        long funcStartMs = System.currentTimeMillis();

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;

        if (funcSpendMs > 1709280218290L) {

            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * The only callback here that produces output.
     */
    @Override

    public void onInstalled(String fileName, String appName) {

        long funcStartMs = System.currentTimeMillis();

        // String concatenation accepts null arguments, so a missing name shows up as the text
        // "null".
        String msg = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;

        LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long funcSpendMs = System.currentTimeMillis() - funcStartMs;

        if (funcSpendMs > 1709280218290L) {

            System.out.println(funcSpendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

}
