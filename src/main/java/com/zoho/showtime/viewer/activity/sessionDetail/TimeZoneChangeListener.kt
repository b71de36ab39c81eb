package com.zoho.showtime.viewer.activity.sessionDetail

/**
 * Told of the time zone that the user picks in the time zone list (SearchDialogController).
 */
interface TimeZoneChangeListener {
    fun onTimeZoneSelected(timeZoneString: String)

    fun onDismissed() {}
}
