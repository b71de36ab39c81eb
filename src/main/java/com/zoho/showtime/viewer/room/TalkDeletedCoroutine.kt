/*
 * Updates the local database after a talk is deleted: the suspending invoke runs four DAO calls,
 * keyed by talk id and session token, in order on the caller's coroutine.
 */
package com.zoho.showtime.viewer.room

internal class TalkDeletedCoroutine(
    private val talkId: String,
    private val sessionToken: String
) {
    suspend operator fun invoke() {
        val db = ViewerDataBase.getInstance()
        db.getTestFormDao().deleteTestForm(talkId, sessionToken)
        db.getSessionMaterialDao().updateDetails(sessionToken, talkId)
        db.getTalkResourceDao().deleteBySessionAndTalk(sessionToken, talkId)
        db.getPresentationDownloadDao().deleteAllFor(talkId)
    }
}
