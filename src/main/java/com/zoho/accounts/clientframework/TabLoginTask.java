/*
 * Makes sure an RSA key pair exists off the main thread, then starts ChromeTabActivity with the
 * login URL. AccountsManager.startLogin runs it only when no public key is stored. AsyncTask runs
 * onPostExecute on the main thread after doInBackground returns, so the URL is built only after
 * key generation has been attempted.
 */
package com.zoho.accounts.clientframework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.HashMap;

/**
 * This is the background task used to generate public key and then initiate the login in UI thread.
 */
public final class TabLoginTask extends AsyncTask<Void,Void,Void>
{
    public final Intent intent;
    public final Context context;
    /**
     * Holds the nonce that startLogin passes, not a URL; it is handed to buildLoginUrl.
     */
    public final String url;
    public final int color;
    public final HashMap params;
    public final AccountsManager manager;


    public TabLoginTask(AccountsManager manager, String loginUrl, HashMap loginParams, Intent loginIntent, Context loginContext) {
        this.manager = manager;
        url = loginUrl;
        params = loginParams;
        intent = loginIntent;
        context = loginContext;
        color = Color.BLACK;
    }


    @Override
    public final Void doInBackground(Void... params)
    {
        try
        {
            // Any failure is swallowed, so onPostExecute still launches the login.
            CryptoUtil.generateKeyPairIfMissing(manager.context);
        }
        catch(Exception e)
        {
            //no implementation
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void Void)
    {
        super.onPostExecute(Void);
        String loginUrl = UrlUtil.buildLoginUrl(manager.context, url, params);
        intent.putExtra("com.zoho.accounts.url", loginUrl);
        intent.putExtra("com.zoho.accounts.color", color);
        // NEW_TASK lets the start work even when context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
