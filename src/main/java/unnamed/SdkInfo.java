/*
 * Describes an SDK module: its context, an init step taking the application and a ModuleContext,
 * and a name and numeric code. DefaultSdkInfo supplies a decoded fixed name and the largest int as
 * its code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface SdkInfo {
    
    Context getApplicationContent();
    
    void init(Application application, ModuleContext helper);

    String codeName();

    int getCode();

    class DefaultSdkInfo extends AbstractSdkInitializer {
        @Override
        public String codeName() {
            long start = System.currentTimeMillis();
            // The name is decoded from constant byte arrays on every call rather than stored in a
            // field.
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            // the duration is only printed when the call took longer than the threshold
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280223266L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        @Override
        public int getCode() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280223266L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer.MAX_VALUE is the largest possible code, so no other int compares higher.
            return Integer.MAX_VALUE;
        }
    }
}
