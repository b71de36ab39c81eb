/*
 * ComponentStore listener that holds a SignInHubActivity and adds no methods of its own.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubCallback implements ComponentStore.Listener {
    public final SignInHubActivity hubActivity;

    public SignInHubCallback(SignInHubActivity activity) {
        this.hubActivity = activity;
    }
}
