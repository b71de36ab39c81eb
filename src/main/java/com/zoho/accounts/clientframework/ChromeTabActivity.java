/*
 * Runs the custom tab part of the login flow that AccountsManager.startLogin begins. onCreate
 * reads the URL and color extras and builds a ChromeTabOpener, whose TabServiceConnection later
 * opens the tab and sets closeOnResume. userClosing decides whether onDestroy reports
 * AuthError.user_cancelled; handleRedirect relaunches this activity with CLEAR_TOP and
 * isUserClosing false, so a finished login ends it without a cancel.
 */
package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.showtime.viewer.R;

import unnamed.AuthError;
import unnamed.qf;

/**
 * This Activity opens the login URL in a Custom Tab and reports a cancellation when the user closes it.
 */
public class ChromeTabActivity extends qf {

    public ChromeTabOpener tabOpener = null;
    /**
     * Stays true unless the redirect or the WebView fallback clears it; onDestroy reports a cancel
     * only while it is true.
     */
    public boolean userClosing = true;
    public boolean closeOnResume = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_tab);

        Intent loginIntent = getIntent();
        // A normal start carries no extra, so the default of true applies.
        userClosing = loginIntent.getBooleanExtra("isUserClosing", true);


        String url = loginIntent.getStringExtra("com.zoho.accounts.url");
        // Finishing here still runs onDestroy, which reports a cancel if a callback is set.
        if(url == null || url.isEmpty())
        {
            finish();
            return;
        }
        // -1 tells ChromeTabOpener to use the app's colorPrimary.
        int color = loginIntent.getIntExtra("com.zoho.accounts.color",-1);
        tabOpener = new ChromeTabOpener(this, url, color, new ChromeTabOpener.TabOpenListener() {

        });



    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(tabOpener != null) {
            TabServiceConnection connection = tabOpener.serviceConnection;
            if (connection != null) {
                try {
                    tabOpener.activity.getApplicationContext().unbindService(connection);
                } catch (Exception e) {

                }
                tabOpener.client = null;
                tabOpener.session = null;
            }
        }
        // Cleared so handleRedirect does not relaunch a destroyed activity.
        AccountsManager.tabActivity = null;
        if(userClosing && AccountsManager.authCallback != null)
        {
            AccountsManager.authCallback.onError(AuthError.user_cancelled);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Becomes true once the tab was launched, so coming back to this activity means the tab
        // was left and the activity ends.
        if(closeOnResume) {
            finish();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

}
