package unnamed;

import android.view.View;

/**
 * The account chooser header's back action: leaves managing (the rows hide their remove buttons)
 * and shows the manage link again.
 */
public final class BackClickListener implements View.OnClickListener {
    public final View backIcon;
    public final View manageAccounts;
    public final AccountChooserSheet sheet;

    public BackClickListener(View backIcon, View manageAccounts, AccountChooserSheet sheet, int unused) {
        this.backIcon = backIcon;
        this.manageAccounts = manageAccounts;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.accountsAdapter.showRemove = false;
        sheet.accountsAdapter.notifyDataSetChanged();
        manageAccounts.setVisibility(View.VISIBLE);
    }
}
