/*
 * Binder interface for sending arrays of table names between processes under a fixed descriptor
 * string. Stub is the receiving side: onTransact unmarshals the names and queues work on the
 * owning pn3 client's executor. Proxy2 is the sending side and writes the names into a one-way
 * transaction. asInterface picks the local object or a proxy.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
   void onTablesInvalidated(String[] tables) throws RemoteException;

   public abstract static class Stub extends Binder implements InvalidationCallback {

      public Stub() {
         this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
      }

      /**
       * null in gives null out; an object in the same process is returned directly, and any other
       * binder is wrapped in Proxy2.
       */
      public static InvalidationCallback asInterface(IBinder obj) {
         if(obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            return (InvalidationCallback)(iin != null && iin instanceof InvalidationCallback?(InvalidationCallback)iin:new InvalidationCallback.Stub.Proxy2(obj));
         }
      }

      @Override
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // The interface token is checked only for codes in the user call range, so system codes
         // such as the descriptor query skip it.
         if(code >= 1 && code <= 16777215) {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
         }

         // Answers the descriptor query by writing the descriptor string into the reply.
         if(code == 1598968902) {
            reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
            return true;
         } else if(code == 1) {
            String[] tables = data.createStringArray();
            // Assumes this stub is a pn3.b; the names are passed to client.c so the work leaves
            // the binder thread, and nothing is written back.
            pn3.b callback = (pn3.b)this;
            Intrinsics.checkNotNullParameter(tables, "tables");
            pn3 client = callback.this$0;
            client.c.execute(new TaskRunner(client, tables, 1));
            return true;
         } else {
            return super.onTransact(code, data, reply, flags);
         }
      }

      @Override
      public final IBinder asBinder() {
         return this;
      }

      public static final class Proxy2 implements InvalidationCallback {
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final void onTablesInvalidated(String[] tables) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
               _data.writeStringArray(tables);
               // Flags 1 and a null reply make the call one-way: the sender does not wait for, or
               // get, a result.
               this.remote.transact(1, _data, (Parcel)null, 1);
            } finally {
               // Recycling in finally returns the parcel to the pool even when transact throws.
               _data.recycle();
            }
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
