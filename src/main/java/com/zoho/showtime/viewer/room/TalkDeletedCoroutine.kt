package com.zoho.showtime.viewer.room

internal class TalkDeletedCoroutine(
    private val talkId: String,
    private val sessionToken: String
) {
    /**
     * Runs the four DAO calls in order on the caller's context and picks no dispatcher itself.
     */
    suspend operator fun invoke() {
        val db = ViewerDataBase.getInstance()
        db.getTestFormDao().deleteTestForm(talkId, sessionToken)
        db.getDownloadingDataDao().updateDetails(sessionToken, talkId)
        db.getPresentationDownloadDao().updateDetails(sessionToken, talkId)
        db.getClientLoginDataDao().deleteAllFor(talkId)
    }
}
