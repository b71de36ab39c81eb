/*
 * Binder proxy that passes the ISignInService interface descriptor to InterfaceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class SignInServiceProxy extends InterfaceProxy {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }
}
