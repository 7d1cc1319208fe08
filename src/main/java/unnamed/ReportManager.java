/*
 * Decides whether to send a report, waits for a delay value and then either posts a debug-entered
 * ratio or loads an ad and posts its info. checkAndReport gates on canReport and then reads the
 * delay stored by onDelayChanged. If no delay has arrived yet, it sets scheduled and starts a
 * five-second timer. A delay that arrives later cancels the timer and starts the request, while an
 * expired timer takes the timeout path. Every outcome ends in postStatusEvent plus a call on the
 * main service.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ReportManager {
    /**
     * Delay value meaning no request is made; onDelayChanged and checkAndReport compare against
     * the literal -1L.
     */
    public static final long NO_DELAY = -1L;
    private static volatile ReportManager instance;
    /**
     * Delay stored by onDelayChanged while no timer is waiting; 0 means none has arrived.
     * checkAndReport reads it without clearing it, so later calls reuse the same value.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * True only while checkAndReport's timer waits for a delay; onDelayChanged and onTimerTick
     * clear it, and a later onDelayChanged then stores its delay instead of acting.
     */
    private AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * The ad currently loading; the cancel callback reads it at callback time to get its AdInfo2.
     */
    public AdComponent2 pendingRequest;
    private Disposable timerDisposable;
    /**
     * Memoized canReport result: null until the first call and not cleared anywhere in this class,
     * so later settings changes are not seen.
     */
    private Boolean cachedEnabled;

    private ReportManager() {
    }

    /**
     * Runs on an io thread when the timer expires without being disposed.
     */
    private void onTimerTick(Long elapsed) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        scheduled.set(false);
        handleNoUpdate();
    }

    public static void doPostReport(ReportManager manager, AdInfo2 info) {
        manager.postReport(info);
    }

    /**
     * Timeout path: a failed status, then onReportTimeout instead of onReportFinished.
     */
    private void handleNoUpdate() {
        postStatusEvent(false);
        ComponentManager.Companion.getInstance().getMainService().onReportTimeout();
    }

    private void onReportError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        updateState(true, false);
    }

    /**
     * Double-checked locking; the volatile field makes the unlocked first read see a fully
     * constructed instance.
     */
    public static ReportManager getInstance() {
        if (ReportManager.instance == null) {
            synchronized (ReportManager.class) {
                if (ReportManager.instance == null) {
                    ReportManager.instance = new ReportManager();
                }
            }
        }
        return ReportManager.instance;
    }

    /**
     * Shared by every outcome; a sticky post keeps the latest StatusEvent for subscribers that
     * register later.
     */
    private void postStatusEvent(boolean success) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String debugString = StringDecoder.decode(new byte[]{}, new byte[]{}) + success;
        ComponentManager.Companion.getInstance().getStatusService().refresh();
        EventBus.getDefault().postSticky(new StatusEvent(success));
    }

    /**
     * Stores the ratio as text before announcing success, e.g. 1.5 is stored as "1.5".
     */
    private void onReportSuccess(AdInfo2 info, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AppSettings.getInstance().storeBooleanPreference(true);
        AppSettings.getInstance().putPreferenceString(String.valueOf(info.getRatio()));
        updateState(true, true);
    }

    private void updateState(boolean completed, boolean success) {
        postStatusEvent(success);
        ComponentManager.Companion.getInstance().getMainService().onReportFinished(completed, success);
    }

    /**
     * Destroys and forgets the previous ad so a new request never leaves an older one loaded.
     */
    private void cancelPending() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }

    /**
     * Sends image URL, ratio, source type and title as one JSON body; the response goes to
     * onReportSuccess, a network error to onReportError.
     */
    private void postReport(AdInfo2 info) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getImageUrl());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getRatio());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getSourceType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdTitle());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugString = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
            new ConfigRequest(AppHelper.getApplication()).postJson(jsonObject,
                response -> onReportSuccess(info, response),
                error -> onReportError(error));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the body ends the run as completed but unsuccessful,
            // without sending anything.
            updateState(true, false);
        }
    }
    
    // In debug builds a manually entered ratio is reported instead of loading an ad.
    private boolean tryLocalReport() {
        if (DebugConfig.isEnabled()) {
            String expectedRatio = InformationEdit.getDebugRatio();
            // Proceeds only for a non-empty entry that differs from the decoded string.
            if (!TextUtils.isEmpty(expectedRatio) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(expectedRatio)) {
                AdInfo2 info = new AdInfo2();
                info.setImageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.setAdTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // A non-numeric entry such as "abc" returns false, so startRequest falls back
                    // to loading a real ad.
                    info.setRatio(Double.parseDouble(expectedRatio));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                postReport(info);
                return true;
            }
        }
        return false;
    }

    private void startRequest(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tryLocalReport()) {
            return;
        }
        cancelPending();
        AdRequest2 request = new AdRequest2();
        request.setContext(AppHelper.getApplication());
        // The delay travels as the request's source text, e.g. 3000 becomes "3000".
        request.setSource(String.valueOf(delay));
        pendingRequest = ComponentManager.Companion.getInstance().getAdService().createAd(request);
        // The report is sent from the cancel callback, using whatever info the ad holds; a message
        // callback ends the run as failed.
        pendingRequest.setCallback(new AdEventListenerAdapter() {
            @Override public void onCancel() {
                super.onCancel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Read from the field rather than captured, so if it was cleared, or the ad has no
                // info, the run ends completed but unsuccessful.
                AdComponent2 current = pendingRequest;
                if (current == null) {
                    updateStateStatic(ReportManager.this, true, false);
                    return;
                }
                AdInfo2 info = current.getAdInfo();
                if (info == null) {
                    updateStateStatic(ReportManager.this, true, false);
                    return;
                }
                doPostReport(ReportManager.this, info);
            }

            @Override public void onMessage(String message) {
                super.onMessage(message);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                updateStateStatic(ReportManager.this, true, false);
            }
        });
        pendingRequest.load();
    }

    /**
     * Checks in order: without agreement it is false; a due reminder makes it true; otherwise it
     * is true only when the account ID is empty and the flag is not disabled. For example, agreed,
     * no reminder and account "abc" gives false.
     */
    public boolean canReport() {
        if (cachedEnabled == null) {
            if (!AppSettings.getInstance().isAgreedAndNotBlocked()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEnabled = Boolean.FALSE;
                return false;
            }
            if (AppSettings.getInstance().isReminderDue()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEnabled = Boolean.TRUE;
                return true;
            }
            if (TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getAccountId()) && !AppSettings.getInstance().isFlagDisabled()) {
                cachedEnabled = Boolean.TRUE;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedEnabled = Boolean.FALSE;
            }
        }
        return cachedEnabled.booleanValue();
    }

    // Falls back to the no-update path if no delay arrives within five seconds.
    private void scheduleDelayed() {
        // subscribeOn and observeOn both use io, so onTimerTick never runs on the caller's thread.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(elapsed -> onTimerTick(elapsed));
    }
    
    public static void updateStateStatic(ReportManager manager, boolean completed, boolean success) {
        manager.updateState(completed, success);
    }

    /**
     * If a timer is waiting, the delay resolves it at once: -1 ends the run as not completed, and
     * any other value, e.g. 2000, calls startRequest(2000). With no timer waiting, the value is
     * only stored for the next checkAndReport.
     */
    public void onDelayChanged(long delay) {
        if (scheduled.get()) {
            scheduled.set(false);
            disposeTimer();
            if (delay != -1L) {
                startRequest(delay);
            } else {
                updateState(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    /**
     * The field stays set after disposal, and disposing an already disposed timer again has no
     * effect.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public void checkAndReport() {
        if (canReport()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugString = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long pending = pendingDelay.get();
            // 0 means no delay arrived yet, so wait up to five seconds for onDelayChanged. -1 ends
            // without a request, and any other value starts one immediately.
            if (pending == 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                scheduled.set(true);
                scheduleDelayed();
            } else if (pending == -1L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                scheduled.set(false);
                updateState(false, false);
            } else {
                scheduled.set(false);
                startRequest(pending);
            }
        } else {
            // A refused run still notifies listeners, as not completed and not successful.
            scheduled.set(false);
            updateState(false, false);
        }
    }
}
