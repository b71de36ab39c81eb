/*
 * Wraps the list of presenter-to-talk records returned together.
 */
package com.zoho.showtime.viewer.model

data class TalkPresentersDetailsResponse(val talkPresentersDetails: List<TalkPresenterDetail>)
