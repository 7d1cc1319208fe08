/*
 * Binder IPC contract with two calls: fetchFlag returns a boolean and fetchString returns a
 * string. ServiceStub is the service-side base class. Its asInterface returns the local
 * implementation when the binder lives in the same process, and otherwise wraps it in
 * ServiceProxy. Its onTransact turns each incoming transaction code into a call on the
 * implementation and writes the result into the reply parcel. ServiceProxy performs the reverse
 * marshalling: it writes the interface token, transacts with the matching code, then reads the
 * exception header and the result. Both sides must agree on the transaction constants and the
 * descriptor, or enforceInterface rejects the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteInfoService extends IInterface {

    boolean fetchFlag() throws RemoteException;

    String fetchString() throws RemoteException;

    abstract class ServiceStub extends Binder implements RemoteInfoService {

        static {
            // Runs once when the class initializes, and the decoded result is discarded.
            decodeString("",17);
        }

        /**
         * Cast an IBinder object into an RemoteInfoService interface,
         * generating a proxy if needed.
         */
        public static RemoteInfoService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds an implementation registered for the descriptor in this
            // process, which avoids parceling for same-process callers.
            IInterface iin = obj.queryLocalInterface((decodeString("",69)));
            if (((iin != null) && (iin instanceof RemoteInfoService))) {
                return ((RemoteInfoService) iin);
            }
            return new ServiceProxy(obj);
        }

        /**
         * Always returns null, so the proxy methods never take their fallback branch and always
         * read the reply.
         */
        public static RemoteInfoService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded on every transaction. It must match the token written by
            // ServiceProxy, or enforceInterface throws a SecurityException.
            String descriptor =  (decodeString("",121));
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is the system's descriptor query and is answered
                    // without calling the implementation.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_fetchString: {  //TRANSACTION_fetchString  传的值为1
                    data.enforceInterface(descriptor);
                    String result = this.fetchString();
                    // The no-exception header is written before the result because the proxy calls
                    // readException before reading the value, and the two orders must stay
                    // identical.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }

                case TRANSACTION_fetchFlag: {   //TRANSACTION_fetchFlag  传的值为2
                    data.enforceInterface(descriptor);
                    boolean result = this.fetchFlag();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, and the proxy rebuilds it with
                    // readInt() != 0.
                    reply.writeInt(((result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not recognize.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class ServiceProxy implements RemoteInfoService {

            /**
             * Binder for the remote service. Each proxy call transacts on it, and asBinder hands
             * it back to callers.
             */
            private IBinder remote;

            public ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Decodes pairs of characters into bytes, using each character's position in the
             * alphabet as the high and low nibble. It XORs the first byte with 0x7a, then XORs
             * each later byte with the previously decoded byte and a mask of key ^ 0x38. For key
             * 124 (0x7C) the mask is 0x44. Any exception is printed and yields an empty string.
             */
            private static String decodeProxyString(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        char high = chars[pos];
                        char low = chars[pos + 1];
                        String alphabet = "";
                        bytes[index] = (byte) (alphabet.indexOf(high) << 4 | alphabet.indexOf(low));
                    }
                    byte mask = (byte) (key ^ 0x38);
                    bytes[0] = (byte) (bytes[0] ^ 0x7a);
                    byte previous = bytes[0];
                    // each byte is chained to the previously decoded one
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String fetchString() throws RemoteException {
                // Both parcels come from the system pool and are recycled in finally, even when
                // transact throws a RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("",124));
                    // Flag 0 makes the call synchronous: the thread blocks until the service has
                    // filled the reply.
                    boolean result = remote.transact(ServiceStub.TRANSACTION_fetchString, data, reply, 0);
                    if (!result && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().fetchString();
                    }
                    // Rethrows any exception the service side wrote into the reply before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean fetchFlag() throws RemoteException {
                // Binder 数据容器
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // 写入完整类名 用于验证。
                    data.writeInterfaceToken(decodeProxyString("",27));

                    // 正确的情况下 如果绑定成功 Service端会回调onTransact
                    // onTransact方法中若匹配对应的K值，则走对应case条件

                    boolean result = remote.transact(TRANSACTION_fetchFlag, data, reply, 0);
                    if (!result && ServiceStub.getDefaultImpl() != null) {
                        return ServiceStub.getDefaultImpl().fetchFlag();
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * The proxy and onTransact share these constants, so renumbering one call changes both
         * sides together.
         */
        static final int TRANSACTION_fetchFlag = (IBinder.FIRST_CALL_TRANSACTION + 1);  //TRANSACTION_fetchFlag  传的值为2

        static final int TRANSACTION_fetchString = (IBinder.FIRST_CALL_TRANSACTION + 0); //TRANSACTION_fetchString   传的值为1

        /**
         * Uses the same scheme as decodeProxyString but with its own constants: the first byte is
         * XORed with 0x7c and the mask is key ^ 0x26. For example, key 17 (0x11) gives a mask of
         * 0x37.
         */
        private static String decodeString(String encoded, int key) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    char high = chars[pos];
                    char low = chars[pos + 1];
                    String alphabet = "";
                    bytes[index] = (byte) (alphabet.indexOf(high) << 4 | alphabet.indexOf(low));
                }
                byte mask = (byte) (key ^ 0x26);
                bytes[0] = (byte) (bytes[0] ^ 0x7c);
                byte previous = bytes[0];
                // each byte is chained to the previously decoded one
                for (int index = 1; index < length; index++) {
                    // Each byte depends on the previous decoded byte, so decoding must run
                    // strictly from left to right.
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}
