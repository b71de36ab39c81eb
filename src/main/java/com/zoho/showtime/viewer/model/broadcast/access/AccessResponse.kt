/*
 * Gson model of the answer to an access request, linked by accessRequestId, carrying the response,
 * the media type it covers and a later state. Enum values travel as numeric strings, and
 * isTrainerAccepted combines a response with its request to decide acceptance.
 */
package com.zoho.showtime.viewer.model.broadcast.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without them, response defaults to Denied and state to Default.
 */
data class AccessResponse(
    @Expose(serialize = false)
    val id: String,
    val accessRequestId: String,

    @Expose(serialize = true, deserialize = true)
    val response: Response = Response.Denied,
    val responseType: ResponseType,
    val handledBy: String? = null,
    val state: State = State.Default,
    val stateChangedBy: String? = null,

    @Expose(serialize = false)
    val revokedTo: String? = null
) {
    @SuppressWarnings("EnumNaming")
    enum class Response {
        @SerializedName("1")Allowed,
        @SerializedName("2")Denied,
        @SerializedName("3")NoMedia,
        @SerializedName("4")NoMediaAccess
    }

    @SuppressWarnings("EnumNaming")
    enum class ResponseType {
        @SerializedName("0")HandRaise,
        @SerializedName("1")Mic,
        @SerializedName("2")Video,
        @SerializedName("3")Media,
        @SerializedName("4")ScreenShare;
    }

    @SuppressWarnings("EnumNaming")
    enum class State {
        @SerializedName("0")Default,
        @SerializedName("1")Muted,
        @SerializedName("2")Active,
        @SerializedName("3")PresenterPoked,
        @SerializedName("4")HardwareUnavailable,
        @SerializedName("5")NoMediaAccess
    }

    /**
     * Returns true only for an audience-raised request whose response is Allowed and whose state
     * is still Default; for example, an Allowed response with state Muted gives false.
     */
    fun isTrainerAccepted(request: AccessRequest): Boolean {
        return request.requestedBy == AccessRequest.RequestedBy.Audience
            && response == Response.Allowed
            && state == State.Default
    }
}
