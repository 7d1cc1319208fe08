/*
 * Defines a five-method Binder interface for string lookups with the usual AIDL split. The service
 * side extends Stub, which turns incoming transactions into method calls, while Proxy2 on the
 * client side turns method calls into transactions. Both sides must agree on transaction codes 1
 * to 5 and on the interface token, which each side gets from its own decodeString with different
 * keys. Arguments and results travel as Parcel strings, with the boolean sent as an int.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITextService extends IInterface {
   String findValue(String str) throws RemoteException;

   String getName() throws RemoteException;

   String getVersion() throws RemoteException;

   boolean isReady() throws RemoteException;

   String resolveValue(String str) throws RemoteException;

   public abstract static class Stub extends Binder implements ITextService {
      static {
         // Decoded at class load; the result is not used
         decodeString("", 92);
      }

      /**
       * Returns the service object itself when the binder is local and answers the descriptor
       * query, otherwise wraps it in Proxy2 so that every call goes through transact; a null
       * binder gives null.
       */
      public static ITextService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface(decodeString("", 12));
            return iin != null && iin instanceof ITextService
                  ? (ITextService)iin
                  : new ITextService.Stub.Proxy2(obj);
         }
      }

      /**
       * Always null, so the default-implementation branches in Proxy2 are never taken and every
       * method reads the reply even when transact returns false.
       */
      public static ITextService getDefaultImpl() {
         return null;
      }

      // Decodes a hex string whose bytes are chained with XOR
      private static String decodeString(String encodedValue, int xorNumber) {
         try {
            // Two characters make one byte: the index of each character in the lookup string gives
            // the high and low nibble, and an odd trailing character is dropped by the integer
            // division.
            int textLen = encodedValue.length() / 2;
            char[] chars = encodedValue.toCharArray();
            byte[] data = new byte[textLen];

            for (int i = 0; i < textLen; i++) {
               int k = i << 1;
               int b1 = "".indexOf(chars[k]) << 4;
               int b2 = "".indexOf(chars[k + 1]);
               data[i] = (byte)(b1 | b2);
            }

            // The key byte mixes xorNumber with a fixed constant, and the first byte is unmasked
            // with its own constant before chaining starts.
            byte xorByte = (byte)(xorNumber ^ 2);
            data[0] = (byte)(data[0] ^ 16);
            byte oldValue = data[0];

            // Each byte is XORed with the key and the previous decoded byte, so decoding must go
            // left to right and one wrong byte corrupts every byte after it.
            for (int j = 1; j < textLen; j++) {
               data[j] ^= oldValue ^ xorByte;
               oldValue = data[j];
            }

            return new String(data, "");
         } catch (Exception e) {
            e.printStackTrace();
            return "";
         }
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Decoded on every transaction and checked by enforceInterface before each method, so a
         // caller whose token differs is rejected before any method runs.
         String descriptor = decodeString("", 15);
         switch (code) {
            case 1:
               data.enforceInterface(descriptor);
               String _result = this.getName();
               // writeNoException comes before each result because Proxy2 calls readException
               // before reading the value; leaving it out would misalign the reply.
               reply.writeNoException();
               reply.writeString(_result);
               return true;
            case 2:
               data.enforceInterface(descriptor);
               String _result2 = this.getVersion();
               reply.writeNoException();
               reply.writeString(_result2);
               return true;
            case 3:
               data.enforceInterface(descriptor);
               boolean _result3 = this.isReady();
               reply.writeNoException();
               // Booleans travel as 1 or 0, and Proxy2 treats any non-zero int as true.
               reply.writeInt(_result3 ? 1 : 0);
               return true;
            case 4:
               data.enforceInterface(descriptor);
               String _result4 = this.findValue(data.readString());
               reply.writeNoException();
               reply.writeString(_result4);
               return true;
            case 5:
               data.enforceInterface(descriptor);
               String _result5 = this.resolveValue(data.readString());
               reply.writeNoException();
               reply.writeString(_result5);
               return true;
            // Binder's interface-descriptor query code; it replies with the descriptor without an
            // enforceInterface check.
            case 1598968902:
               reply.writeString(descriptor);
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Each method takes two pooled Parcels, writes the token and any argument, sends a
       * synchronous transaction with flags 0, and recycles both Parcels in finally even when
       * transact or readException throws.
       */
      public static final class Proxy2 implements ITextService {
         private IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final String findValue(String key) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken(decodeString("", 101));
               _data.writeString(key);
               // The reply is read when transact succeeds or when there is no default
               // implementation; with getDefaultImpl returning null, every path reads it.
               if (this.remote.transact(4, _data, _reply, 0)
                  || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readString();
                  return result;
               }

               result = Stub.getDefaultImpl().findValue(key);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public final String getName() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken(decodeString("", 96));
               if (this.remote.transact(1, _data, _reply, 0)
                  || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readString();
                  return result;
               }

               result = Stub.getDefaultImpl().getName();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public final String getVersion() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken(decodeString("", 83));
               if (this.remote.transact(2, _data, _reply, 0)
                  || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readString();
                  return result;
               }

               result = Stub.getDefaultImpl().getVersion();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public final boolean isReady() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(decodeString("", 113));
               // The same test in inverted form, so here too the reply is read on every path.
               if (!this.remote.transact(3, _data, _reply, 0)
                  && Stub.getDefaultImpl() != null) {
                  result = Stub.getDefaultImpl().isReady();
                  return result;
               }

               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         // Decodes a hex string whose bytes are chained with XOR
         private static String decodeString(String encodedValue, int xorNumber) {
            try {
               int textLen = encodedValue.length() / 2;
               char[] chars = encodedValue.toCharArray();
               byte[] data = new byte[textLen];

               for (int i = 0; i < textLen; i++) {
                  int k = i << 1;
                  int b1 = "".indexOf(chars[k]) << 4;
                  int b2 = "".indexOf(chars[k + 1]);
                  data[i] = (byte)(b1 | b2);
               }

               // Uses different constants from Stub's decoder, so the two map the same input
               // differently; the keys passed by the proxy methods go with this version.
               byte xorByte = (byte)(xorNumber ^ 7);
               data[0] = (byte)(data[0] ^ 58);
               byte oldValue = data[0];

               for (int j = 1; j < textLen; j++) {
                  data[j] ^= oldValue ^ xorByte;
                  oldValue = data[j];
               }

               return new String(data, "");
            } catch (Exception e) {
               e.printStackTrace();
               return "";
            }
         }

         @Override
         public final String resolveValue(String key) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String result;
            try {
               _data.writeInterfaceToken(decodeString("", 62));
               _data.writeString(key);
               if (this.remote.transact(5, _data, _reply, 0)
                  || Stub.getDefaultImpl() == null) {
                  _reply.readException();
                  result = _reply.readString();
                  return result;
               }

               result = Stub.getDefaultImpl().resolveValue(key);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }
}
