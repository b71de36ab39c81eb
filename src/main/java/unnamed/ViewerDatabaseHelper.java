/*
 * Manages the app's SQLite schema through SQLiteOpenHelper. onCreate makes five tables, onOpen
 * turns on foreign key enforcement for writable connections, and onUpgrade migrates older files.
 * Versions below 13 are wiped and rebuilt from onCreate. Versions 13 and 14 are migrated in place
 * by recursive calls that raise the starting version by one. The version 15 step adds a zaid
 * column and fills it per session from the JSON stored in session_details_json. deleteOldTables
 * removes legacy tables and is used by both the wipe and the version 14 step.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens viewmote.db at schema version 16; onUpgrade runs the step of the starting version, and each
 * step then runs the next one.
 */
public final class ViewerDatabaseHelper extends SQLiteOpenHelper {
    public ViewerDatabaseHelper(Context context) {
        // A null factory selects the default cursor factory; raising 16 makes SQLiteOpenHelper
        // call onUpgrade for files at a lower version.
        super(context, "viewmote.db", null, 16);
    }

    public final void deleteOldTables(SQLiteDatabase db) {
        // The debug log is wrapped so that any exception from analytics, including the
        // uninitialized-property exception thrown when AppGlobals.analytics is null, is swallowed
        // and never stops the drops.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(ViewerDatabaseHelper.class.getSimpleName() + ':' + System.identityHashCode(this), "deleteOldTables() called with: db = [" + db + "]");
            } catch (Exception ignored) {
            }
        }
        db.execSQL("DROP TABLE IF EXISTS `presentation_info`");
        db.execSQL("DROP TABLE IF EXISTS `slide_info`");
        // There is no IF EXISTS here, so execSQL throws SQLiteException when like_info_index does
        // not exist, and the exception leaves this method.
        db.execSQL("DROP INDEX `like_info_index`");
        db.execSQL("DROP TABLE IF EXISTS `like_info`");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // UNIQUE columns (audienceQaSessionId, voteId, qaSessionAnswerId, talkId, pref_key) reject
        // duplicate keys under the default conflict rule.
        db.execSQL("CREATE TABLE questions_comments_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, slide_id TEXT, question_comment_reply TEXT, msg_timestamp INTEGER, audienceQaSessionId TEXT UNIQUE, audienceInfoId TEXT, audienceImageUrl TEXT, audienceName TEXT, formattedTime TEXT, viewerSeen BOOL DEFAULT 1, alreadyProjected BOOL DEFAULT 0, isNew BOOL DEFAULT 1, pex_timestamp INTEGER, is_question_comment_reply INTEGER)");
        db.execSQL("CREATE TABLE audience_votes (_id INTEGER PRIMARY KEY AUTOINCREMENT, resourceId TEXT, sessionMemberId TEXT, time INTEGER, voteId TEXT UNIQUE, talkId TEXT, resourceType TEXT, vote BOOL DEFAULT 0)");
        db.execSQL("CREATE TABLE presenter_answers (_id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answerTime INTEGER, createdTime INTEGER, time INTEGER, qaSessionAnswerId TEXT UNIQUE, audienceQaSessionId TEXT, talkId TEXT, answerId TEXT, formattedTime TEXT, replierId TEXT, replierName TEXT, questionId TEXT, answerText TEXT, state INTEGER, viewerSeen BOOL DEFAULT 1, isNew BOOL DEFAULT 1, pex_timestamp INTEGER)");
        // delivery_mode and zaid are the columns that the 13 and 15 upgrade steps add, so new
        // installs and migrated files end up with the same columns.
        db.execSQL("CREATE TABLE registered_sessions (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, talkId TEXT UNIQUE, sessionType INTEGER, scheduled_start_time INTEGER, scheduled_end_time INTEGER, delivery_mode INTEGER NOT NULL, session_details_json TEXT, zaid TEXT NULL)");
        db.execSQL("CREATE TABLE viewer_encryption_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, pref_key TEXT UNIQUE, encrypted_value TEXT DEFAULT NULL, is_encrypted BOOL DEFAULT 0, is_encrypted_using_default_key BOOL DEFAULT 0)");
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onOpen(db);
        // Skipped on read-only connections; on writable ones, foreign key constraints apply to
        // every later statement on this connection.
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // For example, opening a version 12 file drops every table and recreates the version 16
        // schema, losing all stored rows.
        if (oldVersion < 13) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logVerbose(ViewerDatabaseHelper.class.getSimpleName() + ':' + System.identityHashCode(this), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
                } catch (Exception ignored) {
                }
            }
            this.deleteOldTables(db);
            // IF EXISTS lets these drops succeed whichever of the tables the old file had;
            // onCreate then builds the current schema.
            db.execSQL("DROP TABLE IF EXISTS questions_comments_info");
            db.execSQL("DROP TABLE IF EXISTS audience_votes");
            db.execSQL("DROP TABLE IF EXISTS presenter_answers");
            db.execSQL("DROP TABLE IF EXISTS registered_sessions");
            db.execSQL("DROP TABLE IF EXISTS viewer_encryption_table");
            this.onCreate(db);
        } else if (oldVersion == 13) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(ViewerDatabaseHelper.class.getSimpleName() + ':' + System.identityHashCode(this), "upgradeFrom13To14() called with: db = [" + db + "]");
                } catch (Exception ignored) {
                }
            }
            // DEFAULT 1 lets a NOT NULL column be added to a table that already has rows; every
            // existing session gets delivery_mode 1.
            db.execSQL("ALTER TABLE registered_sessions ADD delivery_mode INTEGER NOT NULL DEFAULT 1");
            // Recursing with 14 continues the chain, so a version 13 file runs steps 13, 14 and 15
            // in turn within the same onUpgrade call.
            onUpgrade(db, 14, newVersion);
        } else if (oldVersion == 14) {
            // Version 14 only drops the legacy tables before moving on to 15.
            this.deleteOldTables(db);
            onUpgrade(db, 15, newVersion);
        } else {
            Iterable updates;
            // Any starting version above 15 reaches this branch and changes nothing.
            if (oldVersion == 15) {
                // The column is added before the rows are read, so the updates below have a
                // target; NULL is allowed because rows get their zaid only in the loop below.
                db.execSQL("ALTER TABLE registered_sessions ADD zaid TEXT NULL");
                Cursor cursor = db.rawQuery("SELECT * FROM registered_sessions", null);
                // Stays empty when rawQuery returns a null cursor, so the update loop then does
                // nothing.
                updates = EmptyList.INSTANCE;
                try {
                    if (cursor != null) {
                        // Collect (sessionId, zaid) pairs from the stored session details
                        ArrayList<Pair> pairs = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            // Each row's stored JSON is parsed; checkNotNull throws
                            // NullPointerException when the JSON, the session or the fallback zaid
                            // is null, and the upgrade then aborts.
                            String json = cursor.getString(cursor.getColumnIndex("session_details_json"));
                            Intrinsics.checkNotNull(json);
                            SessionDetailsResponse response = ApiUrls.parseResponse(json, SessionDetailsResponse.class);
                            Session session = response.getSession();
                            Intrinsics.checkNotNull(session);
                            String zaid = session.zaid;
                            // The session's own zaid wins; the response-level zaid is used only
                            // when the session's is null.
                            if (zaid == null) {
                                zaid = response.getZaid();
                                Intrinsics.checkNotNull(zaid);
                            }
                            Session currentSession = response.getSession();
                            Intrinsics.checkNotNull(currentSession);
                            // Pairs are collected first and written only after the cursor closes,
                            // so no update runs while the table is being read.
                            pairs.add(new Pair(currentSession.sessionId, zaid));
                        }
                        updates = pairs;
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } catch (Throwable rethrown) {
                        // The cursor is still closed on failure; if closing also throws, that
                        // error is added to the original, which is then rethrown.
                        CloseableKt.closeFinally(cursor, error);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                Iterator iterator = updates.iterator();
                while (iterator.hasNext()) {
                    Pair pair = ((Pair) iterator.next());
                    String sessionId = ((String) pair.getFirst());
                    String zaid = ((String) pair.getSecond());
                    ContentValues values = new ContentValues();
                    values.put("zaid", zaid);
                    // sessionId is not UNIQUE, so one pair may update several rows, and a later
                    // pair with the same sessionId overwrites an earlier one.
                    db.update("registered_sessions", values, "sessionId = ?", new String[] {sessionId});
                }
            }
        }
    }
}
