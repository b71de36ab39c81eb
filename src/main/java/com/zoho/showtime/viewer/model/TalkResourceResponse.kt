/*
 * Pairs a talk resource with its optional material, read from the JSON field "materials".
 */
package com.zoho.showtime.viewer.model
import com.google.gson.annotations.SerializedName


data class TalkResourceResponse(
    val talkResource: TalkResource,
    @SerializedName("materials") val material: Material?
)
