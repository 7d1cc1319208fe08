/*
 * Assembles analytics events as JSON and sends them. newEvent returns an EventBuilder whose
 * constructor seeds the params with device fields; callers chain put, withScene and withContent,
 * then finish with send or sendNow. send goes through report and sendInternal to an
 * AnalyticsReporter instance that is fetched once and cached in a static field. sendNow instead
 * hands the params to the StatsReporter2 instance for the application. Both sends first write the
 * event name and params to the debug log when LogUtil logging is on.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker3 {
    /**
     * Set on the first send and reused afterwards; it stays null until then.
     */
    private static AnalyticsReporter sender;
    private static final String decodedText = StringDecoder.decode(new byte[0], new byte[0]);

    public static EventBuilder newEvent(String eventName) {
        long jStartTimeMillis = System.currentTimeMillis();
        EventBuilder eventBuilder = new EventBuilder(eventName);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280223274L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return eventBuilder;
    }

    /**
     * Passes the event to the cached reporter, creating the cache on first use.
     */
    private static void sendInternal(String eventName, JSONObject data) {
        long jStartTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the reporter is cached; the inner check keeps a
        // second thread that also saw null from fetching it again.
        if (sender == null) {
            synchronized (EventTracker3.class) {
                if (sender == null) {
                    sender = AnalyticsReporter.getInstance();
                }
            }
        }
        sender.trackEventWithData(eventName, data);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280223274L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Public path for callers that already hold a JSONObject and need no builder.
     */
    public static void report(String eventName, JSONObject data) {
        long jStartTimeMillis = System.currentTimeMillis();
        sendInternal(eventName, data);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280223274L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static class EventBuilder {

        private final String eventName;

        /**
         * Created per builder in the constructor and filled in place by put and the ReportParams
         * helpers.
         */
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Device fields go in first, so a later put with the same key replaces them, since
            // JSONObject.put overwrites.
            ReportParams.addDeviceParams(this);
        }

        public void send() {
            long jStartTimeMillis = System.currentTimeMillis();
            // The log message is built only when logging is on, so the params string is not
            // produced otherwise.
            if (LogUtil.isEnabled()) {
                String message = StringDecoder.decode(new byte[0], new byte[0]) + this.eventName
                        + StringDecoder.decode(new byte[0], new byte[0]) + this.params.toString()
                        + StringDecoder.decode(new byte[0], new byte[0]);
                LogUtil.printDebug(StringDecoder.decode(new byte[0], new byte[0]), JsonUtil.formatJson(message));
            }
            report(this.eventName, this.params);
            long j = System.currentTimeMillis() - jStartTimeMillis;
            if (j <= 1709280223274L) {
                return;
            }
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public EventBuilder withScene(@Nullable SceneConfig sceneConfig) {
            long jStartTimeMillis = System.currentTimeMillis();
            // A null scene leaves the params untouched and still returns the builder, so chains
            // need no null checks.
            if (sceneConfig == null) {
                long j = System.currentTimeMillis() - jStartTimeMillis;
                if (j > 1709280223274L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return this;
            }
            ReportParams.addSceneParams(this, sceneConfig);
            long j2 = System.currentTimeMillis() - jStartTimeMillis;
            if (j2 > 1709280223274L) {
                System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        public void sendNow() {
            long jStartTimeMillis = System.currentTimeMillis();
            if (LogUtil.isEnabled()) {
                String message = StringDecoder.decode(new byte[0], new byte[0]) + this.eventName
                        + StringDecoder.decode(new byte[0], new byte[0]) + this.params.toString()
                        + StringDecoder.decode(new byte[0], new byte[0]);
                LogUtil.printDebug(StringDecoder.decode(new byte[0], new byte[0]), JsonUtil.formatJson(message));
            }
            // Unlike send, this skips AnalyticsReporter and goes to StatsReporter2 for the
            // application obtained from SdkCore.
            StatsReporter2.getInstance(SdkCore.getApplication()).sendEvent(this.eventName, this.params);
            long j = System.currentTimeMillis() - jStartTimeMillis;
            if (j <= 1709280223274L) {
                return;
            }
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public EventBuilder put(@NonNull String key, @Nullable Object value) {
            long jStartTimeMillis = System.currentTimeMillis();
            // An empty or null key, or a null value, is dropped silently; the builder is returned
            // either way.
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    this.params.put(key, value);
                } catch (JSONException e) {
                    LogUtil.traceException(e);
                }
                long j = System.currentTimeMillis() - jStartTimeMillis;
                if (j > 1709280223274L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return this;
            }
            long j2 = System.currentTimeMillis() - jStartTimeMillis;
            if (j2 > 1709280223274L) {
                System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }

        public EventBuilder withContent(@Nullable ContentConfig contentConfig) {
            long jStartTimeMillis = System.currentTimeMillis();
            // Same null rule as withScene: with no content config, no fields are added.
            if (contentConfig == null) {
                long j = System.currentTimeMillis() - jStartTimeMillis;
                if (j > 1709280223274L) {
                    System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return this;
            }
            ReportParams.addContentParams(this, contentConfig);
            long j2 = System.currentTimeMillis() - jStartTimeMillis;
            if (j2 > 1709280223274L) {
                System.out.println(j2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return this;
        }
    }
}
