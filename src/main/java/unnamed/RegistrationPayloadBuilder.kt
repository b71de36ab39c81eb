/*
 * Builds the JSON request body for session registration from the activity's session, ticket, time
 * zone and coupon state plus the supplied answers.
 */
package unnamed

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import com.zoho.showtime.viewer.model.registration.RegisterPayload
import unnamed.AppGlobals as ViewerGlobals

internal suspend fun SessionRegistrationActivity.buildRegistrationPayload(
    list: List<RegisterPayload.FieldAnswer.Answer>
) = run {
    // Requires sessionDetails to be non-null or throws NullPointerException.
    val ticket = sessionDetails!!.getTrainerCentralTicket(getTicketId())
    // A coupon id is sent only while a coupon is applied.
    val couponId = if (couponApplied) sessionDetails!!.couponDetails?.couponId else null
    // Arguments are positional, and a missing token becomes an empty string.
    RegisterPayload(
        RegisterPayload.FieldAnswer(
            getSessionId(),
            sessionTokenHolder.value.orEmpty(),
            selectedTimeZone,
            ticket?.id,
            embedSource ?: ViewerGlobals.clientName,
            ticket?.priceBookId,
            couponId,
            list
        )
    ).let {
        GsonHolder.toJson(it).stringToJsonBody()
    }
}
