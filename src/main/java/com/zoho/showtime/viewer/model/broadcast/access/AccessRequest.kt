/*
 * Gson model of one access request a member raises in a session's talk, with enums whose JSON form
 * is a numeric string. Fields marked @Expose(serialize = false) are read but not written when Gson
 * honors @Expose.
 */
package com.zoho.showtime.viewer.model.broadcast.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key accessType fills requestedBy, and the JSON key requestedBy fills requestedMemberId.
 */
data class AccessRequest(
    @Expose(serialize = false)
    val id: String,
    @SerializedName("accessType")
    val requestedBy: RequestedBy,
    @SerializedName("requestedBy")
    val requestedMemberId: String,
    val requestType: RequestType,
    val sessionId: String,
    val talkId: String,
    @Expose(serialize = false)
    val requestedTo: String?,
) {
    @SuppressWarnings("EnumNaming")
    enum class RequestedBy {
        @SerializedName("1")Audience,
        @SerializedName("2")Presenter,
    }

    @SuppressWarnings("EnumNaming")
    enum class RequestType {
        @SerializedName("0")HandRaise,
        @SerializedName("1")Mic,
        @SerializedName("2")MicAndCam,
        @SerializedName("3")MicToAll,
        @SerializedName("4")ScreenShare
    }
}
