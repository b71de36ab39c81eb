/*
 * Bundles a breakout with its session; talks and audience are nullable, so callers must handle
 * their absence.
 */
package com.zoho.showtime.viewer.model.breakout

import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.Session
import com.zoho.showtime.viewer.model.Talk

data class BreakoutResponse(
    val breakout: Breakout,
    val session: Session,
    val talks: List<Talk>?,
    val audience: Audience?
)
