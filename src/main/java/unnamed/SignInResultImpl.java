/*
 * Result holder that pairs a Google sign-in account with its Status. getStatus returns the stored
 * status, and both fields stay mutable after construction.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResultImpl implements StatusResult2 {
    public GoogleSignInAccount account;
    public Status status;

    public SignInResultImpl(GoogleSignInAccount googleSignInAccount, Status status) {
        this.account = googleSignInAccount;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
