/*
 * Each row gets its own listener holding the chooser's adapter and that row's account.
 */
package unnamed;

import android.view.View;

import com.zoho.accounts.zohoaccounts.AppUser;

/**
 * A tap on an account chooser row picks that account.
 */
public final class AccountRowClickListener implements View.OnClickListener {
    public final AccountChooserAdapter adapter;
    public final AppUser appUser;

    public AccountRowClickListener(AccountChooserAdapter adapter, AppUser appUser) {
        this.adapter = adapter;
        this.appUser = appUser;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener field is read on each tap, so whichever listener it holds then
        // gets the account.
        adapter.listener.onAccountSelected(appUser);
    }
}
