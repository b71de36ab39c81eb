package unnamed;

import android.view.View;

import com.zoho.accounts.zohoaccounts.TokenStore;

/**
 * The account chooser's manage link: the rows show their remove buttons, and the link gives way to
 * the back action of the header.
 */
public final class ManageAccountsClickListener implements View.OnClickListener {
    public final AccountChooserSheet sheet;
    public final TokenStore tokenStore;

    public ManageAccountsClickListener(AccountChooserSheet sheet, TokenStore tokenStore, int unused) {
        this.sheet = sheet;
        this.tokenStore = tokenStore;
    }

    @Override
    public void onClick(View view) {
        sheet.accountsAdapter.showRemove = true;
        sheet.accountsAdapter.notifyDataSetChanged();
        view.setVisibility(View.GONE);
    }
}
