/*
 * Builds the localized refund-policy sentence for a ticket from three settings. refundPolicyText
 * checks the enabled flag first, picks a day, week or month string by refundTimingType, and
 * retrieveRefundTiming fills in the count or switches to the full-period text.
 */
package com.zoho.showtime.viewer.model.payment

import android.content.Context
import com.zoho.showtime.viewer.R
import unnamed.ViewerSessionManager.parseBoolean

data class TicketSetting(
    val refundTiming: Int?,
    val isRefundEnabled: String?,
    val refundTimingType: Int?
) {
    companion object {
        const val REFUND_TIMING_TYPE_DAY = 0
        const val REFUND_TIMING_TYPE_WEEK = 1
        const val REFUND_TIMING_TYPE_MONTH = 2
    }

    // A refund timing of 0 means refunds are allowed for the whole period
    private fun retrieveRefundTiming(context: Context, stringResId: Int): String {
        return if (refundTiming == 0) {
            context.getString(R.string.payment_process_refund_policy_full_period)
        } else {
            // The resource string is used as a format pattern; with refundTiming 7 and the days
            // string, its placeholder becomes 7.
            context.getString(stringResId).format(refundTiming)
        }
    }

    fun refundPolicyText(context: Context): String {
        // isRefundEnabled is a String, so parseBoolean decides; when false the no-refund text is
        // returned and timing is ignored.
        return if (parseBoolean(isRefundEnabled)) {
            // A null or unknown refundTimingType gives an empty string.
            when (refundTimingType) {
                REFUND_TIMING_TYPE_DAY -> {
                    retrieveRefundTiming(context, R.string.payment_process_refund_policy_limited_period_days)
                }
                REFUND_TIMING_TYPE_MONTH -> {
                    retrieveRefundTiming(context, R.string.payment_process_refund_policy_limited_period_months)
                }
                REFUND_TIMING_TYPE_WEEK -> {
                    retrieveRefundTiming(context, R.string.payment_process_refund_policy_limited_period_weeks)
                }
                else -> ""
            }
        } else {
            context.getString(R.string.payment_process_no_refund_policy)
        }
    }
}
