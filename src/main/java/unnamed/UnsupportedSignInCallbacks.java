package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Callbacks that are not supported; every one of them throws {@link UnsupportedOperationException}.
 */
public class UnsupportedSignInCallbacks extends SignInCallbacksStub {

    /**
     * Both callbacks throw UnsupportedOperationException rather than RemoteException; a subclass
     * must override any callback it expects to receive.
     */
    @Override
    public void n(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void r(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
