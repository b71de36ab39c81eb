/*
 * Checks the schema that ViewerDatabaseHelper keeps in viewmote.db, using Robolectric's SQLite.
 * One test writes through the current schema and expects registered_sessions to hold a single row
 * per talk. The other builds a version 13 file by hand and expects the helper's upgrade, which
 * runs when the helper opens that file, to add delivery_mode and zaid and to drop like_info.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewerDatabaseHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Each test starts without the file, so the helper builds its schema afresh and the
        // upgrade test meets only the file it writes itself.
        context.deleteDatabase("viewmote.db")
    }

    @Test
    fun registeredSessionKeepsOneRowPerTalk() {
        val db = ViewerDatabaseHelper(context).writableDatabase
        fun row(sessionId: String) = ContentValues().apply {
            put("sessionId", sessionId)
            put("talkId", "t1")
            put("delivery_mode", 2)
            put("zaid", "z1")
        }
        // Both rows share talkId t1 and differ in sessionId. With CONFLICT_REPLACE the second
        // insert replaces the first, which is why the query below expects one row, belonging to
        // s2.
        db.insertWithOnConflict("registered_sessions", null, row("s1"), SQLiteDatabase.CONFLICT_REPLACE)
        db.insertWithOnConflict("registered_sessions", null, row("s2"), SQLiteDatabase.CONFLICT_REPLACE)
        db.rawQuery("SELECT sessionId, delivery_mode, zaid FROM registered_sessions", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("s2", it.getString(0))
            assertEquals(2, it.getInt(1))
            assertEquals("z1", it.getString(2))
        }
    }

    @Test
    fun upgradeFromVersion13ReachesTheCurrentSchema() {
        // mkdirs makes sure the databases folder exists before the file is opened directly.
        val file = context.getDatabasePath("viewmote.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE registered_sessions (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, talkId TEXT UNIQUE, sessionType INTEGER, scheduled_start_time INTEGER, scheduled_end_time INTEGER, session_details_json TEXT)")
            old.execSQL("CREATE TABLE presentation_info (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
            old.execSQL("CREATE TABLE slide_info (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
            old.execSQL("CREATE TABLE like_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, slide_id TEXT)")
            old.execSQL("CREATE INDEX like_info_index ON like_info (slide_id)")
            old.execSQL("INSERT INTO registered_sessions (sessionId, talkId, session_details_json) VALUES ('s1', 't1', '{\"session\":{\"sessionId\":\"s1\",\"zaid\":\"z1\"}}')")
            // A stored version of 13 makes the helper's open run its upgrade from 13 to its
            // current version.
            old.version = 13
        }
        val db = ViewerDatabaseHelper(context).writableDatabase
        db.rawQuery("SELECT delivery_mode, zaid FROM registered_sessions WHERE sessionId = 's1'", null).use {
            it.moveToFirst()
            // The old row had no delivery_mode column. The upgrade is expected to give it 1 and to
            // take zaid z1 out of session_details_json.
            assertEquals(1, it.getInt(0))
            assertEquals("z1", it.getString(1))
        }
        // An empty result means like_info, and the index built on it, no longer exist.
        db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'like_info'", null).use { assertFalse(it.moveToFirst()) }
    }
}
