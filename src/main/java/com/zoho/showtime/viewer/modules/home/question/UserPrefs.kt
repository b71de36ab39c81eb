package com.zoho.showtime.viewer.modules.home.question

import android.database.sqlite.SQLiteDatabase
import unnamed.ViewerSessionManager

/**
 * The viewer's settings and store that the questions screen reads: the sort order of the list, the
 * database the questions are kept in, and the viewer's audience id in the talk.
 */
object UserPrefs {
    fun isSortByTime(): Boolean = ViewerSessionManager.INSTANCE.isSortByTimeEnabled()

    fun setSortByTime(sortByTime: Boolean) = ViewerSessionManager.INSTANCE.setSortByTime(sortByTime)

    fun getDatabase(): SQLiteDatabase = ViewerSessionManager.INSTANCE.getWritableDatabase()

    fun getAudienceInfoId(): String = ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()
}
