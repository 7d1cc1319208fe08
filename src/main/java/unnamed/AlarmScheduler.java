/*
 * Schedules numbered alarms through AlarmManager and hands them to listeners through a broadcast
 * receiver that this object registers for its own action string. Each schedule call builds a
 * broadcast PendingIntent keyed by the alarm id, arms it, and records an AlarmInfo in alarms under
 * that id. When the broadcast arrives, AlarmReceiver looks the id up, drops a one-shot entry or
 * re-arms a repeating one, then calls the listener. cancelAlarm and hasAlarm consult only that
 * map, so they see only ids scheduled through this instance.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Intent extra key under which both schedule methods store the alarm id.
     */
    private static final String ALARM_ID_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Equals the -1 default onReceive uses when an intent carries no id extra; that lookup misses
     * unless a caller scheduled id -1.
     */
    public static final int INVALID_ID = -1;

    /**
     * Callback for a fired alarm; it receives the id the alarm was scheduled with.
     */
    public interface AlarmListener {
        void onAlarm(int alarmId);
    }

    /**
     * Per-id record kept in alarms: the PendingIntent needed to cancel or re-arm, the listener,
     * and, for repeating alarms, the interval used to compute the next run.
     */
    public class AlarmInfo {
        public PendingIntent pendingIntent;
        public AlarmListener callback;
        public boolean repeating;
        public long intervalMillis;
        public int type;

        public AlarmInfo(PendingIntent pendingIntent, AlarmListener callback, boolean repeating, int type, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = intervalMillis;
        }
    }

    /**
     * Registered for the scheduler's action in the constructor; with no handler given, Android
     * runs its onReceive on the main thread.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the auto-tracking helper before it is handled here.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            if (AlarmScheduler.this.action.equals(action)) {
                // The key must match the one written under ALARM_ID_EXTRA when scheduling,
                // otherwise the id comes back as -1 and the lookup misses.
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                AlarmInfo alarmInfo = alarms.get(id);
                if (alarmInfo != null) {
                    // One-shot entries are removed before the listener runs, so hasAlarm(id) is
                    // already false inside onAlarm and the listener may schedule the same id
                    // again.
                    if (!alarmInfo.repeating) {
                        alarms.remove(id);
                    } else {
                        // The next run is measured from when this broadcast is handled, so with
                        // interval 60000 a broadcast handled at time T is next due at T + 60000;
                        // below API 23 nothing is re-armed here, and any exception is ignored.
                        try {
                            // re-arm the next run of a repeating alarm
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmInfo.intervalMillis, alarmInfo.pendingIntent);
                            }
                        }catch (Throwable e){
                        }
                    }
                    // Reached for both kinds of alarm, after the map has been updated.
                    alarmInfo.callback.onAlarm(id);
                }
            }
        }
    }

    private Context context;
    /**
     * Broadcast action shared by every alarm of this instance; the id extra, not the action, tells
     * alarms apart.
     */
    private String action;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Active alarms by id; written by the schedule methods and cancelAlarm, read and trimmed by
     * the receiver.
     */
    private SparseArray<AlarmInfo> alarms = new SparseArray<>();

    /**
     * Registers the receiver straight away, so broadcasts for action are handled from construction
     * on; the context is kept for building PendingIntents.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = ((AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so other apps cannot send to
            // it; the intents built below also name this package.
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Arms the first run delayMillis from now; on API 23 and up this is a single exact alarm that
     * the receiver re-arms after each run. A null listener throws, while any other failure is
     * printed and leaves no entry, since put is the last step.
     */
    public void scheduleRepeating(int alarmId, long delayMillis, long intervalMillis, boolean allowWhileIdle, AlarmListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(ALARM_ID_EXTRA, alarmId);
            intent.setPackage(context.getPackageName());
            // Request code alarmId keeps the PendingIntents of different ids apart;
            // FLAG_UPDATE_CURRENT makes scheduling the same id again replace the extras of the
            // existing one.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pi = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long scheduledTime = System.currentTimeMillis() + delayMillis;
            int type = allowWhileIdle ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // Below API 23 a window or repeating platform alarm is set instead, with
            // intervalMillis passed as the last time argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduledTime, pi);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, scheduledTime, intervalMillis, pi);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, scheduledTime, intervalMillis, pi);
            }
            // Stored as repeating, so the receiver keeps the entry and re-arms it; this record
            // replaces any earlier one for the same id.
            alarms.put(alarmId, new AlarmInfo(pi, listener, true, type, intervalMillis));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unknown ids are ignored; a known one is cancelled with its stored PendingIntent and removed
     * from the map.
     */
    public void cancelAlarm(int alarmId) {
        AlarmInfo alarmInfo = alarms.get(alarmId);
        if (alarmInfo != null) {
            alarmManager.cancel(alarmInfo.pendingIntent);
            alarms.remove(alarmId);
        }
    }

    /**
     * Arms one alarm delayMillis from now; for example, delay 5000 with allowWhileIdle true sets
     * RTC_WAKEUP at now + 5000, while false sets RTC, which does not wake the device and fires
     * when it next wakes. Errors follow the same rules as in scheduleRepeating.
     */
    public void scheduleOnce(int alarmId, long delayMillis, boolean allowWhileIdle, AlarmListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(ALARM_ID_EXTRA, alarmId);
            intent.setPackage(context.getPackageName());
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pi = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long scheduledTime = System.currentTimeMillis() + delayMillis;
            int type = allowWhileIdle ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, scheduledTime, pi);
            // Marked non-repeating, so the receiver drops the entry when it fires; the receiver
            // reads no interval for one-shot alarms.
            alarms.put(alarmId, new AlarmInfo(pi, listener, false, 0, 0L));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True from a successful schedule call until cancelAlarm, or the firing of a one-shot alarm,
     * removes the entry.
     */
    public boolean hasAlarm(int alarmId) {
        AlarmInfo alarmInfo = alarms.get(alarmId);
        return alarmInfo != null;
    }

    /**
     * Cancels each stored PendingIntent with AlarmManager, walking the SparseArray by index.
     */
    public void cancelAll() {
        for (int i = 0; i < alarms.size(); i++) {
            AlarmInfo alarmInfo = alarms.valueAt(i);
            alarmManager.cancel(alarmInfo.pendingIntent);
        }
    }



}
