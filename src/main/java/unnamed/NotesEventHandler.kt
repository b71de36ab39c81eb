package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** The notes' events: a message to show for the notes (sent, saved). */
class NotesEventHandler(private val activity: PresentationHomeActivity) : (Int) -> Unit {
    override fun invoke(messageResId: Int) = activity.showMessage(messageResId, 2000L)
}
