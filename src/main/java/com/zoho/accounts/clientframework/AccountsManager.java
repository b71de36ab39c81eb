package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import java.util.HashMap;
import java.util.UUID;

import unnamed.AbstractEncoder;
import unnamed.AccessTokenRefresher;
import unnamed.AppUserStore;
import unnamed.AuthCallback;
import unnamed.AuthError;
import unnamed.BackgroundTask;
import unnamed.EntryDaoImpl;
import unnamed.ErrorCodeLookup;
import unnamed.KeyValueStore;
import unnamed.StoredEntry;
import unnamed.TokenDao;
import unnamed.TokenDaoImpl;
import unnamed.TokenExchangeTask;
import unnamed.TokenRecord;
import unnamed.TokenResult;
import unnamed.e06;

/**
 * This class is the entry point to use accounts-client framework.<br>
 * This class is a singleton class with {@link AccountsManager#getInstance(Context) getInstance} method.<br><br>
 *
 * Using {@link AccountsManager#startLogin(Context, AuthCallback, HashMap) startLogin} method, your can launch the IAM login and authorization flow.<br>
 * For getting the access and ticket, you can use {@link AccountsManager#fetchToken(String, AuthCallback) fetchToken} method.
 *
 * @see AccountsManager#getInstance(Context)
 * @see AccountsManager#startLogin(Context, AuthCallback, HashMap)
 * @see AccountsManager#fetchToken(String, AuthCallback)
 */
public final class AccountsManager extends AbstractEncoder {

    /**
     * This {@link ChromeTabActivity} is used for launching IAM login flow and handling the redirects.
     */
    public static ChromeTabActivity tabActivity;
    /**
     * This {@link AuthCallback} is used for passing the token response back to the caller.
     */
    public static AuthCallback authCallback;

    public static AccountsManager instance;
    /**
     * This {@link Context} is used as a global variable through out the various processes in tha singleton class.
     */
    public Context context;

    /**
     * The session token; stored records are keyed by its URL-encoded form.
     */
    public String sessionToken;

    /**
     * The access token; its URL-encoded form also provides the IV used by {@link CryptoUtil}.
     */
    public String accessToken;
    /**
     * The ticket.
     */
    public String ticket;
    /**
     * The user key stored with each token record.
     */
    public String userKey;
    /**
     * The client secret.
     */
    public String secret;

    /**
     * Creates the manager; {@link AccountsManager#getInstance(Context) getInstance} keeps a single shared instance.
     *
     * @param applicationContext {@link Context} of the Application.
     */
    public AccountsManager(Context applicationContext) {
        context = applicationContext;
        AppUserStore.getInstance(applicationContext);
        AppUserStore store = AppUserStore.getInstance(applicationContext);
        store.getUserByPortalId(sessionToken);
    }

    /**
     * This method is used to get the instance of AccountsManager class.
     *
     * @param application The {@link Context} of the application.
     * @return the instance of AccountsManager class.
     */
    public static AccountsManager getInstance(Context application) {
        if (instance == null) {
            instance = new AccountsManager(application);
        } else {
            instance.context = application;
        }
        return instance;
    }


    /**
     * Stores the given key and value, Base64 encoded, for the current session.
     */
    public static void storeEntry(AccountsManager accounts, String key, String value)
    {
        StoredEntry entry = new StoredEntry();
        entry.key = Base64.encodeToString(key.getBytes(), Base64.URL_SAFE);
        entry.value = Base64.encodeToString(value.getBytes(), Base64.URL_SAFE);
        entry.portalId = accounts.encodeSession();
        AppUserStore.getInstance(accounts.context);
        EntryDaoImpl entryDao = (EntryDaoImpl) AppUserStore.database.entryDao();
        entryDao.db.c();
        try {
            entryDao.insertAdapter.e(entry);
            entryDao.db.u();
        } finally {
            entryDao.db.g();
        }

    }
    public static TokenRecord storeTokenRecord(AccountsManager accounts, String accessToken, String ticket, Long expiry)
    {
        TokenRecord record = new TokenRecord();
        record.accessToken = accessToken;
        record.ticket = ticket;
        record.userKey = instance.userKey;
        record.expiresAt = expiry;
        record.portalId = accounts.encodeSession();
        AppUserStore.getInstance(accounts.context);
        TokenDaoImpl tokenDao = (TokenDaoImpl) AppUserStore.database.tokenDao();
        tokenDao.db.c();
        try {
            tokenDao.insertAdapter.e(record);
            tokenDao.db.u();
        } finally {
            tokenDao.db.g();
        }
        return record;
    }

    public static void clearRecords(AccountsManager accounts, String portalId)
    {
        AppUserStore.getInstance(accounts.context);
        TokenDaoImpl tokenDao = (TokenDaoImpl) AppUserStore.database.tokenDao();
        e06 tokenStatement = tokenDao.deleteStatement.a();
        tokenDao.db.c();
        try {
            if (portalId == null) {
                tokenStatement.d0(1);
            } else {
                tokenStatement.q(1, portalId);
            }
            tokenStatement.u();
            tokenDao.db.u();
        } finally {
            tokenDao.db.g();
            tokenDao.deleteStatement.c(tokenStatement);
        }
        AppUserStore.getInstance(accounts.context);
        EntryDaoImpl entryDao = (EntryDaoImpl) AppUserStore.database.entryDao();
        e06 entryStatement = entryDao.deleteStatement.a();
        entryDao.db.c();
        try {
            if (portalId == null) {
                entryStatement.d0(1);
            } else {
                entryStatement.q(1, portalId);
            }
            entryStatement.u();
            entryDao.db.u();
        } finally {
            entryDao.db.g();
            entryDao.deleteStatement.c(entryStatement);
        }
        instance.accessToken = null;
        instance.sessionToken = null;
        instance.userKey = null;
    }

    public final String encodeSession()
    {
        String session = instance.sessionToken;
        if (session != null) {
            try {
                String encoded = java.net.URLEncoder.encode(session, "UTF-8");
                return encoded;
            } catch (java.io.UnsupportedEncodingException e) {

            }
        }
        session = null;
        return session;
    }

    /**
     * This method determines is provided session token is associated any user as registered.
     *
     * @param sessionToken session token to be verified is registered or not.
     * @return true if user is registered, else false
     */
    @Override
    public final boolean isRegistered(String sessionToken) {
        StoredEntry user = AppUserStore.getInstance(context).getUserByPortalId(sessionToken);
        return user != null;
    }


    /**
     * This method is used to get access and ticket generated by IAM.
     *
     * @param session The session {@link String} identified by associated application for which OAuth was initiated.
     * @param callback The {@link AuthCallback} used to send back access and ticket to caller when they are available. If error occurred, {@link AuthError} will be sent.
     *
     */
    public final void fetchToken(String session, final AuthCallback callback) {
        StoredEntry entry = AppUserStore.getInstance(context).getUserByPortalId(session);
        if (entry == null) {
            callback.onError(AuthError.no_user);
            return;
        }
        final AccessTokenRefresher refresher = AccessTokenRefresher.getInstance(context);
        AppUserStore.getInstance(AccessTokenRefresher.appContext);
        TokenDao tokenDao = AppUserStore.database.tokenDao();
        TokenRecord record = ((TokenDaoImpl) tokenDao).findTokenByPortalId(entry.portalId);
        callback.onStart();
        // Refresh when the token expires within the next minute.
        if (record != null && record.expiresAt - 60000L < System.currentTimeMillis()) {
            if(Looper.getMainLooper().isCurrentThread()) {
                BackgroundTask task = new BackgroundTask(refresher, entry, record, callback);
                task.execute();
            }
            else
            {
                refresher.refreshToken(entry, record, callback);
            }
        } else if (record != null) {
            TokenResult result = new TokenResult(record.accessToken, record.expiresAt);
            callback.onSuccess(result);
        } else {
            callback.onError(AuthError.no_user);
        }

    }


    /**
     * This method is used to handle redirection from IAM login flow.
     *
     * @param activity The {@link Activity} instance that received the Redirection.
     */
    public final void handleRedirect(Activity activity)
    {
        if(authCallback != null)
        {
            authCallback.onStart();
        }
        if(tabActivity != null)
        {
            tabActivity.userClosing = false;
            Intent intent = new Intent(tabActivity, ChromeTabActivity.class);
            intent.putExtra("isUserClosing", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tabActivity.startActivity(intent);
        }
        Intent loginIntent = activity.getIntent();
        if(loginIntent != null && loginIntent.getData()!= null) {
            Uri data = loginIntent.getData();
            String dataError = data.getQueryParameter("error");
            if (dataError != null) {
                if (authCallback != null) {
                    AuthError error = ErrorCodeLookup.findByName(dataError);
                    authCallback.onError(error);
                }
            } else {
                String scopeEnhanced = data.getQueryParameter("scope_enhanced");
                if(scopeEnhanced != null)
                {
                    if(authCallback != null)
                    {
                        authCallback.onError(AuthError.no_user);
                    }
                }
                else {
                    String code = data.getQueryParameter("code");
                    String sessionToken = data.getQueryParameter("gt_hash");
                    String ffp_red_uri;
                    String client_id;
                    String client_secret_enc = data.getQueryParameter("gt_sec");
                    String clientId = data.getQueryParameter("ga_id");
                    String client_secret;
                    try {
                        client_secret = CryptoUtil.decryptWithPrivateKey(context, client_secret_enc);
                        client_id = CryptoUtil.decryptWithPrivateKey(context, clientId);
                        ffp_red_uri = UrlUtil.getRedirectUrl(activity);
                        new TokenExchangeTask(this, client_id, ffp_red_uri, client_secret, code, sessionToken).execute();
                    } catch (Exception e) {
                        AuthError error = AuthError.general_error;
                        if (authCallback != null) {
                            authCallback.onError(error);
                        }
                    }
                }
            }

        }
        else
        {
            AuthError error = AuthError.nodata;
            if(authCallback != null)
            {
                authCallback.onError(error);
            }
        }
        activity.finish();
    }

    /**
     * This method is used to start the IAM login flow. If necessary, it will generate the key pair before starting the OAuth flow.
     *
     * @param activity The {@link Activity} instance from where the flow has to be initiated.
     * @param callback The {@link AuthCallback} callback instance.
     * @param additionalParams Additional Parameters for flow customization.
     *
     */
    public final void startLogin(Context activity, AuthCallback callback, HashMap<String, String> additionalParams)
    {
        authCallback = callback;
        // Reading the field loads the native library.
        int nv = CryptoUtil.nativeVersion;
        String uniqueID = UUID.randomUUID().toString();
        String nonceSeed = new String(Base64.encode(uniqueID.getBytes(), Base64.DEFAULT));
        String nonce = nonceSeed.substring(0, 20); //No i18N
        Intent intent = new Intent(activity, ChromeTabActivity.class);
        if(KeyValueStore.get(context, "publickey") == null)
        {
            new TabLoginTask(this,nonce, additionalParams, intent, activity).execute();
        }
        else
        {
            String url = UrlUtil.buildLoginUrl(context, nonce, additionalParams);
            int color = Color.BLACK;
            intent.putExtra("com.zoho.accounts.url", url);
            intent.putExtra("com.zoho.accounts.color", color);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

}
