/*
 * Defines a Binder interface with six calls that take or return strings, plus one boolean check,
 * using the Stub and Proxy pattern. Stub.onTransact runs on the service side. It maps transaction
 * codes 1 to 6 to the interface methods, enforces the interface token and writes writeNoException
 * before each result. Proxy2 runs on the client side: each method writes a token and its argument,
 * calls transact with the matching code, then reads the exception status and the result.
 * asInterface hands back the local object when the binder is in the same process and wraps it in
 * Proxy2 otherwise. Descriptor strings come from decodeString, and each class mixes its key in its
 * own way.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes do not follow declaration order: queryAdInfo 1, fetchAdData 2, queryAdConfig
 * 3, reportEvent 4, isServiceReady 5, getServiceStatus 6. Stub.onTransact and Proxy2 must keep
 * this same mapping.
 */
public interface RemoteAdService extends IInterface {
    String queryAdConfig(String key) throws RemoteException;

    String queryAdInfo(String slotId) throws RemoteException;

    String reportEvent(String event) throws RemoteException;

    String fetchAdData(String request) throws RemoteException;

    boolean isServiceReady() throws RemoteException;

    String getServiceStatus() throws RemoteException;

    /**
     * Abstract service-side base. A subclass supplies the six methods, and onTransact unpacks each
     * incoming parcel and calls them.
     */
    abstract class Stub extends Binder implements RemoteAdService {
        static {
            // Runs one decode when the class loads and discards the result.
            decodeString("", 108);
        }

        // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
        private static String decodeString(String encoded, int key) {
            try {
                // Every two input characters become one byte, high nibble first, so n is half the
                // length and an odd trailing character is dropped.
                int n = encoded.length() / 2;
                char[] ch = encoded.toCharArray();
                byte[] b = new byte[n];
                for (int i = 0; i < n; i++) {
                    int idx = i << 1;
                    b[i] = (byte) ((("").indexOf(ch[idx]) << 4) | ("").indexOf(ch[idx + 1]));
                }
                // The key is folded with a class-specific constant and the first byte with a fixed
                // character; Proxy2 uses different ones, so the two decoders do not give the same
                // output for the same input.
                byte kb = (byte) (key ^ 0x32);
                b[0] ^= 'q';
                byte prev = b[0];
                // Each later byte is XORed with the previous decoded byte and the key byte, so
                // decoding must run front to back. For example, prev 0x10, b[i] 0x25 and kb 0x03
                // give 0x10^0x25^0x03 = 0x36.
                for (int i = 1; i < n; i++) {
                    b[i] = (byte) (prev ^ b[i] ^ kb);
                    prev = b[i];
                }
                return new String(b, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder yields null. A same-process binder whose local interface is a
         * RemoteAdService is returned directly, with no parceling; any other binder is wrapped in
         * a Proxy2.
         */
        public static RemoteAdService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface(decodeString("", 76));
            if (iface != null && iface instanceof RemoteAdService) {
                return (RemoteAdService) iface;
            }
            return new Proxy2(binder);
        }

        /**
         * Always null, so the proxy fallback branches never delegate, and a false transact result
         * falls through to reading the reply.
         */
        public static RemoteAdService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Decoded on every transaction; it is the token checked by enforceInterface and also
            // the answer to the descriptor query.
            String descriptor = decodeString("", 82);
            switch (code) {
                // 1598968902 is Binder's INTERFACE_TRANSACTION code, which asks for the descriptor
                // and reads no token.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                case 1: {
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // so every Proxy2 token must decode to this descriptor.
                    data.enforceInterface(descriptor);
                    String req1 = data.readString();
                    String result1 = queryAdInfo(req1);
                    // The no-exception status goes before the result because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(result1);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String req2 = data.readString();
                    String result2 = fetchAdData(req2);
                    reply.writeNoException();
                    reply.writeString(result2);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String req3 = data.readString();
                    String result3 = queryAdConfig(req3);
                    reply.writeNoException();
                    reply.writeString(result3);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String req4 = data.readString();
                    String result4 = reportEvent(req4);
                    reply.writeNoException();
                    reply.writeString(result4);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    boolean ready = isServiceReady();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    String status = getServiceStatus();
                    reply.writeNoException();
                    reply.writeString(status);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side proxy. It holds the remote binder and turns each call into one synchronous
         * transaction, since the flags are 0.
         */
        public static final class Proxy2 implements RemoteAdService {
            private IBinder remote;

            public Proxy2(IBinder r) { remote = r; }

            // Decodes a hex-encoded string whose bytes are XOR-chained with the given key.
            private static String decodeString(String encoded, int key) {
                try {
                    int n = encoded.length() / 2;
                    char[] ch = encoded.toCharArray();
                    byte[] b = new byte[n];
                    for (int i = 0; i < n; i++) {
                        int idx = i << 1;
                        b[i] = (byte) ((("").indexOf(ch[idx]) << 4) | ("").indexOf(ch[idx + 1]));
                    }
                    // Uses a different key constant and first-byte character from
                    // Stub.decodeString.
                    byte kb = (byte) (key ^ 0x42);
                    b[0] ^= 'S';
                    byte prev = b[0];
                    for (int i = 1; i < n; i++) {
                        b[i] = (byte) (prev ^ b[i] ^ kb);
                        prev = b[i];
                    }
                    return new String(b, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String queryAdConfig(String adType) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(adType);
                    // Code 3 is queryAdConfig on the service side. The default-implementation
                    // fallback runs only when transact returns false and a default exists.
                    if (!remote.transact(3, data, reply, 0) && RemoteAdService.Stub.getDefaultImpl() != null) {
                        return RemoteAdService.Stub.getDefaultImpl().queryAdConfig(adType);
                    }
                    // readException rethrows an exception the service wrote; otherwise the string
                    // result follows it.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryAdInfo(String adType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Each method passes its own key, so each token is decoded separately and must
                    // still match the Stub descriptor for enforceInterface to accept it.
                    data.writeInterfaceToken(decodeString("", 69));
                    data.writeString(adType);
                    // Code 1 is dispatched to queryAdInfo by Stub.onTransact.
                    if (!remote.transact(1, data, reply, 0) && RemoteAdService.Stub.getDefaultImpl() != null) {
                        return RemoteAdService.Stub.getDefaultImpl().queryAdInfo(adType);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String reportEvent(String eventInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(eventInfo);
                    // Code 4 is dispatched to reportEvent.
                    if (!remote.transact(4, data, reply, 0) && RemoteAdService.Stub.getDefaultImpl() != null) {
                        return RemoteAdService.Stub.getDefaultImpl().reportEvent(eventInfo);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchAdData(String adType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(adType);
                    // Code 2 is dispatched to fetchAdData.
                    if (!remote.transact(2, data, reply, 0) && RemoteAdService.Stub.getDefaultImpl() != null) {
                        return RemoteAdService.Stub.getDefaultImpl().fetchAdData(adType);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isServiceReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Only the token is sent, because the service reads no argument for code 5.
                    data.writeInterfaceToken(decodeString("", 5));
                    IBinder b = remote;
                    boolean res = false;
                    if (!b.transact(5, data, reply, 0) && RemoteAdService.Stub.getDefaultImpl() != null) {
                        return RemoteAdService.Stub.getDefaultImpl().isServiceReady();
                    }
                    reply.readException();
                    // Any nonzero int counts as true, which matches Stub writing 1 or 0.
                    if (reply.readInt() != 0) {
                        res = true;
                    }
                    return res;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getServiceStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    // Code 6 sends no argument and returns the status string.
                    if (!remote.transact(6, data, reply, 0) && RemoteAdService.Stub.getDefaultImpl() != null) {
                        return RemoteAdService.Stub.getDefaultImpl().getServiceStatus();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
