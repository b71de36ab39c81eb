package com.zoho.accounts.zohoaccounts;

/**
 * Holds the activity, the zuid that was current when the list was built, and the token store.
 */
public final class AccountActionListener implements AccountsAdapter.Listener {

    public final String currentZuid;
    public final TokenStore tokenStore;
    public final ManageActivity manageActivity;

    public AccountActionListener(ManageActivity manageActivity, String currentZuid, TokenStore tokenStore) {
        this.manageActivity = manageActivity;
        this.currentZuid = currentZuid;
        this.tokenStore = tokenStore;
    }

    /** Removes the account from the store (signing it out if it is current) and relists. */
    @Override
    public final void onRemove(AppUser user) {
        tokenStore.removeUser(user);
        manageActivity.refreshAccounts();
    }

}
