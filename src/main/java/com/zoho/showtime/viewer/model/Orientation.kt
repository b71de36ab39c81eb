/*
 * Holds a single screenType string, compared by value as a data class.
 */
package com.zoho.showtime.viewer.model

data class Orientation(
        val screenType: String
)
