/*
 * Static Google Sign-In helpers. getSignInIntent builds the explicit intent that opens the sign-in
 * hub activity with the caller's options. clearState wipes the stored sign-in state, disconnects
 * every registered client and signals the shared service registry, if one exists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;

public final class GoogleSignInCommon {
    public static final l53 logger = new l53("GoogleSignInCommon", new String[0]);

    public static Intent getSignInIntent(Context applicationContext, GoogleSignInOptions options) {
        logger.a("getSignInIntent()");
        // The configuration pairs the app's own package name with the requested options. It goes
        // into a Bundle under "config", and that Bundle becomes the intent extra also named
        // "config".
        SignInConfiguration signInConfiguration = new SignInConfiguration(applicationContext.getPackageName(), options);
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // Setting both package and class makes the intent explicit, so it starts SignInHubActivity
        // in this app and not another handler of the action.
        intent.setPackage(applicationContext.getPackageName());
        intent.setClass(applicationContext, SignInHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", signInConfiguration);
        intent.putExtra("config", bundle);
        return intent;
    }

    public static void clearState(Context context) {
        SignInStateStore.getInstance(context).clear();
        Set<ClientRegistration> set = ClientRegistration.registrations;
        synchronized (set) {
        }
        for (ClientRegistration cancel : set) {
            cancel.disconnect();
        }
        synchronized (ServiceRegistry.LOCK) {
            ServiceRegistry serviceRegistry = ServiceRegistry.instance;
            if (serviceRegistry != null) {
                // When a registry exists, its request counter is bumped and message 10 is placed
                // at the front of its handler queue, ahead of messages already waiting.
                serviceRegistry.requestCounter.incrementAndGet();
                Handler handler = serviceRegistry.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
