/*
 * Binder interface for requesting a dynamic link with a callback object. Stub.Proxy2 is the client
 * side: it writes the interface token, the callback's binder and the link string into a Parcel,
 * then sends transaction code 1 to the remote binder. Afterwards it reads the reply, so an
 * exception raised remotely is rethrown locally as the matching exception.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DynamicLinksService extends IInterface {
   void getDynamicLink(DynamicLinkCallbacks callbacks, String dynamicLink) throws RemoteException;

   public abstract static class Stub extends Binder implements DynamicLinksService {
      public static final int fallbackCode;

      static {
         fallbackCode = 0;
      }

      public static final class Proxy2 implements DynamicLinksService {
         public IBinder remote;

         public Proxy2(IBinder remote) {
            super();
            this.remote = remote;
         }

         @Override
         public final void getDynamicLink(DynamicLinkCallbacks callbacks, String dynamicLink) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
               // Only DynamicLinkCallbacks.Stub instances can be passed; any other implementation
               // throws ClassCastException before anything is sent.
               data.writeStrongBinder((DynamicLinkCallbacks.Stub) callbacks);
               data.writeString(dynamicLink);
               if (!this.remote.transact(1, data, reply, 0)) {
                  int code = Stub.fallbackCode;
               }

               reply.readException();
            } finally {
               // Both parcels are recycled in finally, so they go back whether the transaction
               // succeeds or throws.
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
