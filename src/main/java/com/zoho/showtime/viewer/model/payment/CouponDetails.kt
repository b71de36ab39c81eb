/*
 * Holds one coupon as the server describes it; status and discountType are integer codes named by
 * the constants below, and error may carry an ErrorResponse instead.
 */
package com.zoho.showtime.viewer.model.payment

import com.zoho.showtime.viewer.model.ErrorResponse

data class CouponDetails(
    val couponId: String,
    val expiryDate: String,
    val couponType: Int,
    val name: String,
    val discountType: Int,
    val deletedTime: Int,
    val discountValue: String,
    val couponCode: String,
    val status: Int,
    val error: ErrorResponse?
) {
    companion object {
        const val COUPON_STATUS_ACTIVE = 1
        const val COUPON_STATUS_INACTIVE = 0

        const val COUPON_DISCOUNT_TYPE_PERCENTAGE = 0
        const val COUPON_DISCOUNT_TYPE_FLAT = 1
    }
}
