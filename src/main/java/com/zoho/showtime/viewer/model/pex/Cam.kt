package com.zoho.showtime.viewer.model.pex

import unnamed.ViewNameAlias

/**
 * Wraps a single State so it can sit under cam in MicAndCamData.
 */
data class Cam(val state: State) {

    enum class State {
        @ViewNameAlias("1")
        Muted,
        @ViewNameAlias("2")
        Unmuted
    }

    override fun toString() = "Cam(state=$state)"
}
