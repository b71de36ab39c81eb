/*
 * Holds a test's session, form and talk IDs; participation defaults to false.
 */
package com.zoho.showtime.viewer.model.test

data class TestResponse(
    val id : String,
    val session : String,
    val sessionId : String,
    val form : String,
    val talk : String,
    val talkId : String,
    val isAlreadyParticipated : Boolean = false
)
