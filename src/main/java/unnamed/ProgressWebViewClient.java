/*
 * WebView client for WebViewActivity: it shows the progress bar while a page loads and hides it
 * when loading ends, and watches navigation for the configured redirect URL, at which point it
 * stores that URL as the activity intent's data, clears awaitingRedirect and hands the activity to
 * TokenStore. The request-based overload also reloads requests that lack the MDM token header.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zoho.accounts.zohoaccounts.TokenStore;
import com.zoho.accounts.zohoaccounts.WebViewActivity;

import java.util.Map;

public final class ProgressWebViewClient extends WebViewClient {
      public final WebViewActivity activity;
      public final ProgressBar progressBar;

      @Override
      public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 8 is View.GONE, so the bar takes no space once loading ends; the 0 used on page
            // start is View.VISIBLE.
            progressBar.setVisibility(8);
      }

      @Override
      public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(0);
      }

      @Override
      public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(AccountsConfig.instance.redirectUrl)) {
                  this.activity.getIntent().setData(Uri.parse(url));
                  WebViewActivity host = this.activity;
                  host.awaitingRedirect = false;
                  TokenStore.getInstance(host.getApplicationContext()).processRedirect(this.activity);
            }
            // This overload runs the redirect handling as a side effect and still returns the
            // default result.
            return super.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Map<String, String> requestHeaders = request.getRequestHeaders();
            String url = request.getUrl().toString();
            AccountsConfig settings = AccountsConfig.instance;
            String prefix = settings.redirectUrl;
            if (prefix != null && url.startsWith(prefix)) {
                  this.activity.getIntent().setData(Uri.parse(url));
                  WebViewActivity host = this.activity;
                  host.awaitingRedirect = false;
                  TokenStore.getInstance(host.getApplicationContext()).processRedirect(this.activity);
                  // Returning false lets the WebView go on to load the redirect URL itself.
                  return false;
            }
            // Reload with the MDM headers when the request does not carry them yet.
            if (settings.mdmToken != null && (requestHeaders == null || !requestHeaders.containsKey("X-MDM-Token"))) {
                  // If the headers from HeaderUtil include X-MDM-Token, the reloaded request
                  // passes this check and is not reloaded again; returning true cancels the
                  // original load.
                  view.loadUrl(request.getUrl().toString(), HeaderUtil.getMdmHeaders(this.activity.getApplicationContext()));
                  return true;
            }
            return false;
      }

      public ProgressWebViewClient(WebViewActivity activity, ProgressBar bar) {
            super();
            this.activity = activity;
            this.progressBar = bar;
      }
}
