package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/** A failed report of the viewer leaving: a deliberate leave shows the error, a forced one only logs it. */
class TransferErrorHandler(private val isForceQuit: Boolean, private val activity: PresentationHomeActivity) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logError(throwable)
        if (!isForceQuit) {
            activity.handleErrorResponse(throwable.toErrorResponse())
        }
    }
}
