/*
 * Handles the bound custom tabs service. On connect it stores the client in the opener and
 * publishes the hosting ChromeTabActivity as AccountsManager.tabActivity, so handleRedirect can
 * relaunch it. It then launches the tab with the opener's URL and color and marks the activity to
 * finish on resume. On disconnect it drops the client, so getSession returns null afterwards.
 */
package com.zoho.accounts.clientframework;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

import unnamed.iv0;
import unnamed.jv0;
import unnamed.kv0;
import unnamed.lv0;

/**
 * This class sets the Chrome Tab as {@link AccountsManager#tabActivity} and opens the login URL once the custom tab service is connected.
 */
public final class TabServiceConnection extends kv0 {

    public TabServiceConnection(ChromeTabOpener opener)
    {
        this.opener = opener;
    }
    public final ChromeTabOpener opener;

    @Override
    public final void a(iv0 customTabsClient) {
        opener.client = customTabsClient;
        // The opener is always created by a ChromeTabActivity for itself.
        ChromeTabActivity tabActivity = (ChromeTabActivity) opener.activity;
        AccountsManager.tabActivity = tabActivity;
        ChromeTabOpener tabOpener = tabActivity.tabOpener;
        try {
            jv0.a builder = new jv0.a(tabOpener.getSession());
            builder.c();
            // ORing in 0xff000000 makes the color fully opaque; for example 0x00336699 becomes
            // 0xff336699.
            builder.b.a = tabOpener.color | 0xff000000;
            jv0 customTabsIntent = builder.a();
            customTabsIntent.a_4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customTabsIntent.a(tabOpener.activity, Uri.parse(tabOpener.url));
        } catch (ActivityNotFoundException e) {
            tabOpener.openWebView(tabOpener.activity.getApplicationContext(), tabOpener.url);
        }
        // Set after launching, so returning to the activity later finishes it.
        tabActivity.closeOnResume = true;
        try {
            customTabsClient.a.F();
        } catch (RemoteException e) {

        }
        lv0 session = opener.getSession();
        if (session != null) {
            session.a(Uri.parse(opener.url));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // With client null, the next getSession call also clears the cached session.
        opener.client = null;
    }
}
