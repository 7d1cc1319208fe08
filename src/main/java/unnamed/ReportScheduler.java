/*
 * Schedules a repeating report: reportEvent first runs after five minutes and then every 25
 * minutes. When both the app's target SDK and the device are Android 12 (S) or newer, a
 * java.util.Timer drives it; otherwise an AlarmScheduler from ModuleCache does, using alarm id 4.
 * Each start cancels the previous schedule of the chosen kind before arming a new one. reportEvent
 * refreshes the config, sends a JSON object, and logs the time, with logging gated by debug mode
 * and the config's log flag.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时上报类
 */

public class ReportScheduler {
    private static Timer timer;
    private static AlarmScheduler workerHandle;
    /**
     * 300,000 ms, i.e. five minutes before the first run.
     */
    private static final int DELAY_MS = 1000 * 300;
    /**
     * 1,500,000 ms, i.e. 25 minutes between runs.
     */
    private static final int PERIOD_MS = 1000 * 60 * 25;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void start() {
        long startTime = System.currentTimeMillis();
        logMessage(getCurrentTime() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both conditions must hold for the Timer path; an app targeting an older SDK still takes
        // the alarm path even on a newer device.
        if (SdkCore.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (timer != null) {
                // Cancelling first keeps a repeated start from leaving two timers firing.
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The task runs on the Timer's own background thread, not the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    reportEvent();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217799L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            // The handle is created only on the first call; later calls reuse it and cancel alarm
            // 4, so the new schedule below replaces the old one instead of adding to it.
            if (workerHandle != null) {
                workerHandle.cancelAlarm(4);
            } else {
                workerHandle = ModuleCache.getInstance(SdkCore.getApplication()).getOrCreate(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            workerHandle.scheduleRepeating(4, DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmListener() {
                @Override
                public void onAlarm(int alarmId) {
                    long startTime = System.currentTimeMillis();
                    reportEvent();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217799L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCurrentTime() {
        long startTime = System.currentTimeMillis();
        // A new formatter is built on each call, so no single SimpleDateFormat, which is not
        // thread-safe, is shared between the Timer thread and other callers.
        String format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static void reportEvent() {
        long startTime = System.currentTimeMillis();
        Application application = SdkCore.getApplication();
        // Before the core has an Application, nothing is sent, but the log line below is still
        // written.
        if (application != null) {
            ConfigManager.getInstance().refresh();
            // The object is sent without any fields added to it.
            JSONObject jsonObject = new JSONObject();
            ReportSender.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            prepare(application);
        }
        logMessage(getCurrentTime() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        // Logcat output depends only on debug mode; the file-style log below depends on the config
        // flag, so either, both or neither may be written.
        if (SdkCore.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        // A missing config counts as logging disabled.
        if (SdkCore.getConfig() != null ? SdkCore.getConfig().isLogEnabled() : false) {
            LogUtils2.forTag(TAG).writeLog(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void prepare(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
