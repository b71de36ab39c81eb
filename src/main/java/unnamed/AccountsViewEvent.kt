package unnamed

/** One-off effects of the portal accounts screen: a message, or leaving the screen. */
sealed class AccountsViewEvent {
    object ShowToast : AccountsViewEvent()
    object Back : AccountsViewEvent()
}
