/*
 * Client side of a Binder interface for fetching an open ID string. asInterface returns the
 * in-process implementation when one is registered under the descriptor. Otherwise it wraps the
 * IBinder in Proxy2, which sends three strings in one transaction and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local object is used only if it implements OpenIdInterface. Anything else gets a
            // Proxy2 around the raw binder.
            return ((queryLocalInterface == null) || !(queryLocalInterface instanceof OpenIdInterface)) ? new Proxy2(binder) : (OpenIdInterface) queryLocalInterface;
        }

        public static class Proxy2 implements OpenIdInterface {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOpenId(String str, String str2, String str3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    // Transaction code 1 with flags 0 is a blocking call. readException rethrows a
                    // remote failure before the result string is read.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
