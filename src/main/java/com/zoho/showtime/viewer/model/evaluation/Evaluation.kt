/*
 * Holds one evaluation record for a session; every property is nullable.
 */
package com.zoho.showtime.viewer.model.evaluation

data class Evaluation(
        val evaluationRequired: Boolean?,
        val form: String?,
        val session: String?,
        val sessionId: String?,
        val id: String?)
