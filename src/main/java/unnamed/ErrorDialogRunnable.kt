/*
 * Shows an alert with the error's message that back and outside taps can't dismiss, so its OK
 * button, which calls onPresentationExit(false) on the home activity, is the only way out.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.ErrorMessage
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** Shows an error that ends the session; its button leaves. */
class ErrorDialogRunnable(
    private val activity: PresentationHomeActivity,
    private val error: ErrorMessage,
    private val kind: Int
) : Runnable {
    override fun run() {
        // A destroyed activity can't host a dialog, so nothing is shown then.
        if (activity.isActivityDestroyed) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(error.message)
            .setCancelable(false)
            .setPositiveButton(R.string.confirmation_ok) { _, _ -> activity.onPresentationExit(false) }
            .show()
    }
}
