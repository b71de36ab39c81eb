/*
 * A click listener that ends the given ChromeTabActivity through finishWithError with
 * AuthErrorCode.user_change_dc, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zoho.accounts.zohoaccounts.ChromeTabActivity;

public final class DcChangeClickListener2 implements View.OnClickListener {
    public final ChromeTabActivity activity;

    public DcChangeClickListener2(ChromeTabActivity chromeTabActivity) {
        this.activity = chromeTabActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishWithError(AuthErrorCode.user_change_dc);
    }
}
