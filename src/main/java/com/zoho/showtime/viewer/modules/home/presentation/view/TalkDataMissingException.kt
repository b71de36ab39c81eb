package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.model.RunningTalk

/**
 * The talk resource or material of a running talk is not in TalkDetails; the fallback handlers
 * read the talk back from it and fetch the resource over the network.
 */
class TalkDataMissingException(val runningTalk: RunningTalk) : Exception()
