/*
 * Describes a star-rating field: a required star count and optional end labels.
 */
package com.zoho.showtime.viewer.model.evaluation

data class StarRating(
        val minLabel: String?,
        val field: String?,
        val noOfStars: Int,
        val id: String?,
        val maxLabel: String?
)
