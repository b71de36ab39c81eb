// Stand-in for the accounts SDK's settings (see com/zoho/accounts/zohoaccounts/g): the data
// centers that sign-in reported. Sign-in is not rebuilt, so the list holds what a test adds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AccountsConfig {
    public static final AccountsConfig instance = new AccountsConfig();

    public final List<DclData> dclInfo = new ArrayList<>();
}
