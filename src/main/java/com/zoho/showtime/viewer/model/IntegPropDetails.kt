/*
 * Immutable holder of six non-null strings, compared by value as a data class.
 */
package com.zoho.showtime.viewer.model

data class IntegPropDetails(
    val service: String,
    val previewEngineDomain: String,
    val previewEngineServiceId: String,
    val pexCode: String,
    val wmsdomain: String,
    val wmssubdomain: String
)
