package unnamed

import android.content.DialogInterface
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** The exit confirmation: yes leaves the session properly, no keeps it. */
class ExitDialogClickListener(private val activity: PresentationHomeActivity, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.onPresentationExit(true)
        } else {
            dialog.dismiss()
        }
    }
}
