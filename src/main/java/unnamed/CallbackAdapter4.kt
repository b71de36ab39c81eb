package unnamed

import androidx.lifecycle.Observer

import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.model.AudienceProperty
import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView
import com.zoho.showtime.viewer.room.ViewerDataBase

/**
 * The type of target depends on which callback is invoked; kind only selects the dispatch branch.
 */
class CallbackAdapter4(
    private val target: Any,
    private val kind: Int,
) : ListenerRegistry.FragmentTask, ErrorListener, Observer<Any?>, ResultCallback {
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
            // The error is cast to Exception, so a Throwable that is not an Exception fails here.
            AppGlobals.analytics.logException(error as Exception)
            pdfView.sendRenderStatus2(RenderStatus.ErrorResult(error))
    }

    override fun onChanged(value: Any?) {
        val activity = target as SessionBaseActivity
            val property = value as AudienceProperty
            // Marks the latest event handled so observers act on it once, then deletes cached talk
            // resources for this session and closes it.
            if (!property.isHandled()) {
                Analytics.getInstance().trackEvent("VMultipleDeviceConnection-DeviceSessionConnectionSuspended")
                val events = AudiencePropertyEvents.audienceJoinedEvents
                val latestProperty = events.value
                if (latestProperty != null) {
                    latestProperty.setHandled(true)
                    events.value = latestProperty
                }
                ViewerDataBase.Companion.getInstance().getSessionUserDao().pushTag(activity.sessionInfo.sessionId)
                activity.closeSession()
            }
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
