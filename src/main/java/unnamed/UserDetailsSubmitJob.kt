/*
 * Submits guest registration details and routes the user based on the result. It shows a progress
 * message, reads three state values from the activity's view model and sends them through
 * updateDetails. If an audience comes back, it moves to the presentation screen. Otherwise, or on
 * an exception, it shows a snackbar and records an analytics event. The progress message is
 * dismissed at the end of the try block whatever its outcome.
 */
package unnamed

import com.google.android.material.snackbar.Snackbar
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.guestRegister.GuestRegistrationActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.AppGlobals as Analytics
import java.util.concurrent.CancellationException

internal class UserDetailsSubmitJob(
    private val activity: GuestRegistrationActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.analytics.trackEvent("GuestRegistration-SaveAndContinue", null)
        activity.showMessageResource(R.string.add_email_progress)
        val email = activity.viewModelOf.nameState.value!!
        val name = activity.viewModelOf.urlState.value
        val phone = activity.viewModelOf.typeState.value
        // The outer try makes dismissProgress run after success, after a handled failure, and
        // after a rethrown cancellation.
        try {
            try {
                val audienceInfo = activity.launcherRegistry.updateDetails(email, name, phone)
                if (DebugFlags.enabled) {
                    // Logging is wrapped so that a logging error cannot send a successful update
                    // down the failure path.
                    try {
                        Analytics.analytics.logDebug(
                            "${scope.javaClass.simpleName}:${System.identityHashCode(scope)}",
                            "updateAudienceDetails() response: $audienceInfo",
                        )
                    } catch (e: Exception) {
                        // logging failures are ignored
                    }
                }
                // A response without an audience is treated as a failure.
                if (audienceInfo.audience != null) {
                    activity.sessionHelper.gotoPresentationScreenAfterGuestRegistration2(activity.sessionYetToStart)
                } else {
                    Analytics.analytics.trackEvent("GuestRegistration-UpdateDetailNoResponse", null)
                    activity.binding.scrollView.showSnackbar(R.string.general_error)
                }
            } catch (e: Exception) {
                // Rethrowing cancellation lets coroutine cancellation propagate instead of being
                // shown as an error.
                if (e is CancellationException) throw e
                e.printStackTraceIfDebug()
                // A server-supplied message is shown when present, and otherwise the generic error
                // string is used. The analytics error field falls back to an empty string.
                val error = e.getServerErrorMessage()
                if (error != null) {
                    Snackbar.make(activity.binding.scrollView, error, Snackbar.LENGTH_LONG).show()
                } else {
                    activity.binding.scrollView.showSnackbar(R.string.general_error)
                }
                Analytics.analytics.trackEvent(
                    "GuestRegistration-UpdateDetailFailed",
                    hashMapOf("error" to (error ?: "")),
                )
            }
        } finally {
            activity.dismissProgress()
        }
    }
}
