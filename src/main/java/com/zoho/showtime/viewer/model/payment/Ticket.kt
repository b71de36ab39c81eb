/*
 * Describes one ticket on sale, read by Gson; the SerializedName alternates accept currency, price
 * and name under either of two keys.
 */
package com.zoho.showtime.viewer.model.payment

import com.google.gson.annotations.SerializedName


data class Ticket(
    val id: String,
    @SerializedName(alternate = ["currencySymbol"], value = "currencyType")
    val currencyType: String?,
    @SerializedName(alternate = ["amount"], value = "ticketPrice")
    val ticketPrice: String?,
    val status: Int?,
    val paymentType: Int = 0,
    val isDefault: Boolean = false,
    val priceBookId: String?,
    val formattedAmount: String?,
    val isCouponAvailable: Boolean = true,
    @SerializedName(alternate = ["ticketName"], value = "name")
    val name: String,
    val description: String?
) {
    /**
     * status is compared with the TICKET_STATUS codes and paymentType with the PAYMENT_TYPE codes;
     * the constructor default of 0 for paymentType means free.
     */
    companion object {
        const val TICKET_STATUS_ACTIVE = 1
        const val TICKET_STATUS_INACTIVE = 0

        const val PAYMENT_TYPE_FREE = 0
        const val PAYMENT_TYPE_PAID = 1
    }
}
