/*
 * Immutable data class bundling three integer settings, with generated equality and copy.
 */
package com.zoho.showtime.viewer.model.broadcast

data class TalkingProperties(
    val audioLevelFetchInterval: Int,
    val msgInterval: Int,
    val audioLevelHistoryCount: Int
)
