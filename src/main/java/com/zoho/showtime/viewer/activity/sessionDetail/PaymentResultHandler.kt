/*
 * Handles a payment result code on the session details screen. The session is refreshed first.
 * Then, when the demo-details debug flag is on, a status-specific debug event is logged under a
 * tag with this activity's identity hash. After that, codes 0, 1 and 2 recheck the payment status.
 * Codes -1 and 3 only log, and any other code does nothing after the refresh.
 */
package com.zoho.showtime.viewer.activity.sessionDetail

import android.view.View
import unnamed.AppGlobals
import unnamed.DebugFlags

/**
 * Each recognised code runs its optional log step before any UI change or recheck. For example,
 * code 2 refreshes, logs PAYMENT_PENDING_INTIMATION if the flag is on, then calls
 * checkPaymentStatus(true).
 */
internal suspend operator fun SessionDetailsActivity.invoke(paymentStatus: Int) {
    refreshSession()
    when (paymentStatus) {
        -1 -> {
            if (DebugFlags.displayDemoDetails) {
                // Any exception from the analytics call is caught, so logging cannot stop the
                // recheck that follows.
                try {
                    AppGlobals.analytics.logDebug(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "PAYMENT_FORCE_QUIT_REQUESTED_INTIMATION"
                    )
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
        }
        0 -> {
            if (DebugFlags.displayDemoDetails) {
                try {
                    AppGlobals.analytics.logDebug(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "PAYMENT_QUIT_REQUESTED_INTIMATION"
                    )
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            // Codes 0 and 2 both recheck with true. Only code 1 passes false.
            checkPaymentStatus(true)
        }
        1 -> {
            if (DebugFlags.displayDemoDetails) {
                try {
                    AppGlobals.analytics.logDebug(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "PAYMENT_SUCCESS_INTIMATION"
                    )
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            // On success the payment alert is hidden before the recheck.
            binding.paymentAlertMessageText.visibility = View.GONE
            checkPaymentStatus(false)
        }
        2 -> {
            if (DebugFlags.displayDemoDetails) {
                try {
                    AppGlobals.analytics.logDebug(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "PAYMENT_PENDING_INTIMATION"
                    )
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            checkPaymentStatus(true)
        }
        3 -> {
            if (DebugFlags.displayDemoDetails) {
                try {
                    AppGlobals.analytics.logDebug(
                        "SessionDetailsActivity:" + System.identityHashCode(this),
                        "PAYMENT_UNPAID_INTIMATION"
                    )
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
        }
        else -> {

        }
    }

}
