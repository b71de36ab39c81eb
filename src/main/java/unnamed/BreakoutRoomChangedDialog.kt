package unnamed

import android.content.Context
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.delay

/**
 * Tells the attendee that the trainer moved them to another breakout room.
 *
 * The dialog is not cancelable and counts down [countdownSeconds] seconds, refreshing its
 * message every second. When the countdown ends it is dismissed if still showing.
 */
class BreakoutRoomChangedDialog(
    private val context: Context,
    private val roomName: String?
) {

    private val countdownSeconds = 15

    suspend fun waitUtilDismissed() {
        val dialog = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.trainer_moved_you_to_another_breakout_room, roomName))
            .setMessage(redirectMessage(countdownSeconds))
            .setCancelable(false)
            .setPositiveButton(R.string.confirmation_ok, DialogClickListener2.moveRoomAction)
            .show()

        AppGlobals.analytics.trackEvent("Breakout-MoveRoomPopUpShown", null)

        // The finally block dismisses the dialog and tracks the dismiss event even if the
        // coroutine is cancelled during delay.
        try {
            var secondsLeft = countdownSeconds
            // Ends early once the dialog is no longer showing. With 15, the first update
            // immediately shows 14, the last shows 0, and dismissal follows one second later.
            while (secondsLeft > 0 && dialog.isShowing) {
                secondsLeft -= 1
                dialog.setMessage(redirectMessage(secondsLeft))
                delay(1000)
            }
        } finally {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            AppGlobals.analytics.trackEvent("Breakout-MoveRoomPopUpDismissed", null)
        }
    }

    fun redirectMessage(remainingSeconds: Int): String {
        return context.getString(R.string.redirecting_you_to_new_room, remainingSeconds)
    }
}
