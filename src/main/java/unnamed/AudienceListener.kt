package unnamed

import com.zoho.showtime.viewer.model.Audience

/**
 * Told when the push connection brings a new state of one audience member (PexManager keeps one per
 * audienceInfoId).
 */
fun interface AudienceListener {
    fun onAudienceChanged(audience: Audience)
}
