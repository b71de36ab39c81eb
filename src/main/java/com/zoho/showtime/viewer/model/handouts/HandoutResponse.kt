/*
 * Pairs optional lists of session materials and talk resources; either stays null when absent.
 */
package com.zoho.showtime.viewer.model.handouts

import androidx.annotation.Keep
import com.zoho.showtime.viewer.model.TalkResource

@Keep
data class HandoutResponse(
    val sessionMaterials: List<SessionMaterial>? = null,
    val talkResources: List<TalkResource>? = null
)
