/*
 * Finds a package offering the custom tabs service, binds to it, and falls back to WebViewActivity
 * when binding fails. The constructor collects every package that handles an https VIEW intent and
 * also resolves the CustomTabsService action. It prefers the hard-coded default package when that
 * package is in the list, then binds through iv0.a with a TabServiceConnection, which later stores
 * the client here and opens url. client and session are shared with TabServiceConnection and
 * ChromeTabActivity.onDestroy, which read and clear them.
 */
package com.zoho.accounts.clientframework;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import unnamed.iv0;
import unnamed.lv0;

/**
 * This class is used to get the most suitable browser based on estimation to satisfy requirement of custom tabs.
 */
public final class ChromeTabOpener
{
    public Activity activity;
    public String url;
    /**
     * ARGB toolbar color; TabServiceConnection forces its alpha to opaque before use.
     */
    public int color;

    /**
     * The connected custom tab client, or null.
     */
    public iv0 client;

    /**
     * The custom tab session created from {@link #client}.
     */
    public lv0 session;
    public TabServiceConnection serviceConnection;
    public TabOpenListener listener;

    public interface TabOpenListener
    {

    }
    /**
     * Creates the session from client only once and caches it; when client is null, for example
     * after the service disconnects, it also drops the cached session and returns null.
     */
    public lv0 getSession()
    {
        if(client == null) {
            session = null;
        } else if(session == null) {
            session = client.b(new TabNavigationCallback());
        }
        return session;
    }
    public ChromeTabOpener(Activity activityContext, String loginUrl, int loginColor, TabOpenListener con)
    {
        this.activity = activityContext;
        this.url = loginUrl;
        // -1 is the marker for "no color given", so the color comes from the app's colorPrimary
        // resource instead.
        if(loginColor != -1)
        {
            color = loginColor;
        }
        else
        {
            int colorPId = activityContext.getResources().getIdentifier("colorPrimary", "color", activityContext.getPackageName());
            color = ContextCompat.getColor(activityContext, colorPId);
        }
        listener = con;
        // client is still null in a freshly built opener, so this branch runs on every
        // construction.
        if(client == null)
        {

            serviceConnection = new TabServiceConnection(this);
            PackageManager pm = activityContext.getApplicationContext().getPackageManager();
            Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example"));
            // MATCH_ALL lists every handler, not only the default browser.
            List<ResolveInfo> activities = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
            ArrayList<String> packagesSupportingCustomTabs = new ArrayList<>();
            for (ResolveInfo info : activities) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                // A package counts only if it also exports a service for the custom tabs action.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName);
                }
            }

            String defaultPackage = "com.android.chrome"; //No i18N
            // Example: with candidates [A, B] and no default among them, A is bound; with no
            // candidates the default is kept, and if it cannot bind the flow falls back to
            // WebView.
            if(packagesSupportingCustomTabs.size() != 0 && !packagesSupportingCustomTabs.contains(defaultPackage))
            {
                defaultPackage = packagesSupportingCustomTabs.get(0);
            }

            boolean bind = iv0.a(activityContext.getApplicationContext(), defaultPackage, serviceConnection);
            if(!bind)
            {
                TabServiceConnection connection = serviceConnection;
                if(connection != null) {
                    try {
                        activity.getApplicationContext().unbindService(connection);
                    } catch (Exception e) {

                    }
                    client = null;
                    session = null;
                }
                serviceConnection = null;
                // Clearing userClosing first keeps this finish from reporting a cancel, since
                // login continues in WebViewActivity.
                if(activity instanceof ChromeTabActivity)
                {
                    ((ChromeTabActivity)activity).userClosing = false;
                    activity.finish();
                }
                openWebView(activityContext.getApplicationContext(), url);
            }
        }
    }

    public void openWebView(Context context, String url)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Needed because the intent is started from the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.zoho.accounts.url", url);
        context.startActivity(intent);
    }
}
