/*
 * Click handler that closes the held WebViewActivity after setting its L field to
 * AuthErrorCode.user_change_dc and its K field to true, both before finish() is called.
 */
package unnamed;

import android.view.View;

import com.zoho.accounts.zohoaccounts.WebViewActivity;

public final class DcChangeClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.L = AuthErrorCode.user_change_dc;
        webViewActivity.K = true;
        webViewActivity.finish();
    }

    public DcChangeClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
