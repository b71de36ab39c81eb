/*
 * Pairs a session status code with a deleted flag that defaults to false.
 */
package com.zoho.showtime.viewer.model

data class SessionStatus(
    val status: Int,
    val isDeleted: Boolean = false
)
