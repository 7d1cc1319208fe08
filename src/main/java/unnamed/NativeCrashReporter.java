/*
 * Native crash collector built on CrashCollectorBase with CrashType.NATIVE. It adds no extra or
 * thread information and takes its crash count from NativeCrashCollector. It extends the base
 * assemble with header work for each step: step 0 creates a Header for the context, attaches it
 * and dispatches the event. Steps 1 and 2 call further methods on the event's header.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.nativecrash.NativeCrashCollector;

public class NativeCrashReporter extends CrashCollectorBase {

    public NativeCrashReporter(Context context, CrashConfig crashconfig, CrashCallback crashcallback) {
        super(CrashType.NATIVE, context, crashconfig, crashcallback);
    }

    @Override
    public void fillExtraInfo(CrashEvent crashevent) {
    }

    @Override
    public boolean needsExtraInfo() {
        return false;
    }

    @Override
    public int getCrashCount() {
        return NativeCrashCollector.li1llI1ll();
    }

    @Override
    public boolean needsThreadInfo() {
        return false;
    }

    @Override
    public CrashEvent assemble(int step, CrashEvent event) {
        // The base assembly runs first for every step; a step other than 0, 1 or 2 returns the
        // base result unchanged.
        event = super.assemble(step, event);
        if (step == 0) {
            Header header = Header.li1llI1ll(context);
            header.i11IIllIi1();
            event.setHeader(header);
            CrashEventDispatcher.dispatch(event, header, crashType);
        } else if (step == 1) {
            // This reads back the header that step 0 attached to this event.
            Header header = event.getHeader();
            header.l11ili();
            header.ilil();
        } else if (step == 2) {
            Header header = event.getHeader();
            Header.lIii1i(header);
        }

        return event;
    }
}
