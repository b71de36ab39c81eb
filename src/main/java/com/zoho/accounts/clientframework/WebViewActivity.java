/*
 * Fallback login screen used when no custom tab can be bound or launched. It loads the url extra
 * in a WebView with JavaScript on, shows the progress bar while each page loads, and watches
 * navigations for the app's redirect URL. When the redirect is seen, the URL is placed in this
 * activity's intent and AccountsManager.handleRedirect is called, which reads the query parameters
 * from that intent and finishes this activity. cancelOnDestroy decides whether destruction reports
 * AuthError.user_cancelled.
 */
package com.zoho.accounts.clientframework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zoho.showtime.viewer.R;

import unnamed.AuthCallback;
import unnamed.AuthError;
import unnamed.qf;

/**
 * This Activity loads the login URL in a WebView when no Custom Tab can be used, and hands the redirect to {@link AccountsManager}.
 */
public class WebViewActivity extends qf {

    /**
     * Cleared only when the redirect is handed on, so a completed login does not also report a
     * cancel.
     */
    public boolean cancelOnDestroy = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent loginIntent = getIntent();
        String url = loginIntent.getStringExtra("com.zoho.accounts.url");

        if(A() != null)
        {
            A().f();
        }
        WebView webView = findViewById(R.id.wvWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        ProgressBar pb = findViewById(R.id.pbProgress);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb.setVisibility(View.GONE);
            }

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pb.setVisibility(View.VISIBLE);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String rurl) {
                // A prefix match, so the redirect base followed by any query such as "?code=..."
                // is caught.
                if(rurl.startsWith(UrlUtil.getRedirectUrl(getApplicationContext()))) {
                    Uri data = Uri.parse(rurl);
                    // handleRedirect reads getIntent().getData(), so the data must be set before
                    // the call.
                    getIntent().setData(data);
                    // Must be cleared before handleRedirect, because that call finishes this
                    // activity and onDestroy follows.
                    cancelOnDestroy = false;
                    AccountsManager manager = AccountsManager.getInstance(getApplicationContext());
                    manager.handleRedirect(WebViewActivity.this);
                }
                // The default WebViewClient result lets the WebView keep loading the URL itself,
                // including the redirect.
                return super.shouldOverrideUrlLoading(view, rurl);
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AuthCallback callback = AccountsManager.authCallback;
        // Reached when the user leaves the WebView before any redirect arrives.
        if (cancelOnDestroy && callback != null) {
            callback.onError(AuthError.user_cancelled);
        }

    }

}
