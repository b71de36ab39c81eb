/*
 * Records a payment for a ticket: a hosted page URL to pay on and an integer paymentStatus, read
 * through the codes below.
 */
package com.zoho.showtime.viewer.model.payment

import unnamed.DebugFlags
import com.google.gson.annotations.SerializedName

data class TicketPayment(
    val id: String,
    @SerializedName("hostedPageUrl")
    val hostedPageUrl: String? = null,
    val ticketId: String? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: Int = 0
) {

    companion object {
        const val PAYMENT_SUCCESS = 1
        const val PAYMENT_PENDING = 0
        const val PAYMENT_FAILURE = 2
        const val PAYMENT_CANCELLED = 3
        const val PAYMENT_REFUNDED = 4
        const val PAYMENT_UNPAID_WHILE_TICKET_INACTIVE = 5
        const val PAYMENT_UNPAID_WHILE_NO_TICKET = 6
        const val MANUAL_ENROLLMENT = 8

        @JvmStatic
        fun isPaymentPending(paymentStatus: Int): Boolean {
            DebugFlags.log("TicketPayment", "isPaymentPending :: $paymentStatus")
            // Logs first, then returns true only for 0, which is also the default paymentStatus,
            // so an object built without a status reads as pending.
            return paymentStatus == PAYMENT_PENDING
        }
    }
}
