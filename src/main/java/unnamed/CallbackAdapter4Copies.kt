package unnamed

import androidx.lifecycle.Observer

import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.model.AudienceProperty
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView
import com.zoho.showtime.viewer.room.ViewerDataBase

/**
 * The callbacks of CallbackAdapter4 that nothing in the app hands out any more: a permission retry
 * of the audience screen, a PDF view's render error, and copies of library listener dispatchers.
 * Left out of the build (README).
 */
class CallbackAdapter4Copies(
    private val target: Any,
    private val kind: Int,
) : ListenerRegistry.FragmentTask, ErrorListener, ResultCallback {
    override fun onResult(result: Any?) {
        val fragment = target as AudienceViewModel
        val granted = result as Boolean
            // Clearing the flag before the retry runs means a second denial goes to
            // onPermissionResult instead of retrying again.
            if (fragment.isRetryingPermission && !granted) {
                fragment.isRetryingPermission = false
                fragment.lifecycleScope.launchWhenResumed {
                    PermissionRequestCoroutine(fragment).run()
                }
            } else {
                fragment.onPermissionResult(granted)
            }
        fragment.isRetryingPermission = false
    }

    override fun onError(error: Throwable) {
        val pdfView = target as AndroidPdfView
            // A Throwable that is not an Exception is wrapped in one before it is logged and sent.
            val exception = error as? Exception ?: Exception(error)
            AppGlobals.analytics.logException(exception)
            pdfView.sendRenderStatus2(RenderStatus.ErrorResult(exception))
    }

    override fun dispatch(listener: Any?) {
        // 0 passes info details, 1 passes the attendee list, and any other kind calls
        // ActionTarget.onEvent.
        when (kind) {
            0 -> {
                val source = target as ItemViewerSource
                (listener as PlaybackEvents.Sink).onInfoChanged(source.info.details)
            }
            1 -> {
                val items = target as List<MinimizedAttendee>
                (listener as PlaybackEvents.Sink).onItemsChanged(items)
            }
            else -> (listener as ActionTarget).onEvent()
        }
    }
}
