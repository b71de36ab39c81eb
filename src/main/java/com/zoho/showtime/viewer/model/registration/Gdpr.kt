/*
 * Carries registration consent data: a description, consent text and a labelled link, all as
 * nullable strings.
 */
package com.zoho.showtime.viewer.model.registration

data class Gdpr(
    val linkLabel: String?,
    val linkUrl: String?,
    val description: String?,
    val field: String?,
    val consentText: String?,
    val id: String?,
) {
    override fun toString() =
        "Gdpr(linkLabel=$linkLabel, linkUrl=$linkUrl, description=$description, field=$field, consentText=$consentText, id=$id)"
}
