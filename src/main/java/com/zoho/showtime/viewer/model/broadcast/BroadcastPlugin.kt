package com.zoho.showtime.viewer.model.broadcast

/** A broadcast plugin of the session (the "plugin" list of its settings); clientId names its media client. */
data class BroadcastPlugin(val clientId: String?)
