/*
 * Runs a Google sign-in for the accounts flow and turns its outcome into either an auth-code
 * sign-in or an error report. onCreate builds sign-in options that carry the server client id
 * passed in the intent. It then launches a coroutine that connects a Play services client built
 * with the same options and signs it out, and it creates the sign-in client. onPostCreate starts
 * the sign-in screen that matches the client's implementation. onActivityResult hands the returned
 * auth code to the shared AuthHelper together with MyCallBack.appFlowCallback, or reports an
 * AuthErrorCode to that callback through finishWithError. Every path through onActivityResult ends
 * the activity.
 */
package com.zoho.accounts.zohoaccounts;
import com.google.android.exoplayer2.C;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AbstractStructDecoder;
import unnamed.AccountDatabase;
import unnamed.AccountSignInClient;
import unnamed.ApiDefinition;
import unnamed.AuthApis;
import unnamed.AuthErrorCode;
import unnamed.AuthHelper;
import unnamed.CoroutineBuildersKt;
import unnamed.DispatcherProvider;
import unnamed.GoogleSignInCommon;
import unnamed.PlayServicesApiClient;
import unnamed.Preconditions;
import unnamed.SignInLogger;
import unnamed.SignInResultImpl;
import unnamed.StatusException2;
import unnamed.StatusExceptionUtil;
import unnamed.Task;
import unnamed.TaskUtils;

/**
 * Internal activity used to launch the Google Sign-In implementation flow
 * and retrieve the account result.
 */
public final class GoogleSignInActivity extends Activity {

    /**
     * Assigned at the end of onCreate and read in onPostCreate, so onPostCreate depends on
     * onCreate having completed.
     */
    public AccountSignInClient googleSignInClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get the request intent properties from extras
        String googleClientId = getIntent().getStringExtra("google client id");

        // Build the sign-in options from the defaults, adding the profile scope and the server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.z;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copies the default scopes into a new set, so the additions and removals below leave the
        // defaults' own collection untouched.
        HashSet scopeSet = new HashSet<>(defaultOptions.p);
        boolean idTokenRequested = defaultOptions.r;
        String serverClientId = defaultOptions.u;
        Account account = defaultOptions.q;
        String hostedDomain = defaultOptions.v;
        Map extensions = GoogleSignInOptions.i(defaultOptions.w);
        String logSessionId = defaultOptions.x;
        Scope profileScope = new Scope("profile");
        Scope[] extraScopes = new Scope[0];
        scopeSet.add(profileScope);
        scopeSet.addAll(Arrays.asList(extraScopes));
        scopeSet.add(GoogleSignInOptions.A);
        Preconditions.checkNotEmpty(googleClientId);
        // If the default options already carry a server client id, it must equal the one from the
        // intent.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(googleClientId),
                "two different server client ids provided");
        // When GoogleSignInOptions.D is in the set, GoogleSignInOptions.C is removed, so the two
        // never end up in the set together.
        if (scopeSet.contains(GoogleSignInOptions.D)) {
            Scope replacedScope = GoogleSignInOptions.C;
            if (scopeSet.contains(replacedScope)) {
                scopeSet.remove(replacedScope);
            }
        }
        // The profile scope was added above, so the set is not empty here. GoogleSignInOptions.B
        // is therefore added whenever an id token is requested.
        if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
            scopeSet.add(GoogleSignInOptions.B);
        }
        // The new options keep the default account, id-token flag, hosted domain, extensions and
        // log session id. They replace the scopes with the edited set and use the client id from
        // the intent as the server client id.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopeSet), account,
                idTokenRequested, true, false, googleClientId, hostedDomain, extensions, logSessionId);

        // The Play services client is registered for the sign-in API with the same options. The
        // scopes that this API implies for those options go into both the client's implied-scope
        // list and its full scope list before it is built.
        PlayServicesApiClient.Builder builder = new PlayServicesApiClient.Builder(this);
        ApiDefinition signInApi = AuthApis.SIGN_IN_API;
        Preconditions.checkNotNull(signInApi, "Api must not be null");
        builder.apis.put(signInApi, googleSignInOptions);
        ApiDefinition.ClientBuilder clientBuilder = signInApi.clientBuilder;
        Preconditions.checkNotNull(clientBuilder, "Base client builder must not be null");
        List impliedScopes = clientBuilder.getImpliedScopes(googleSignInOptions);
        builder.impliedScopes.addAll(impliedScopes);
        builder.scopes.addAll(impliedScopes);
        PlayServicesApiClient gApiClient = builder.build();

        // SignInAwaitCoroutine blocks on connect and sign-out and checks that it is not on the
        // main thread, so the work is launched from here instead of being run inside onCreate.
        CoroutineBuildersKt.launch(DispatcherProvider.INSTANCE, null, 0,
                new SignInAwaitCoroutine(gApiClient, null), 3);

        // Built with the same options as the Play services client. onPostCreate reads this
        // client's context, options and implementation.
        googleSignInClient = new AccountSignInClient(this, googleSignInOptions);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AccountSignInClient client = this.googleSignInClient;
        Context context = client.context;
        int implementation = client.getImplementation();
        // getImplementation is one-based, so subtracting one gives the index that the branches
        // below test.
        int implementationIndex = implementation - 1;
        // Pick the sign-in intent matching the available implementation
        Intent intent;
        // Index 2 (implementation 3) gets the fallback intent with the APPAUTH action. Index 3
        // (implementation 4) gets the plain sign-in intent. Any other index, for example 0 from
        // implementation 1, gets the NO_IMPL action.
        if (implementationIndex != 2) {
            if (implementationIndex != 3) {
                GoogleSignInOptions options = (GoogleSignInOptions) client.apiOptions;
                GoogleSignInCommon.logger.log("getNoImplementationSignInIntent()");
                intent = GoogleSignInCommon.createSignInIntent(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = GoogleSignInCommon.createSignInIntent(context, (GoogleSignInOptions) client.apiOptions);
            }
        } else {
            GoogleSignInOptions options = (GoogleSignInOptions) client.apiOptions;
            GoogleSignInCommon.logger.log("getFallbackSignInIntent()");
            intent = GoogleSignInCommon.createSignInIntent(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // 1002 is the request code that onActivityResult checks. A result under any other code is
        // reported as google_sign_in_request_code_failed.
        startActivityForResult(intent, 1002);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002) {
            SignInLogger logger = GoogleSignInCommon.logger;
            SignInResultImpl signInResult;
            // A null result intent becomes a result with no account and Status.v.
            if (data == null) {
                signInResult = new SignInResultImpl(null, Status.v);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // Without an account, the returned status is kept, or Status.v is used when the
                // extra is absent. With an account, Status.t is used whatever status the intent
                // carried.
                if (signedInAccount == null) {
                    signInResult = new SignInResultImpl(null, status == null ? Status.v : status);
                } else {
                    signInResult = new SignInResultImpl(signedInAccount, Status.t);
                }
            }
            GoogleSignInAccount resultAccount = signInResult.account;
            Task<GoogleSignInAccount> signInAccount;
            // The result is wrapped in a task. The task completes with the account when the status
            // is a success and an account exists; otherwise it fails with an exception built from
            // the status. getResult below therefore either returns the account or throws
            // StatusException2.
            if (signInResult.status.isSuccess() && resultAccount != null) {
                signInAccount = TaskUtils.forResult(resultAccount);
            } else {
                StatusException2 exception = StatusExceptionUtil.fromStatus(signInResult.status);
                signInAccount = new Task<>();
                signInAccount.setException(exception);
            }

            try {
                // The account's u value is used as the auth code. A null value is reported as
                // google_sign_in_authCode_failed.
                String authCode = signInAccount.getResult(StatusException2.class).u;

                if (authCode != null) {
                    // Lazily set up the shared auth helper before exchanging the auth code
                    if (AuthHelper.instance == null) {
                        AuthHelper.instance = new AuthHelper(this);
                    }
                    // accountDatabase is reassigned on every pass, while instance and cache are
                    // created only when they are still null.
                    AuthHelper.accountDatabase = AccountDatabase.getInstance(this);
                    if (AuthHelper.cache == null) {
                        AuthHelper.cache = new HashMap<>();
                    }
                    AuthHelper authHelper = AuthHelper.instance;
                    // The activity finishes right after starting the exchange. The callback passed
                    // here is the same one that finishWithError reports to.
                    authHelper.signInWithGoogleAuthCode(GoogleSignInActivity.this, MyCallBack.appFlowCallback, authCode);
                    finish();
                } else {
                    AuthErrorCode errorCode = AuthErrorCode.google_sign_in_authCode_failed;
                    finishWithError(errorCode);
                }
            } catch (StatusException2 e) {
                AuthErrorCode errorCode;
                // 12501: the user cancelled the Google sign-in
                if (12501 == e.status.p) {
                    errorCode = AuthErrorCode.user_cancelled;
                } else {
                    errorCode = AuthErrorCode.google_sign_in_failed;
                }
                finishWithError(errorCode);
            } catch (Exception e) {
                AuthErrorCode errorCode = AuthErrorCode.google_sign_in_failed;
                finishWithError(errorCode);
            }
        } else {
            AuthErrorCode errorCode = AuthErrorCode.google_sign_in_request_code_failed;
            finishWithError(errorCode);
        }
    }

    /**
     * Passes the error to MyCallBack.appFlowCallback through encodeNullable only when a callback
     * is set. It finishes either way, so with no callback the error is dropped and the screen
     * still closes.
     */
    public final void finishWithError(AuthErrorCode authErrorCode) {
        AbstractStructDecoder callback = MyCallBack.appFlowCallback;
        if (callback != null) {
            callback.encodeNullable(authErrorCode);
        }
        finish();
    }

}
