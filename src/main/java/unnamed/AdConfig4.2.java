package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdConfig4 {
    public abstract String getPlatformName();

    private volatile boolean paused;
    public boolean enabled = true;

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
