/*
 * Links a talk and talk resource to a start time kept as a string.
 */
package com.zoho.showtime.viewer.model.test

data class TestTiming(
    val id : String,
    val talkId : String,
    val talkResourceId : String,
    val startTime : String)
