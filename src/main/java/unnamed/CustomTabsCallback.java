/*
 * Receives Custom Tabs callback calls over Binder and hands each one to the owning
 * CustomTabsCallbackStub's handler. onTransact checks the interface token and unmarshals the
 * arguments in the order the caller wrote them. It then posts a runnable that carries them, so the
 * callback work runs on the handler's thread instead of the Binder thread. Calls that arrive while
 * the stub has no callback are still read and acknowledged, but they are dropped.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {

    public static abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            // Registers this object under the descriptor string, so local lookups return it
            // directly and the enforceInterface checks in onTransact match.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Codes 2 through 6 cast this to CustomTabsCallbackStub, so any subclass that receives
         * them must be one or a ClassCastException follows. Each handled code writes the
         * no-exception marker so the caller sees success.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle = null;
            switch (code) {
                // Reads an int and then a presence flag. A nonzero flag means a Bundle follows;
                // otherwise the bundle stays null.
                case 2: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int readInt = data.readInt();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub stub = (CustomTabsCallbackStub) this;
                    if (stub.callback != null) {
                        // When callback is null, the arguments have already been consumed, so the
                        // reply is still written even though nothing is posted.
                        stub.handler.post(new NavigationEventRunnable(stub, readInt, bundle));
                    }
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String readString = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub stub = (CustomTabsCallbackStub) this;
                    if (stub.callback != null) {
                        stub.handler.post(new ExtraCallbackRunnable(stub, readString, bundle));
                    }
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub stub = (CustomTabsCallbackStub) this;
                    if (stub.callback != null) {
                        stub.handler.post(new MessageChannelReadyRunnable(stub, bundle));
                    }
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String readString2 = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    CustomTabsCallbackStub stub = (CustomTabsCallbackStub) this;
                    if (stub.callback != null) {
                        stub.handler.post(new PostMessageRunnable(stub, readString2, bundle));
                    }
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    // Reads four values in order: an int, an optional Uri behind its own presence
                    // flag, a boolean encoded as an int, and an optional Bundle.
                    int readInt2 = data.readInt();
                    Uri createFromParcel = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    boolean z = data.readInt() != 0;
                    Bundle createFromParcel2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    CustomTabsCallbackStub stub = (CustomTabsCallbackStub) this;
                    if (stub.callback != null) {
                        stub.handler.post(new RelationshipValidationRunnable(stub, readInt2, createFromParcel, z, createFromParcel2));
                    }
                    reply.writeNoException();
                    return true;
                }
                // Consumes a string and an optional Bundle without using them, then always answers
                // with the int 0 after the no-exception marker.
                case 7:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    data.readString();
                    if (data.readInt() != 0) {
                        Bundle.CREATOR.createFromParcel(data);
                    }
                    reply.writeNoException();
                    reply.writeInt(0);
                    return true;
                // The Binder descriptor query replies with the interface name and skips the token
                // check.
                case 1598968902:
                    reply.writeString("android.support.customtabs.ICustomTabsCallback");
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
