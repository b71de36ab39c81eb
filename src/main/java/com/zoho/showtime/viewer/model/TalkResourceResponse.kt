package com.zoho.showtime.viewer.model

import unnamed.nd5

/**
 * material is nullable, so a response may carry no material.
 */
data class TalkResourceResponse(
    val talkResource: TalkResource,
    @nd5("materials") val material: Material?
)
