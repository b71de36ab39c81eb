package unnamed

import android.content.DialogInterface
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

// The listeners and posted actions of PresentationHomeActivity, under the names it gives them.

/** The buttons of the home screen's own dialogs: 0 leaves with unsaved notes, 1 opens a bug report. */
class DialogActionListener(private val activity: PresentationHomeActivity, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> activity.confirmExit()
            else -> Analytics.getInstance().onActivityCreated(activity)
        }
    }
}
