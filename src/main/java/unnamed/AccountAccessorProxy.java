/*
 * Exposes an Account read from another process behind the AccountAccessor interface, passing the
 * interface descriptor string to the mn7 superclass.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class AccountAccessorProxy extends mn7 implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // Sends the parcel from t() to g with code 2, reads the Account from the reply using eq7.a
        // and Account.CREATOR, then recycles the reply parcel.
        Parcel data = t();
        Parcel response = g(2, data);
        Parcelable.Creator creator = Account.CREATOR;
        Account result = (Account) eq7.a(response, creator);
        response.recycle();
        return result;
    }
}
