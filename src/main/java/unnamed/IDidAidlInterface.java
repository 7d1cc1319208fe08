/*
 * Binder glue for a remote interface. Stub.asInterface returns null for a null binder, returns the
 * local object when queryLocalInterface finds one in this process under the descriptor string, and
 * otherwise wraps the binder in a Proxy. Proxy only keeps the remote binder and hands it back from
 * asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface  IDidAidlInterface  extends IInterface {

    abstract class Stub extends Binder implements IDidAidlInterface {

        public static IDidAidlInterface asInterface(IBinder paramIBinder) {
            if (paramIBinder == null) {
                return null;
            }
            IInterface iInterface = paramIBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            return (iInterface != null && iInterface instanceof IDidAidlInterface) ? (IDidAidlInterface) iInterface : new Proxy(paramIBinder);
        }

        public static class Proxy implements IDidAidlInterface {
            public IBinder remote;

            public Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
