/*
 * Handles crash events of type CrashType.LAUNCH. Each event first goes through the base class's
 * processing, then its header is adjusted according to the integer step type. Types 0, 1, 2 and 5
 * have their own branch, and any other type returns the base result unchanged.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.bytedance.applog.AppLog;

public class LaunchCrashCollector extends CrashCollectorBase
{

    public LaunchCrashCollector(Context context, CrashConfig crashConfig, CrashCallback crashCallback)
    {
        super(CrashType.LAUNCH, context, crashConfig, crashCallback);
    }

    @Override
    public CrashEvent processEvent(int type, CrashEvent event)
    {
        CrashEvent crashEvent = super.processEvent(type, event);
        switch (type)
        {
            case 5:
                Header.lIilIlI1(crashEvent.getHeader());
                break;
            case 1:
                Header header = crashEvent.getHeader();
                header.l11ili();
                header.ilil();
                break;
            case 2:
                Header.lIii1i(crashEvent.getHeader());
                try
                {
                    // Adds the AppLog device id under "launch_did". Any Throwable from getDid or
                    // put is swallowed, so the event is still returned.
                    crashEvent.getHeader().lllIll1ill().put("launch_did", AppLog.getDid());
                }
                catch (Throwable ignored)
                {

                }
                break;
            case 0:
                // Type 0 swaps in a new header built from the context and dispatches the event
                // with that header and the config.
                Header appendWatchHeader = Header.li1llI1ll(context);
                appendWatchHeader.i11IIllIi1();
                crashEvent.setHeader(appendWatchHeader);
                CrashEventDispatcher.dispatch(crashEvent, appendWatchHeader, config);
                break;
        }

        return crashEvent;
    }
}
