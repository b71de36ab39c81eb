/*
 * Binder stub for the sign-in callbacks interface named in the constructor. dispatchTransaction
 * reads a Status from the incoming parcel and routes it to the StatusCallback methods that
 * subclasses implement.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements StatusCallback {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 101:
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelCodec.createTypedObject(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelCodec.createTypedObject(parcel, Status.CREATOR);
                throw new UnsupportedOperationException();
            // Code 102 calls onFailure and code 103 calls onSuccess, each with the Status read
            // from the parcel.
            case 102:
                Status status2 = (Status) ParcelCodec.createTypedObject(parcel, Status.CREATOR);
                onFailure(status2);
                break;
            case 103:
                Status status3 = (Status) ParcelCodec.createTypedObject(parcel, Status.CREATOR);
                onSuccess(status3);
                break;
            default:
                // Unknown codes return false and write no reply, so they are left unhandled.
                return false;
        }
        // Handled calls write a no-exception header to the reply parcel, so the caller sees
        // success.
        parcel2.writeNoException();
        return true;
    }
}
