/*
 * Binder interface whose stub turns an IBinder into an IdentifierService. A local object is
 * returned directly; otherwise a Proxy sends getIdentifier as transaction code 1 and reads a
 * string back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {
  abstract class Stub extends Binder implements IdentifierService {
    /**
     * Cast an IBinder object into an IdentifierService interface, generating a proxy if needed.
     */
    public static IdentifierService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // queryLocalInterface finds an implementation living in the same process, which avoids a
      // parcel round trip.
      IInterface iin = obj.queryLocalInterface("");
      if (iin != null && iin instanceof IdentifierService) {
        return (IdentifierService) iin;
      }
      return new IdentifierService.Stub.Proxy(obj);
    }

    public static IdentifierService getDefaultImpl() {
      return IdentifierService.Stub.Proxy.sDefaultImpl;
    }

    public static class Proxy implements IdentifierService {
      public IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getIdentifier() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken("");
          boolean _status =
              mRemote.transact(1, _data, _reply, 0);
          // When the remote side does not handle the call and sDefaultImpl is set, the call is
          // delegated there.
          if (!_status && getDefaultImpl() != null) {
            return ((IdentifierService.Stub.Proxy) getDefaultImpl()).getIdentifier();
          }
          // readException rethrows any exception the remote side wrote ahead of the result string.
          _reply.readException();
          _result = _reply.readString();
        } finally {
          // Both parcels are recycled even when transact or reading throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      public static IdentifierService sDefaultImpl;
    }
  }
}
