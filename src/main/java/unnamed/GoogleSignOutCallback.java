/*
 * Handles the result of a Google sign-out: it deletes the stored default account and that
 * account's saved sign-in entries, restarts the owning client when the status check passes and the
 * client is active, hands the status to the listener, and then calls the completion callback only
 * when clearAccount is set.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

public final class GoogleSignOutCallback implements PendingResultCallback {
    public final boolean clearAccount;
    public final CompletionCallback completionCallback;
    public final PendingStatus resultListener;
    public final SignInApiClient owner;

    public GoogleSignOutCallback(SignInApiClient owner, PendingStatus resultListener, boolean clearAccount, CompletionCallback completionCallback) {
        this.owner = owner;
        this.resultListener = resultListener;
        this.clearAccount = clearAccount;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void onResult(StatusResult2 result) {
        Status it = (Status) result;
        SignInStorage sharedPrefs = SignInStorage.getInstance(this.owner.context);
        // The GUID is read before the key is removed because it is needed to build the per-account
        // keys; an empty GUID skips those removals.
        String accountGuid = sharedPrefs.read("defaultGoogleSignInAccount");
        sharedPrefs.remove("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountGuid)) {
            sharedPrefs.remove(SignInStorage.buildKey("googleSignInAccount", accountGuid));
            sharedPrefs.remove(SignInStorage.buildKey("googleSignInOptions", accountGuid));
        }
        if (it.g() && this.owner.isActive()) {
            this.owner.stop();
            this.owner.start();
        }
        this.resultListener.setStatus(it);
        if (this.clearAccount) {
            this.completionCallback.onComplete();
        }
    }
}
