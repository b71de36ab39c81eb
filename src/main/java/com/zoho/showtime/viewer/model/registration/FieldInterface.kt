package com.zoho.showtime.viewer.model.registration

/**
 * What a form field and a field option share: an id and the position they are shown in.
 */
interface FieldInterface {
    val id: String?
    val orderIndex: Int?
}
