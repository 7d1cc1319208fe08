/*
 * Sends small analytics events. reportNumber and reportFlag each pack a label and a value into a
 * JSONObject and pass it to SdkCore.reportUserEvent. reportDuration delegates to reportNumber, and
 * logStatus writes a log line before delegating to reportFlag. Every method times itself and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {


    public static void reportDuration(boolean goodPath, long delta, int slot) {
        long startRealTime = System.currentTimeMillis();
        // Forwards delta to reportNumber under a fixed label, so the event has the shape that
        // reportNumber builds.
        reportNumber(StringDecoder.decode(new byte[]{}, new byte[]{}), delta);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217863L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportNumber(String valueParam, long delta) {
        long startRealTime = System.currentTimeMillis();
        JSONObject extMetaMap = new JSONObject();
        // If a put throws, the exception is printed and the partly filled object is still reported
        // below.
        try {
            extMetaMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueParam);
            extMetaMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), delta);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.reportUserEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extMetaMap);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217863L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void logStatus(boolean goodPath, int slot, long delta) {
        long startRealTime = System.currentTimeMillis();
        // The message joins goodPath, slot and delta between fixed separators, so the log line
        // carries all three although only goodPath reaches the event.
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + goodPath
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), goodPath);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217863L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportFlag(String valueParam, boolean goodPath) {
        long startRealTime = System.currentTimeMillis();
        JSONObject extMetaMap = new JSONObject();
        // The boolean is stored as a JSON boolean, not as text, next to the label.
        try {
            extMetaMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueParam);
            extMetaMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.reportUserEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extMetaMap);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217863L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTypeLabel(int slot) {
        long startRealTime = System.currentTimeMillis();
        // Only slot 1 selects the first label; every other value, including 0 and negatives, gets
        // the second.
        String returnValue = (slot == 1)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217863L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
}
