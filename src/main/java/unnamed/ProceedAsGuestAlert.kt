package unnamed

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity

/**
 * Shows a confirmation dialog; confirming enters the talk as the guest in place of this form,
 * cancelling only dismisses the dialog.
 */
suspend fun GuestRegistrationActivity.proceedAsGuestAlert() {
    // Falls back to the generic guest label when no current guest name exists.
    val guestName =
        launcherRegistry.getCurrentGuestName() ?: getString(R.string.chat_name_guest)
    val message = getString(R.string.guest_proceed_alert_message, guestName)

    ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this)
        .setTitle(R.string.guest_proceed_alert_title)
        .setMessage(message)
        .setPositiveButton(R.string.exit_presentation_confirmation_yes) { _, _ ->
            // The join goes on as the guest, as the form's details do (the helper closes the form).
            sessionHelper.gotoPresentationScreenAfterGuestRegistration2(sessionYetToStart)
        }
        .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}
