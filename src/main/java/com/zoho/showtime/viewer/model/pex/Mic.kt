package com.zoho.showtime.viewer.model.pex

import unnamed.ViewNameAlias

/**
 * Wraps a single State so it can sit under mic in MicAndCamData.
 */
data class Mic(val state: State) {

    enum class State {
        @ViewNameAlias("1")
        Muted,
        @ViewNameAlias("2")
        Unmuted
    }

    override fun toString() = "Mic(state=$state)"
}
