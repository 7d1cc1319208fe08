/*
 * Gives AppHolderProvider a report override that reads none of its arguments, so the context,
 * event name and params it receives have no effect.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件上报类，实现为什么都不做
 */
public class EventReporter4 extends AppHolderProvider {

    @Override
    public void report(Context context, String eventName, JSONObject params) {
        long time = System.currentTimeMillis();

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217956L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }
}
