/*
 * Defines a Binder interface with six calls that take no argument or a string key and return a
 * string or a boolean. Stub is the receiving side: it checks the interface token, reads the key
 * argument, calls the matching abstract method, and writes a no-exception marker followed by the
 * result. Proxy is the sending side: it writes the same token and key into a Parcel, transacts
 * with a numeric code, and reads the result back in the same order. Both sides must agree on the
 * descriptor, the transaction codes and the field order, or calls fail or read the wrong values.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 通过 Binder 调用的设备标识服务接口
 */
public interface IDeviceIdService extends IInterface {

    public String getDeviceId() throws RemoteException;

    public String getSecondaryId() throws RemoteException;

    public boolean isLimited() throws RemoteException;

    public String getDeviceIdByKey(String key) throws RemoteException;

    public String getSecondaryIdByKey(String key) throws RemoteException;

    public boolean isLimitedByKey(String key) throws RemoteException;

    /**
     * Base class for a local implementation. Subclasses supply the six methods, and Binder
     * delivers remote calls to onTransact here.
     */
    abstract class Stub extends Binder implements IDeviceIdService {
        /**
         * The interface token written by every Proxy call and checked by every Stub case. A
         * changed value on one side makes enforceInterface reject the call.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        /**
         * Transaction codes 1 to 6 pick the method in onTransact, and Proxy must send the same
         * numbers.
         */
        public static final int TRANSACTION_getDeviceId = 1;

        public static final int TRANSACTION_getSecondaryId = 2;

        public static final int TRANSACTION_isLimited = 3;

        public static final int TRANSACTION_getDeviceIdByKey = 4;

        public static final int TRANSACTION_getSecondaryIdByKey = 5;

        public static final int TRANSACTION_isLimitedByKey = 6;

        /**
         * Registers this object under the descriptor so that queryLocalInterface in asInterface
         * can find it inside the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into the interface, returning null for a null binder.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder that lives in this process returns the registered Stub itself, so calls
            // skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDeviceIdService))) {
                return ((IDeviceIdService) iin);
            }
            // Any other binder is treated as remote and wrapped in a Proxy that sends transactions
            // to it.
            return new Proxy(obj);
        }

        /**
         * Handles each of the six codes and returns true. Codes outside this set go to the Binder
         * default.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The system interface query is answered with the descriptor, without a token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getDeviceId: {
                    // Checks that the caller wrote the same descriptor before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSecondaryId: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSecondaryId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isLimited: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLimited();
                    reply.writeNoException();
                    // Booleans cross the binder as an int, 1 for true and 0 for false. Proxy reads
                    // any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getDeviceIdByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // The key is read in the same position where Proxy wrote it, right after the
                    // interface token.
                    _arg0 = data.readString();
                    String _result = this.getDeviceIdByKey(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSecondaryIdByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.getSecondaryIdByKey(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isLimitedByKey: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isLimitedByKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
            }
            // Unknown codes fall through to Binder, which handles its own system codes and
            // otherwise reports the call as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sends each call to the remote binder it holds and returns that binder from asBinder.
         */
        public static class Proxy implements IDeviceIdService {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                // Both parcels come from the shared pool and must be returned to it, which the
                // finally block does even when the transaction throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make this a two-way call that waits for the reply parcel to be
                    // filled.
                    remote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    // Rethrows an exception written by the remote side before the result is read,
                    // so a failed call never returns a partial value.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // The reply is recycled first, then the data. Neither parcel may be used after
                    // this point, which is why the result was already copied out.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSecondaryId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getSecondaryId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLimited() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isLimited, _data, _reply, 0);
                    _reply.readException();
                    // Decodes the int written by Stub: 0 gives false and any other value gives
                    // true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getDeviceIdByKey(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The key is written after the token because Stub reads the token check first
                    // and then the string.
                    _data.writeString(key);
                    remote.transact(Stub.TRANSACTION_getDeviceIdByKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSecondaryIdByKey(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    remote.transact(Stub.TRANSACTION_getSecondaryIdByKey, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLimitedByKey(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    remote.transact(Stub.TRANSACTION_isLimitedByKey, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }
}
