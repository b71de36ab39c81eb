/*
 * Checks the viewer database on Robolectric. One test writes rows through three DAOs and reads
 * them back. The other writes a version-2 file by hand, so opening it must carry that file's rows
 * through the app's upgrade path. setUp deletes viewer.db before each test, so no file, rows or
 * schema version carry over from an earlier test.
 */
package com.zoho.showtime.viewer.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DownloadingDataEntity
import unnamed.SessionPasswordEntity
import unnamed.TestFormEntity
import unnamed.saveProgress

@RunWith(RobolectricTestRunner::class)
class ViewerDataBaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        context.deleteDatabase("viewer.db")
    }

    // viewer.db as the app builds it: its file, migrations and automatic step
    private fun open() = DatabaseBuilder.INSTANCE.invoke() as ViewerDataBase

    @Test
    fun daosReadBackWhatIsWritten() = runBlocking {
        val db = open()
        db.getSessionPasswordDao().insert(SessionPasswordEntity("s1", "secret"))
        assertEquals("secret", db.getSessionPasswordDao().load("s1"))
        // After save, load returns null for s1, as the next assertion shows.
        db.getSessionPasswordDao().save("s1")
        assertNull(db.getSessionPasswordDao().load("s1"))

        val form = TestFormEntity("t-1", "talk", "session", "{}")
        db.getTestFormDao().insertAndReturnId(form)
        // The third argument is null, yet the form stored for talk and session is still found.
        assertEquals(form, db.getTestFormDao().getTestForm("talk", "session", null))

        val downloads = db.getDownloadingDataDao()
        downloads.saveProgress(DownloadingDataEntity("file:///a.pdf", 10, 100))
        // The second save for the same URI wins: findByUri returns the later read length, 40 of
        // 100.
        downloads.saveProgress(DownloadingDataEntity("file:///a.pdf", 40, 100))
        assertEquals(40L, downloads.findByUri("file:///a.pdf")!!.readLength)
        downloads.remove("file:///a.pdf")
        assertNull(downloads.findByUri("file:///a.pdf"))
        db.close()
    }

    @Test
    fun upgradeFromVersionTwoKeepsRows() = runBlocking {
        // The databases directory may not exist yet in a fresh run, so it is created before SQLite
        // opens the file.
        val file = context.getDatabasePath("viewer.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE IF NOT EXISTS `TestForm` (`testUniqueId` TEXT NOT NULL, `talkId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `formResponse` TEXT NOT NULL, PRIMARY KEY(`testUniqueId`))")
            old.execSQL("INSERT INTO TestForm VALUES ('t-1', 'talk', 'session', '{}')")
            // Version 2 on an existing file makes open() upgrade it rather than create the schema
            // afresh.
            old.version = 2
        }
        val db = open()
        // The row written by raw SQL is still readable through the DAO after the upgrade.
        assertEquals("{}", db.getTestFormDao().findTestForm("talk", "session")!!.formResponse)
        // the tables of the later versions are there and take rows
        db.getSessionPasswordDao().insert(SessionPasswordEntity("s1", "pw"))
        assertEquals("pw", db.getSessionPasswordDao().readSync("s1"))
        db.close()
    }
}
