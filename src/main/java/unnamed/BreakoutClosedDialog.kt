package unnamed

import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** Tells the viewer that the breakout room was closed and that they go back to the main session. */
class BreakoutClosedDialog(private val activity: PresentationHomeActivity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.breakout_room_closed_title)
            .setMessage(R.string.breakout_room_closed_message)
            .setPositiveButton(R.string.confirmation_ok, null)
            .show()
    }
}
