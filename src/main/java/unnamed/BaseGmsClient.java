/*
 * Base for Google Play services API clients that carry an account and a scope set taken from an
 * AccountAuthRequest. The constructor wraps both callbacks in holders, gets the process-wide
 * connection manager through getClientManager and passes the request's package name up to
 * ClientBase. getScopesOrEmpty exposes the scopes only when requiresSignIn() is true.
 */
package unnamed;
import com.google.android.gms.common.GoogleApiAvailability;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class BaseGmsClient<T extends IInterface> extends ClientBase<T> implements ApiSpec.Client, AccountProvider {
    public final Account account;
    public final Set scopes;
    public final AccountAuthRequest options;

    public BaseGmsClient(Context context, Looper looper, int i, AccountAuthRequest accountAuthRequest, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // requireNonNull throws NullPointerException with the message "null reference" if either
        // callback is null, before any holder is built.
        super(context, looper, getClientManager(context), i,
                new ConnectionCallbacksHolder(Objects.requireNonNull(connectionCallbacks, "null reference")),
                new CallbackHolder4(Objects.requireNonNull(onConnectionFailedListener, "null reference")),
                accountAuthRequest.packageName);
        this.options = accountAuthRequest;
        this.account = accountAuthRequest.account;
        Set set = accountAuthRequest.allScopes;
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = set;
    }

    // Creates the shared connection manager on first use.
    private static GmsClientConnectionManager getClientManager(Context context) {
        // The lock ensures that only one manager is created when clients are built on several
        // threads at once.
        synchronized (GmsGlobals.lock) {
            if (GmsGlobals.manager == null) {
                // The manager gets only the application context and the main looper, so it keeps
                // no reference to the Context passed by the first caller.
                GmsGlobals.manager = new GmsClientConnectionManager(context.getApplicationContext(), context.getMainLooper());
            }
        }
        GmsClientConnectionManager manager = GmsGlobals.manager;
        Object availabilityLock = GoogleApiAvailability.lock;
        GoogleApiAvailability availability = GoogleApiAvailability.instance;
        return manager;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    @Override
    public final Set<Scope> getScopesOrEmpty() {
        // When sign-in is not required, this returns the shared immutable empty set rather than
        // the stored scopes.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final void onDisconnect() {
    }
}
