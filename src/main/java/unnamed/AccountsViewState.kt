package unnamed

/**
 * What the portal accounts screen shows: the stored portal logins, whether a removal is running,
 * and whether the remove confirmation is open.
 */
data class AccountsViewState(
    val accounts: List<ClientLoginData> = emptyList(),
    val isLoading: Boolean = false,
    val showRemoveConfirmation: Boolean = false,
) : ViewState {
    companion object {
        /**
         * copy as the Java view model calls it: a set bit of keep leaves that field as it is
         * (1: accounts, 2: isLoading, 4: showRemoveConfirmation).
         */
        @JvmStatic
        fun copy(state: AccountsViewState, accounts: List<ClientLoginData>?, isLoading: Boolean, showRemoveConfirmation: Boolean, keep: Int) =
            AccountsViewState(
                if (keep and 1 != 0 || accounts == null) state.accounts else accounts,
                if (keep and 2 != 0) state.isLoading else isLoading,
                if (keep and 4 != 0) state.showRemoveConfirmation else showRemoveConfirmation,
            )
    }
}
