/*
 * Audio output of one member: Disabled, or Enabled with a level; describe() gives log text.
 */
package com.zoho.showtime.viewer.conf

sealed class AudioOutputState {
    object Disabled : AudioOutputState()
    data class Enabled(val audioLevel: Float) : AudioOutputState()

    fun describe(
    ) = when (this) {
        is Disabled -> "Disabled"
        is Enabled -> "Enabled, audioLevel: $audioLevel"
    }
}
