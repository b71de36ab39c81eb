/*
 * Binder interface that returns an Account. Stub.asInterface returns the in-process
 * AccountAccessor when the binder has one registered under the descriptor, and otherwise wraps the
 * binder in an AccountAccessorProxy for cross-process calls.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public static abstract class Stub extends BinderStub implements AccountAccessor {
        public static AccountAccessor asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccountAccessorProxy(iBinder);
        }

        protected Stub() {
            super(null);
        }
    }
}
