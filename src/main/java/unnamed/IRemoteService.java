/*
 * Defines a Binder interface of six calls (two boolean queries, three string queries and a
 * release) plus the stub and proxy that carry them between processes. A client passes an IBinder
 * to asInterface, which returns the object itself when it lives in this process and otherwise
 * wraps it in a RemoteServiceProxy. Each proxy method writes an interface token, sends a numbered
 * transaction and reads the reply. On the service side, onTransact checks that token, runs the
 * matching method and writes the result in the same order. Both sides must agree on the
 * transaction numbers and on the descriptor string.
 */
package unnamed;

public interface IRemoteService extends android.os.IInterface {

    boolean isEnabled() throws android.os.RemoteException;

    boolean isReady() throws android.os.RemoteException;

    String getAppId() throws android.os.RemoteException;

    String getName() throws android.os.RemoteException;

    String getSdkVersion() throws android.os.RemoteException;

    void release() throws android.os.RemoteException;

    /**
     * Service-side base class: a service extends it and implements the six methods, and incoming
     * transactions reach them through onTransact.
     */
    abstract class RemoteServiceStub extends android.os.Binder implements IRemoteService {

        static {
            decodeString("", 0);
        }

        /**
         * A null binder gives null; an IRemoteService found by queryLocalInterface is returned
         * directly so calls skip parceling, and any other binder is wrapped in a new proxy.
         */
        public static IRemoteService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 19));
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return ((IRemoteService) iin);
            }
            return new RemoteServiceProxy(obj);
        }


        /**
         * Proxy methods delegate to this object only when transact returns false and the object is
         * non-null.
         */
        public static IRemoteService getDefaultImpl() {
            return null;
        }

        // 解码十六进制编码并异或加密的字符串
        private static String decodeString(String s, int key2) {
            // Each pair of characters becomes one byte, with the first character's lookup index as
            // the high nibble and the second's as the low nibble, so a trailing odd character is
            // ignored.
            try {
                int len = s.length();
                // key1 is the output byte count, two input characters per byte; a 10-character
                // input gives 5 bytes.
                int key1 = len / 2;
                char[] cs1 = s.toCharArray();
                byte[] cs2 = new byte[key1];
                for (int i = 0; i < key1; i++) {
                    cs2[i] = (byte) (("".indexOf(cs1[i << 1]) << 4) | "".indexOf(cs1[(i << 1) + 1]));
                }
                byte bk1 = 27;
                // For key2 = 28 the chain mask is 28 ^ 27 = 7.
                byte bk2 = (byte) (key2 ^ bk1);
                // Only the first byte uses the fixed mask 13. Each later byte is XORed with the
                // previous decoded byte as well as the mask, so the bytes must be processed in
                // order.
                cs2[0] = (byte) (cs2[0] ^ 13);
                byte t = cs2[0];
                for (int i = 1; i < key1; i++) {
                    cs2[i] = (byte) (t ^ cs2[i] ^ bk2);
                    t = cs2[i];
                }
                return new String(cs2, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }


        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The descriptor is both the reply to INTERFACE_TRANSACTION and the token every call
            // must carry; enforceInterface rejects a parcel whose token differs.
            String descriptor = decodeString("", 28);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Transaction numbers do not follow the declaration order: 3 is getName, 4
                // getSdkVersion and 5 getAppId, and the proxy sends the same numbers.
                case 1: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEnabled();
                    // The status is written before the value so the proxy's readException finds it
                    // first; booleans travel as 1 or 0.
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String _result = this.getName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String _result = this.getSdkVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String _result = this.getAppId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes fall back to the Binder default handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side: holds the remote binder and turns each interface call into a transaction on
         * it.
         */
        public static final class RemoteServiceProxy implements IRemoteService {
            private android.os.IBinder remote;

            public RemoteServiceProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            // 解码十六进制编码并异或加密的字符串
            private static String decodeString(String s, int key2) {
                // Same scheme as the stub's decoder, but with 47 for the first byte and key2 ^ 54
                // for the rest; for key2 = 4 the chain mask is 54 ^ 4 = 50. The token each method
                // writes must still equal the descriptor that onTransact enforces.
                try {
                    int len = s.length();
                    int key1 = len / 2;
                    char[] cs1 = s.toCharArray();
                    byte[] cs2 = new byte[key1];
                    for (int i = 0; i < key1; i++) {
                        cs2[i] = (byte) (("".indexOf(cs1[i << 1]) << 4) | "".indexOf(cs1[(i << 1) + 1]));
                    }
                    byte bk1 = 54;
                    byte bk2 = (byte) (key2 ^ bk1);
                    cs2[0] = (byte) (cs2[0] ^ 47);
                    byte t = cs2[0];
                    for (int i = 1; i < key1; i++) {
                        cs2[i] = (byte) (t ^ cs2[i] ^ bk2);
                        t = cs2[i];
                    }
                    return new String(cs2, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final boolean isEnabled() throws android.os.RemoteException {
                // Both parcels come from a pool and are recycled in the finally block, even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 4));
                    // Flags 0 make a blocking call that waits for the reply.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    // A false status lets a default implementation answer instead, when one is
                    // set.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    // Rethrows an exception written by the service before any result is read.
                    _reply.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 the stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 66));
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getAppId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 64));
                    // Code 5 is getAppId on the stub side, although getAppId is the third declared
                    // method.
                    boolean _status = remote.transact(5, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppId();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getName() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 50));
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getName();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getSdkVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 103));
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSdkVersion();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void release() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 118));
                    boolean _status = remote.transact(6, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().release();
                        return;
                    }
                    // Nothing is read after the status, since the stub writes no value for code 6.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
