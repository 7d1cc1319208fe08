/*
 * Sends one analytics event carrying a timestamp and an integer code, meant to run on another
 * thread or executor through Runnable. run checks the timestamp and calls sendReport, which fills
 * a JSONObject, logs both values and passes the object to the shared AnalyticsReporter instance.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 implements Runnable {
    private final long timestamp;

    private final int code;

    public EventReporter5(long timestamp, int code) {
        this.timestamp = timestamp;
        this.code = code;
    }

    /**
     * Builds the event payload and reports it; if any put throws JSONException, the log line and
     * the tracking call that follow are skipped and only the stack trace is printed.
     */
    private void sendReport() {
        long startTime1718742tmp = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.code);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code);
            AnalyticsReporter.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long time1718742tmp = System.currentTimeMillis() - startTime1718742tmp;
        // The elapsed time of the report is printed only above this fixed threshold.
        if (time1718742tmp > 1709280217780L) {
            System.out.println(time1718742tmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime1718742tmp = System.currentTimeMillis();
        // A negative timestamp means no event at all; zero is still reported.
        if (this.timestamp >= 0) {
            sendReport();
        }

        long time1718742tmp = System.currentTimeMillis() - startTime1718742tmp;
        if (time1718742tmp > 1709280217780L) {
            System.out.println(time1718742tmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
