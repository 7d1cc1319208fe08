/*
 * Builds small JSONObject payloads and hands each one to ReportSender.sendObject under a decoded
 * event name. reportPair and reportPairReversed each put the second int and then the first under
 * decoded keys. reportCode sends a code, plus the channel when SdkCore's config has a non-empty
 * one. If put throws JSONException, the trace is printed and the event is still sent with whatever
 * was added. The nested interfaces hold decoded key names and small int codes.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于统计工具类
 */
public class ReportUtils {

    /**
     * The second argument is written before the first, under their own decoded keys.
     */
    public static void reportPairReversed(int i, int i1) {
        long s = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i1);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportSender.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217860L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * SdkCore.getConfig() is read twice. A null or empty channel leaves that key out, so only the
     * code is sent.
     */
    public static void reportCode(int code) {
        long s = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            if (!TextUtils.isEmpty(SdkCore.getConfig().getChannel())) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getConfig().getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportSender.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217860L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same payload shape as reportPairReversed: i1 is put first, then i.
     */
    public static void reportPair(int i, int i1) {
        long s = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i1);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportSender.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217860L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each key is decoded once when the interface is first initialised, and interface fields are
     * implicitly public static final.
     */
    public interface PrimaryKeys {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public interface SecondaryKeys {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * The codes are plain ints counting up from 1; nothing in this class checks that a passed
     * value is one of them.
     */
    public interface TypeCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }


    public interface ModeCodes {

        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
        int CODE_SIX = 6;
    }


    /**
     * Only values 1 and 2 are defined here.
     */
    public interface StatusCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
    }
}
