/*
 * Wraps a single Vote, and its toString prints that vote nested inside.
 */
package com.zoho.showtime.viewer.model.question

data class VoteResponse(val vote: Vote) {
    override fun toString() = "VoteResponse(vote=$vote)"
}
