/*
 * Crash collector for the custom Java crash type. enrichEvent runs the base enrichment, builds a
 * header for this crash type, applies a fixed sequence of static and instance calls to it, and
 * attaches it to the enriched event.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

@Deprecated
public class CustomJavaCrashReporter extends CrashCollectorBase {

    public CustomJavaCrashReporter(Context context, CrashConfig config, CrashCallback callback) {
        super(CrashType.CUSTOM_JAVA, context, config, callback);
    }

    @Override
    public CrashEvent enrichEvent(CrashEvent event) {
        CrashEvent enrichedEvent =  super.enrichEvent(event);
        Header header = Header.li1llI1ll(crashType);

        Header.lIii1i(header);
        Header.lIilIlI1(header);
        header.i11IIllIi1();
        header.l11ili();
        header.ilil();

        enrichedEvent.setHeader(header);

        return enrichedEvent;
    }
}
