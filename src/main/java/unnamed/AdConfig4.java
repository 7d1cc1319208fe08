package unnamed;

import java.util.List;
import android.app.Activity;
import android.content.Context;

public class AdConfig4 {

    public interface StatusCode {

        int CODE_OK = 200;

        int CODE_TIMEOUT = -2;

        int CODE_FAILED = -1;

        int CODE_SERVER_ERROR = 500;
    }

    public String appId;
    public String slotId;
    public List<String> keywords;
    public long timeoutMillis;

    public boolean loaded;


    public boolean autoPlay = true;
    public Boolean enabled;

    public boolean skipEnabled;

    public int maxCount = 1;

    public int errorCode;

    public int retryCount;

    public TimingInfo adInfo;

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        if (null != enabled) {
            boolean result = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217790L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = autoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217790L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public abstract String getPlatformName();

    private volatile boolean paused;

    public void reportResult(boolean result) {
        long start = System.currentTimeMillis();
        Logger3.warn(null, this.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean isPaused = this.paused;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isPaused;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    public void setParam(String param) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlatformCode() {
        long start = System.currentTimeMillis();
        String platformName = this.getPlatformName();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return platformName;
    }

    @Deprecated
    public boolean isAvailable(int value) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public int getErrorCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public void pause() {
        long start = System.currentTimeMillis();
        this.paused = true;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long start = System.currentTimeMillis();
        this.paused = false;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isValid(int value) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public abstract void doLoad(Context context, AppConfig2 config);

    public void loadAd(Context context, AppConfig2 p_config, AdConfig4.Callback2 p_callback) {
        long currentTimeMillis = System.currentTimeMillis();
        doLoad(context, p_config);
        if (p_callback != null) {
            p_callback.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Callback2 {
        void onResult(boolean success, String message);
    }
}
