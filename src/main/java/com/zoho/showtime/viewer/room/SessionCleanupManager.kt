/*
 * Runs Room cleanup for a deleted session: four DAO calls keyed by the session id run one after
 * another on a background IO coroutine.
 */
package com.zoho.showtime.viewer.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppScope

object SessionCleanupManager {
    @JvmStatic
    fun onSessionDeleted(sessionId: String) {
        // Fire-and-forget, so the caller returns before any DAO call has run.
        AppScope.launch(Dispatchers.IO) {
            val db = ViewerDataBase.getInstance()
            db.getTestFormDao().deleteTalkTests(sessionId)
            db.getSessionMaterialDao().deleteBySessionId(sessionId)
            db.getTalkResourceDao().deleteBySession(sessionId)
            db.getSessionPasswordDao().save(sessionId)
        }
    }
}
