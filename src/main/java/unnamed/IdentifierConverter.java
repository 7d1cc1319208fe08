/*
 * Turns a bound service object into a pair of an identifier string and a boolean flag by sending
 * two raw binder transactions through its proxy. wrapBinder first turns the IBinder into the
 * service interface, and convert casts that back to its proxy to reach the remote binder. The
 * constructor ignores its callback.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

public class IdentifierConverter implements ConverterFactory.Converter {

    public IdentifierConverter(ConnectionCallback callback) {
    }

    @Override
    public Object convert(Object rawBinder) throws RemoteException {
        OpenDeviceIdentifierService service = (OpenDeviceIdentifierService) rawBinder;
        Pair<String, Boolean> result = null;

        // A null service gives null instead of a pair.
        if (service != null) {
            OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) service;

            // Transaction 1 returns the identifier string.
            String id;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                IBinder remote = proxy.remote;
                remote.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side wrote, so the string is
                // read only on success; the finally block recycles both parcels either way.
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            // Transaction 2 returns a flag as an int.
            boolean tracking;
            Parcel flagData = Parcel.obtain();
            Parcel flagReply = Parcel.obtain();
            try {
                flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(2, flagData, flagReply, 0);
                flagReply.readException();
                // Any nonzero int counts as true.
                tracking = flagReply.readInt() != 0;
            } finally {
                flagReply.recycle();
                flagData.recycle();
            }

            result = new Pair<>(id, tracking);
        }

        return result;
    }

    @Override
    public Object wrapBinder(IBinder binder) {
        return OpenDeviceIdentifierService.Stub.asInterface(binder);
    }
}
