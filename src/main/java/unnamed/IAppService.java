/*
 * Defines a Binder contract of five calls and both ends of its marshalling. Stub.onTransact
 * unpacks incoming transactions and passes them to the service that implements the interface.
 * Proxy packs each call into a Parcel and sends it through a remote IBinder. asInterface picks
 * between the two: it returns the local object when the binder lives in this process and a Proxy
 * otherwise. Both ends must agree on each call's code (isEnabled 1, resolveKey 2, getToken 3,
 * getSessionId 4, resolveAlias 5) and on the interface descriptor, which is decoded from text each
 * time it is needed.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppService extends IInterface {
    boolean isEnabled() throws RemoteException;

    String getToken() throws RemoteException;

    String getSessionId() throws RemoteException;

    String resolveAlias(String key) throws RemoteException;

    String resolveKey(String key) throws RemoteException;

    /**
     * The service-side base class: a concrete service extends it and implements the five calls,
     * and the Binder framework calls onTransact for each incoming transaction.
     */
    public static abstract class Stub extends Binder implements IAppService {
        static {
            decodeDescriptor("", 88);
        }

        // Decodes a hex-encoded, XOR-chained string
        private static String decodeDescriptor(String encoded, int seed) {
            // Any exception during decoding is caught below, so callers receive either the decoded
            // text or an empty string and never an exception.
            try {
                // Each output byte comes from two input characters, so a trailing odd character is
                // ignored.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    // Each character's position in the lookup alphabet gives 4 bits: the first
                    // character of a pair gives the high 4 bits and the second gives the low 4.
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                // The key depends on the seed, so the same encoded text decodes differently for
                // different seeds.
                byte key = (byte) (seed ^ 0x65);
                bytes[0] ^= 0x5c;
                byte previous = bytes[0];
                // Each byte is XORed with the key and with the byte decoded just before it, so the
                // bytes must be decoded in order from the first.
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns null for a null binder and never throws for one.
         */
        public static IAppService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the service object itself only when the binder belongs
            // to this process and was registered under the same descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeDescriptor("", 15));
            // A cross-process binder, or a local one of another type, gets a Proxy, so every call
            // on it goes through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAppService)) {
                return new Proxy(iBinder);
            }
            return (IAppService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every transaction with codes 1 to 5 is checked against this descriptor by
            // enforceInterface, which throws SecurityException if the caller wrote a different
            // interface token.
            String descriptor = decodeDescriptor("", 87);
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    boolean isEnabled = isEnabled();
                    reply.writeNoException();
                    // A boolean is sent as an int, and Proxy.isEnabled reads any nonzero value as
                    // true.
                    reply.writeInt(isEnabled ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String resolveKey = resolveKey(data.readString());
                    reply.writeNoException();
                    reply.writeString(resolveKey);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String token = getToken();
                    reply.writeNoException();
                    reply.writeString(token);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String sessionId = getSessionId();
                    reply.writeNoException();
                    reply.writeString(sessionId);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String resolveAlias = resolveAlias(data.readString());
                    reply.writeNoException();
                    reply.writeString(resolveAlias);
                    return true;
                // This value is IBinder.INTERFACE_TRANSACTION. It is answered with the descriptor
                // and no interface check, which lets a client ask which interface the binder
                // implements.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Always returns null, so Proxy never hands a call to a default implementation and, after
         * a false transact result, goes on to read the reply.
         */
        public static IAppService getDefaultImpl() {
            return null;
        }

        public static final class Proxy implements IAppService {
            /**
             * The remote binder that every call is sent through; asBinder returns it.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            // Decodes a hex-encoded, XOR-chained interface token
            private static String decodeInterfaceToken(String encoded, int seed) {
                // Same scheme as Stub.decodeDescriptor, with different fixed key constants. The
                // descriptor check in onTransact succeeds only if the two decoders produce the
                // same text.
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    byte key = (byte) (seed ^ 0x43);
                    bytes[0] ^= 0x7e;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                // Both parcels come from the system pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 69));
                    boolean result = false;
                    // Flags 0 make a blocking call that waits for the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    // readException rethrows, here, an exception that the service wrote into the
                    // reply in place of a result.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 91));
                    // Uses code 3, which matches the getToken case in onTransact. The reply holds
                    // one string, which may be null.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 112));
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSessionId();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String resolveAlias(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 0));
                    // The argument is written after the interface token, in the same order as
                    // onTransact reads them: enforceInterface first, then readString.
                    data.writeString(str);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resolveAlias(str);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String resolveKey(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 90));
                    data.writeString(str);
                    // resolveKey uses code 2 even though it is declared last in the interface.
                    // What matters is that the code matches the case in onTransact, not the
                    // declaration order.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resolveKey(str);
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
