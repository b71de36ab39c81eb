/*
 * Wraps a single CouponDetails, held in the coupon field.
 */
package com.zoho.showtime.viewer.model.payment

data class CouponResponse(
    val coupon: CouponDetails
)
