/*
 * Holds a microphone state that Gson reads from the JSON strings "1" (muted) and "2" (unmuted).
 */
package com.zoho.showtime.viewer.model.pex

import com.google.gson.annotations.SerializedName


data class Mic(val state: State) {

    enum class State {
        @SerializedName("1")
        Muted,
        @SerializedName("2")
        Unmuted
    }

    override fun toString() = "Mic(state=$state)"
}
