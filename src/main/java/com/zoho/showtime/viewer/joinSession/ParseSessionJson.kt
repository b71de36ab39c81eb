/*
 * Parses a session JSON string into a SessionDetailsResponse with the shared Gson instance,
 * returning null when parsing throws.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import unnamed.GsonHolder
import unnamed.ThrowableUtilsKt.printStackTraceIfDebug
import java.util.concurrent.CancellationException

object ParseSessionJson {

    fun parse(json: String): SessionDetailsResponse? {
        try {
            val gson = GsonHolder.get()
            val sessionfetched: SessionDetailsResponse
            sessionfetched = gson.fromJson(json, SessionDetailsResponse::class.java)
            return sessionfetched
        } catch (e: Exception) {
            // Rethrown so a cancelled coroutine stops instead of being reported as a parse
            // failure.
            if (e is CancellationException) throw e
            printStackTraceIfDebug(e)
        }
        return null
    }
}
