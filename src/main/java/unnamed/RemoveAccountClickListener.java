package unnamed;

import android.view.View;

import com.zoho.accounts.zohoaccounts.AppUser;
import com.zoho.accounts.zohoaccounts.TokenStore;

/**
 * The account chooser's remove actions: a row's remove button asks the sheet to confirm removing
 * that account; the sheet's remove button removes the confirmed account and shows the list again.
 */
public final class RemoveAccountClickListener implements View.OnClickListener {
    public final TokenStore tokenStore;
    public final AccountChooserSheet sheet;
    public final AccountChooserAdapter adapter;
    public final AppUser appUser;

    public RemoveAccountClickListener(TokenStore tokenStore, AccountChooserSheet sheet, int unused) {
        this.tokenStore = tokenStore;
        this.sheet = sheet;
        this.adapter = null;
        this.appUser = null;
    }

    public RemoveAccountClickListener(AccountChooserAdapter adapter, AppUser appUser) {
        this.tokenStore = null;
        this.sheet = null;
        this.adapter = adapter;
        this.appUser = appUser;
    }

    @Override
    public void onClick(View view) {
        if (adapter != null) {
            adapter.listener.onAccountRemoved(appUser);
            return;
        }
        AppUser selected = sheet.selectedAccount;
        if (selected != null) {
            tokenStore.removeUser(selected);
            sheet.accounts.remove(selected);
            sheet.accountsAdapter.notifyDataSetChanged();
        }
        sheet.selectedAccount = null;
        sheet.removeAccountLayout.setVisibility(View.GONE);
        sheet.accountListLayout.setVisibility(View.VISIBLE);
    }
}
