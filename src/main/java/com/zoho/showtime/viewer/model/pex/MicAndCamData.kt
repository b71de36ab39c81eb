/*
 * Pairs an optional mic state with an optional cam state, each null unless given.
 */
package com.zoho.showtime.viewer.model.pex

data class MicAndCamData(
    val mic: Mic? = null,
    val cam: Cam? = null
) {
    override fun toString() = "MicAndCamData(mic=$mic, cam=$cam)"
}
