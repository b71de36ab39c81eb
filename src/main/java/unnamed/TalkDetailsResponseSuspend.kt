/*
 * Reloads session details, showing the refresh spinner during the request, and leaves the screen
 * through back navigation if the fetch fails. The coupon code from the old response is checked
 * again against the fresh session and ticket. The new response gets the coupon outcome and the
 * activity's zaid, is marked valid, and is installed with the earlier selected talk id kept.
 */
package unnamed

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.model.payment.CouponDetails
import kotlinx.coroutines.CoroutineScope

internal suspend fun talkDetailsResponseSuspend(
    scope: CoroutineScope,
    activity: SessionDetailsActivity
) {
    activity.binding.swipeRefresh.isRefreshing = true
    activity.binding.registerBtn.setLoadingState(false)

    // The coupon code is read before the fetch and before setSessionResponse, so the old
    // response's coupon can be applied to the new one.
    val couponCode: String? = if (activity.sessionDetailsResponse != null && activity.sessionDetailsResponse?.couponDetails != null) {
        activity.sessionDetailsResponse?.couponDetails!!.couponCode
    } else {
        null
    }

    val result = NetworkAPIUtility.fetchSessionDetails(
        activity.sessionId,
        activity.talkId
    )

    activity.binding.swipeRefresh.isRefreshing = false
    if (result.isFailure) {
        activity.onBackPressed()
    } else {
        val remoteTalkDetailsResponse =
            result.getOrThrow()
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logError(
                    "${scope.javaClass.simpleName}:${System.identityHashCode(scope)}",
                    "remoteTalkDetailsResponse :: $remoteTalkDetailsResponse"
                )
            } catch (ignored: Exception) {

            }
        }

        val sessionId = remoteTalkDetailsResponse.session?.sessionId
        val ticketId = remoteTalkDetailsResponse.getTicket(activity.getTicketId())?.id

        if (couponCode != null) {
            // Both ids are asserted non-null, so when a coupon exists, a response without a
            // session or matching ticket throws here.
            val couponResult = NetworkAPIUtility.getCouponDetails(couponCode, sessionId!!, ticketId!!)
            if (couponResult.isFailure) {
                val errorResponse = couponResult.exceptionOrNull()?.parseErrorResponse()
                // If the error cannot be parsed, couponDetails stays as fetched. A parsed error is
                // stored in a placeholder CouponDetails that carries only the code and the error.
                if (errorResponse != null) {
                    remoteTalkDetailsResponse.couponDetails = CouponDetails(
                        "",
                        "",
                        0,
                        "",
                        0,
                        0,
                        "",
                        couponCode,
                        0,
                        errorResponse
                    )
                    AppGlobals.analytics.trackEvent("VSessionRegistration-ApplyCouponFailed")
                }
            } else {
                val couponDetails = couponResult.getOrThrow()
                // A success with any status other than 1 still tracks CouponApplied but leaves
                // couponDetails unchanged.
                if (couponDetails.status == 1) {
                    remoteTalkDetailsResponse.couponDetails = couponDetails
                }
                AppGlobals.analytics.trackEvent("VSessionRegistration-CouponApplied")
            }
        }

        remoteTalkDetailsResponse.zaid = activity.zaid
        remoteTalkDetailsResponse.validData = true

        // The talk id is saved before setSessionResponse and written back after it, so the talk
        // selected before the refresh stays selected.
        val talkId = activity.sessionDetailsResponse?.selectedTalkId
        activity.setSessionResponse(remoteTalkDetailsResponse)
        activity.sessionDetailsResponse?.selectedTalkId = talkId
        activity.populateData()
    }
}
