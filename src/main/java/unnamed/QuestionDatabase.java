/*
 * Stores and queries a viewer's Q&A data in the Android SQLite database returned by
 * ViewerSessionManager.INSTANCE.getDatabase(). Audience questions, presenter answers and audience
 * votes each have their own table, and there are further tables for registered sessions and
 * encrypted preference values. Writers build ContentValues and mostly insert with
 * CONFLICT_REPLACE, so a row that clashes with a unique constraint replaces the old one instead of
 * failing; the bulk loaders for answers and votes empty their table first. Single-question writes
 * read the stored row's status through getQuestionStatus inside the same transaction, so its seen
 * and projected flags and its pex timestamp carry over to the new row. List readers return raw
 * Cursors for the caller to close, and pick time order or vote ranking from a session flag. An
 * SQLException caught in a method is logged and yields a null, false, empty or default result
 * instead of being thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.zoho.showtime.viewer.model.DeliveryMode;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.model.question.Vote;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.room.SessionCleanupManager;
import com.zoho.showtime.viewer.room.TalkDeletedCoroutine;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own apart from the shared instance, so every call goes straight to the
 * session's database and the results depend only on what is stored there.
 */
public final class QuestionDatabase
{
    public static QuestionDatabase instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static QuestionDatabase getInstance()
    {
        if (instance == null)
            instance = new QuestionDatabase();

        return instance;
    }

    /**
     * Removes all questions, answers and votes from the database.
     */
    public final void clearAllTables() {
        // Only the question, answer and vote tables are emptied; registered sessions and encrypted
        // preferences keep their rows. The three deletes run outside any transaction, so if a
        // later delete throws, the tables emptied before it stay empty.
        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
            db.delete("questions_comments_info", null, null);
            db.delete("presenter_answers", null, null);
            db.delete("audience_votes", null, null);
            DebugFlags.logWithFlag("m27", "Cleared all tables from db", true);
        } catch (SQLException e) {
            DebugFlags.logError("Error in clearing all tables from db" + e.getMessage());
        }
    }

    /**
     * Deletes a Presenter Answer from the table.
     *
     * @param answerId Answer ID.
     */
    public final void deletePresenterAnswer(String answerId) {
        // A null or empty id returns at once, with no query run and nothing logged.
        if (answerId == null || answerId.length() == 0) {
            return;
        }

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            String whereClause = "qaSessionAnswerId = ?";

            // Removes every row whose qaSessionAnswerId matches; the returned count is used only
            // in the log line.
            int rowsDeleted = db.delete("presenter_answers", whereClause, new String[]{answerId});

            DebugFlags.logInfo("m27", "whereClause = " + whereClause + ", rowsDeleted = " + rowsDeleted);

        } catch (SQLException e) {
            DebugFlags.logError("Error in deletePresenterAnswer to db :" + e.getMessage());
        }
    }


    /**
     * Returns the Answer of the given ID
     *
     * @param answerId Answer ID
     */
    public final PresenterAnswer getPresenterAnswer(String answerId) {
        // A null or empty id gives null without touching the database.
        if (answerId == null || answerId.length() == 0) {
            return null;
        }

        PresenterAnswer answer = null;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
            // The row is looked up by the answerId column.
            String query = "SELECT *  FROM presenter_answers WHERE answerId= ?";

            // try-with-resources closes the cursor whether or not a row is found.
            try (Cursor c = db.rawQuery(query, new String[]{answerId})) {
                // Only the first matching row is read, so if several rows share an answerId, the
                // rest are ignored.
                if (c != null && c.moveToFirst() && c.getCount() >= 1) {
                    answer = new PresenterAnswer();

                    answer.question = c.getString(c.getColumnIndex("question"));
                    answer.answerId = c.getString(c.getColumnIndex("answerId"));
                    answer.answerText = c.getString(c.getColumnIndex("answerText"));
                    answer.answerTime = c.getLong(c.getColumnIndex("answerTime"));
                    answer.createdTime = c.getLong(c.getColumnIndex("createdTime"));
                    answer.audienceQaSessionId = c.getString(c.getColumnIndex("audienceQaSessionId"));
                    answer.formattedTime = (c.getString(c.getColumnIndex("formattedTime")));
                    // Booleans are stored as integers: only 1 reads back as true, and any other
                    // value reads as false.
                    answer.isNew = c.getInt(c.getColumnIndex("isNew")) == 1;
                    // The stored pex_timestamp column fills the model's pexTime field.
                    answer.pexTime = c.getLong(c.getColumnIndex("pex_timestamp"));
                    answer.replierId = c.getString(c.getColumnIndex("replierId"));
                    answer.replierName = c.getString(c.getColumnIndex("replierName"));
                    answer.state = c.getInt(c.getColumnIndex("state"));
                    answer.talkId = c.getString(c.getColumnIndex("talkId"));
                    answer.time = c.getLong(c.getColumnIndex("time"));
                    answer.viewerSeen = c.getInt(c.getColumnIndex("viewerSeen")) == 1;
                }
            }
        } catch (SQLException e) {
            DebugFlags.logError("Error in deletePresenterAnswer to db :" + e.getMessage());
        }
        // Null here means that no row matched or that the query threw.
        return answer;
    }

    /**
     * Saves all the given questions to the table
     *
     * @param questions List of questions to be updated.
     */
    public final void postAskedQuestions(List<AudienceQuestion> questions) {
        // A null list returns without writing anything; an empty list writes nothing and logs
        // false.
        if (questions == null) {
            return;
        }

        // No transaction wraps the loop, so each insert commits on its own and questions saved
        // before a failure stay saved.
        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            for (AudienceQuestion question : questions) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("slide_id", question.slideId);
                contentValues.put("question_comment_reply", question.askedQuestion);
                // A pexTime of 0 falls back to the question's time: pexTime 0 with time 1500
                // stores 1500, while pexTime 1700 stores 1700.
                contentValues.put("pex_timestamp", question.pexTime == 0 ? question.time : question.pexTime);
                contentValues.put("msg_timestamp", question.createdTime);
                contentValues.put("audienceQaSessionId", question.audienceQaSessionId);
                contentValues.put("audienceInfoId", question.audienceInfoId);
                contentValues.put("audienceImageUrl", question.audienceImageUrl);
                contentValues.put("audienceName", question.audienceName);
                contentValues.put("formattedTime", question.formattedTime);
                // The presenter action code goes into is_question_comment_reply;
                // closeOtherProjectedQuestions and the list queries below filter on values 0, 2
                // and 3 of this column.
                contentValues.put("is_question_comment_reply", question.presentorAction);
                // Bulk-loaded questions count as already seen and not new, so they appear in the
                // list queries, which require isNew = 0, and never count toward
                // getNewConversations.
                contentValues.put("viewerSeen", true);
                contentValues.put("isNew", false);

                // With an action of 2 or more the row is flagged as projected; below 2 the column
                // is left out, so it takes whatever default the table defines.
                if (question.presentorAction >= 2) {
                    contentValues.put("alreadyProjected", true);
                }

                DebugFlags.log("ContentValue :" + contentValues);

                long rows;
                try {
                    // Returns the new row id, or -1 when the insert fails without throwing.
                    rows = db.insertWithOnConflict("questions_comments_info", BaseColumns._ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (SQLException e) {
                    // a failed insert is logged and the remaining questions are still saved
                    rowInserted = false;
                    DebugFlags.logError("Error in inserting ques to db :" + e.getMessage());
                    continue;
                }

                // Reflects only the latest question, so the final log shows whether the last
                // insert succeeded, not the whole batch.
                rowInserted = rows > 0;
                DebugFlags.log("rows insert:" + rows);
            }

        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in inserting ques to db :" + e.getMessage());
        }
        finally {
            DebugFlags.log("postAskedQuestion(s):" + rowInserted);
        }
    }

    /**
     * Removes every registration row for the session, across all of its talks, then runs the
     * session-wide cleanup.
     */
    public final boolean deleteRegisteredSession(String sessionId) {
        boolean sessionDeleted = false;
        // A null id returns false and skips the cleanup call.
        if (sessionId == null) {
            return false;
        }
        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            String whereClause = "sessionId = ?";
            String sessionIdArg[] = {sessionId};

            boolean rowsDeleted = false;
            int onDemandRowsDeleted = db.delete("registered_sessions", whereClause, sessionIdArg);
            if (onDemandRowsDeleted > 0) {
                rowsDeleted = true;
            }

            DebugFlags.logDebug("m27", "deleteRegisteredSession :: " + sessionId + " = " + rowsDeleted);

            // The cleanup runs even when no row matched, but only if the delete did not throw.
            SessionCleanupManager.onSessionDeleted(sessionId);
            // True only when at least one row was removed.
            sessionDeleted = rowsDeleted;
        } catch (SQLException e) {
            DebugFlags.logError("Error in deleteRegisteredSession to db :" + e.getMessage());
        }
        return sessionDeleted;
    }

    /**
     * Narrows the delete to one talk of the session. The follow-up cleanup depends on talkId: the
     * whole-session cleanup when it is null, the talk-level coroutine otherwise.
     */
    public final boolean deleteRegisteredSessionForTalk(String sessionId, String talkId) {
        boolean sessionDeleted = false;
        if (sessionId == null) {
            return false;
        }
        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            String whereClause = "sessionId = ? AND talkId = ?";
            String[] sessionIdAndTalkIdArgs = {sessionId, talkId};

            boolean rowsDeleted = false;
            int onSessionRowsDeleted = db.delete("registered_sessions", whereClause, sessionIdAndTalkIdArgs);
            if (onSessionRowsDeleted > 0) {
                rowsDeleted = true;
            }

            DebugFlags.logDebug("m27", "deleteRegisteredSession :: " + sessionId + " = " + rowsDeleted);
            // Without a talk id the whole session is cleaned up; with one, the cleanup is handed
            // to CoroutineHelper.launchTalkDeleted with both ids.
            if (talkId == null) {
                SessionCleanupManager.onSessionDeleted(sessionId);
            } else {
                CoroutineHelper.launchTalkDeleted(talkId, sessionId);
            }
            // As in deleteRegisteredSession, the result is true only when a row was actually
            // removed.
            sessionDeleted = rowsDeleted;

        } catch (SQLException e) {
            DebugFlags.logError("Error in deleteRegisteredSession to db :" + e.getMessage());
        }

        return sessionDeleted;
    }

    /**
     * Upserts one live question, merging it with the stored row's state, and updates the passed
     * object's viewerSeen, alreadyProjected and, where it is set, isNew to match.
     */
    public final void postAskedQuestion(AudienceQuestion question) {
        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            // The transaction groups closing other projected questions, reading the previous
            // status and the insert, so they commit together or roll back together.
            db.beginTransaction();
            // When this question is projected (action 2), every row still at 2 is moved to 3
            // first, so the insert below is the one that is written with 2.
            if (question.presentorAction == 2) {
                closeOtherProjectedQuestions(db);
            }

            // This runs on the same connection inside the open transaction, so it sees the update
            // above before it is committed.
            QuestionStatus prevData = getQuestionStatus(question.audienceQaSessionId);
            DebugFlags.logVerbose("m27", "prevData -> " + prevData);

            ContentValues contentValues = new ContentValues();
            contentValues.put("slide_id", question.slideId);
            contentValues.put("question_comment_reply", question.askedQuestion);
            contentValues.put("audienceQaSessionId", question.audienceQaSessionId);
            contentValues.put("audienceInfoId", question.audienceInfoId);
            contentValues.put("audienceName", question.audienceName);
            contentValues.put("audienceImageUrl", question.audienceImageUrl);
            contentValues.put("formattedTime", question.formattedTime);
            contentValues.put("is_question_comment_reply", question.presentorAction);
            contentValues.put("msg_timestamp", question.createdTime);
            // The stored seen and projected flags carry over, so a question that is delivered
            // again does not lose state the viewer already has.
            contentValues.put("viewerSeen", (Boolean) prevData.viewerSeen);
            contentValues.put("alreadyProjected", (Boolean) prevData.alreadyProjected);

            // A question already projected keeps its stored positive pex timestamp; otherwise
            // pexTime is used, falling back to time. For example, stored projected with 1000 keeps
            // 1000 even if the incoming pexTime is 2000, while a question that is not projected,
            // with pexTime 0 and time 1500, stores 1500.
            if ((Boolean) prevData.alreadyProjected && (Long) prevData.pexTimestamp > 0) {
                contentValues.put("pex_timestamp", (Long) prevData.pexTimestamp);
            } else {
                long pextTime = question.pexTime > 0 ? question.pexTime : question.time;
                contentValues.put("pex_timestamp", pextTime);
            }

            // The caller's object is updated too, so it carries the merged flags as well as the
            // stored row.
            question.viewerSeen = (Boolean) prevData.viewerSeen;
            question.alreadyProjected = (Boolean) prevData.alreadyProjected;

            // isNew rule: a projected or closed question (action 2 or more) is never new; a
            // question asked by another audience member, whose audienceInfoId differs from this
            // viewer's mapping id, is new; the viewer's own question is not.
            if (question.presentorAction >= 2) {
                contentValues.put("isNew", false);
            } else if (!question.audienceInfoId.equals(ViewerSessionManager.INSTANCE.getAudienceTalkMappingId())) {
                contentValues.put("isNew", true);
                question.isNew = true;
            } else {
                contentValues.put("isNew", false);
            }

            DebugFlags.log("ContentValue :" + contentValues);

            long rows = db.insertWithOnConflict("questions_comments_info", BaseColumns._ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            rowInserted = rows > 0;
            DebugFlags.log("rows insertWithOnConflict:" + rows);
            // Marked successful only after the insert returns; an exception skips this line, so
            // endTransaction rolls back the projected-question update as well.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in inserting ques to db :" + e.getMessage());
        } finally {
            // endTransaction must run on every path, or the connection would stay inside the open
            // transaction.
            db.endTransaction();
            DebugFlags.log("postAskedQuestion:" + rowInserted);
        }
    }

    /**
     * Saves an encrypted preference value to the table
     *
     * @param data Preference key and value to be persisted.
     * @return true if a row was written.
     */
    public final boolean postEncryptionData(EncryptedData data) {
        // data must be non-null, because its fields are read before the try block.
        DebugFlags.logVerbose("m27", "postEncryptionData = " + data.prefKey);
        String prefKey = data.prefKey;
        String encryptedValue = data.encryptedValue;
        // Boxed flags are passed to ContentValues as they are, so a null flag is stored as SQL
        // NULL.
        Boolean isEncrypted = data.isEncrypted;
        Boolean isEncryptedUsingDefaultKey = data.isEncryptedUsingDefaultKey;
        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            // The single insert is wrapped in a transaction, so the row either commits whole or
            // not at all.
            db.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("pref_key", prefKey);
            contentValues.put("encrypted_value", encryptedValue);
            contentValues.put("is_encrypted", isEncrypted);
            contentValues.put("is_encrypted_using_default_key", isEncryptedUsingDefaultKey);

            // CONFLICT_REPLACE swaps out any row that clashes with a unique constraint rather than
            // rejecting the new one.
            long rows = db.insertWithOnConflict("viewer_encryption_table", BaseColumns._ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            DebugFlags.log("rows insertWithOnConflict:" + rows);

            rowInserted = rows > 0;
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in inserting slide data to db :" + e.getMessage());
        } finally {
            db.endTransaction();
            DebugFlags.log("postEncryptionData:" + rowInserted);
        }
        // True only when the insert returned a positive row id and no exception was thrown.
        return rowInserted;
    }

    /**
     * Saves an  answer to the table
     *
     * @param answer Answer to be persisted.
     */
    public final void postPresenterAnswer(PresenterAnswer answer) {
        // Upserts one answer in its own transaction; unlike the bulk loader, it keeps the answer's
        // own viewerSeen, isNew and pexTime, so a live answer can arrive flagged new and unseen.
        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            db.beginTransaction();

            ContentValues contentValues = new ContentValues();

            contentValues.put("question", answer.question);
            contentValues.put("qaSessionAnswerId", answer.qaSessionAnswerId);
            contentValues.put("audienceQaSessionId", answer.audienceQaSessionId);
            contentValues.put("time", answer.time);
            contentValues.put("answerTime", answer.answerTime);
            contentValues.put("createdTime", answer.createdTime);
            contentValues.put("talkId", answer.talkId);
            contentValues.put("answerId", answer.answerId);
            contentValues.put("audienceQaSessionId", answer.audienceQaSessionId);
            contentValues.put("replierId", answer.replierId);
            contentValues.put("replierName", answer.replierName);
            contentValues.put("questionId", answer.questionId);
            contentValues.put("formattedTime", answer.formattedTime);
            contentValues.put("viewerSeen", answer.viewerSeen);
            contentValues.put("answerText", answer.answerText);
            contentValues.put("isNew", answer.isNew);
            contentValues.put("state", answer.state);
            contentValues.put("pex_timestamp", answer.pexTime);

            DebugFlags.log("ContentValue :" + contentValues);

            // The row id, or -1, decides rowInserted, which is logged and not returned.
            long rows = db.insertWithOnConflict("presenter_answers", BaseColumns._ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            rowInserted = rows > 0;
            DebugFlags.log("rows insertWithOnConflict:" + rows);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in inserting ques to db :" + e.getMessage());
        } finally {
            db.endTransaction();
            DebugFlags.log("postPresenterAnswer:" + rowInserted);
        }
    }

    /**
     * Replaces all stored answers with the given ones
     *
     * @param answers Answers to be persisted.
     */
    public final void postPresenterAnswers(List<PresenterAnswer> answers) {
        // A null list returns without clearing the table; an empty list clears the table and
        // inserts nothing.
        if (answers == null) {
            return;
        }

        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            try {
                // A failed clear is logged and the inserts still go ahead, so rows from before can
                // remain next to the new ones.
                db.delete("presenter_answers", null, null);
            } catch (SQLException e) {
                DebugFlags.logError("Error deleting Answers" + e.getMessage());
            }

            // No transaction is open, so each insert commits on its own and the table is briefly
            // empty or partly filled while the loop runs.
            for (PresenterAnswer answer : answers) {

                // Fields are read into ContentValues only after populateMissingValues has run on
                // the answer.
                answer.populateMissingValues();

                ContentValues contentValues = new ContentValues();
                contentValues.put("question", answer.question);
                contentValues.put("qaSessionAnswerId", answer.qaSessionAnswerId);
                contentValues.put("audienceQaSessionId", answer.audienceQaSessionId);
                contentValues.put("time", answer.time);
                contentValues.put("answerTime", answer.answerTime);
                contentValues.put("createdTime", answer.createdTime);
                contentValues.put("talkId", answer.talkId);
                contentValues.put("answerId", answer.answerId);
                contentValues.put("audienceQaSessionId", answer.audienceQaSessionId);
                contentValues.put("replierId", answer.replierId);
                contentValues.put("replierName", answer.replierName);
                contentValues.put("questionId", answer.questionId);
                contentValues.put("formattedTime", answer.formattedTime);
                contentValues.put("answerText", answer.answerText);
                contentValues.put("state", answer.state);
                // In bulk loads pexTime always comes from answerTime, in both the row and the
                // caller's object: an answerTime of 5000 stores a pex_timestamp of 5000.
                answer.pexTime = answer.answerTime;
                contentValues.put("pex_timestamp", answer.pexTime);
                // Bulk-loaded answers are seen and not new, so they never count toward
                // getNewConversations; the object's isNew is cleared to match.
                contentValues.put("viewerSeen", true);
                contentValues.put("isNew", false);
                answer.isNew = false;

                DebugFlags.log("ContentValue :" + contentValues);

                long rows;
                try {
                    rows = db.insertWithOnConflict("presenter_answers", BaseColumns._ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (SQLException e) {
                    // a failed insert is logged and the remaining answers are still saved
                    rowInserted = false;
                    DebugFlags.logError("Error in inserting ques to db :" + e.getMessage());
                    continue;
                }

                // As in postAskedQuestions, only the last insert decides the logged result.
                rowInserted = rows > 0;
                DebugFlags.log("rows insert:" + rows);
            }
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in inserting ques to db :" + e.getMessage());
        } finally {
            DebugFlags.log("postPresenterAnswer(s):" + rowInserted);
        }
    }

    /**
     * Takes the caller's database so the update joins the caller's open transaction. An
     * SQLException is not caught here; it reaches the caller, which in postAskedQuestion rolls
     * back.
     */
    public final void closeOtherProjectedQuestions(SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_question_comment_reply", 3);

        DebugFlags.log("closeOtherProjectedQuestions ContentValue :" + contentValues);

        // Every row whose action code is 2 is set to 3, whichever question it belongs to.
        long rows = db.update("questions_comments_info", contentValues,
                "is_question_comment_reply= 2", null);

        DebugFlags.log("closeOtherProjectedQuestions rows:" + rows);
    }

    /**
     * Marks one question as seen by the viewer.
     */
    public final void markQuestionSeen(String audienceQaSessionId) {
        // Same as updateQuestionViewerSeen with true, so the question's new answers are also
        // cleared of their new flag.
        updateQuestionViewerSeen(audienceQaSessionId, true);
    }

    /**
     * The question's row with this viewer's vote on it (myVote: 1 up, 0 down, null none) and its
     * vote counts (upVotes, downVotes).
     */
    public final Cursor getQuestionDetails(String audienceQaSessionId, String audienceInfoId) {
        // The first placeholder is the viewer's member id, used for myVote; the second is the
        // question id. String.valueOf turns a null id into the text "null" rather than binding
        // null. A question with 3 up votes and 1 down vote gets upVotes 3 and downVotes 1. The
        // caller must close the returned cursor.
        return ViewerSessionManager.INSTANCE.getDatabase().rawQuery("select q.*, (select vote from audience_votes v where v.resourceId = q.audienceQaSessionId and v.sessionMemberId = ?) myVote, (select count(*) from audience_votes v where v.resourceId = q.audienceQaSessionId and v.vote = 1) upVotes, (select count(*) from audience_votes v where v.resourceId = q.audienceQaSessionId and v.vote = 0) downVotes from questions_comments_info q where q.audienceQaSessionId = ?", new String[]{String.valueOf(audienceInfoId), String.valueOf(audienceQaSessionId)});
    }

    /**
     * The question that a presenter's answer replies to, as stored, or null when it is not stored.
     */
    public final AudienceQuestion getQuestionForAnswer(PresenterAnswer answer) {
        // With no answer, or an answer without a question id, null is returned before any query
        // runs.
        if (answer == null || answer.audienceQaSessionId == null) {
            return null;
        }
        AudienceQuestion question = null;
        // The query runs outside the try block, so if it throws there is no cursor to close; once
        // it returns, the finally block closes it.
        Cursor cursor = ViewerSessionManager.INSTANCE.getDatabase().rawQuery("select * from questions_comments_info where audienceQaSessionId = ?", new String[]{answer.audienceQaSessionId});
        try {
            // Only the first matching row is read; if no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                question = new AudienceQuestion();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // rather than returning -1 as getColumnIndex does.
                question.id = cursor.getString(cursor.getColumnIndexOrThrow("audienceQaSessionId"));
                question.audienceQaSessionId = question.id;
                question.slideId = cursor.getString(cursor.getColumnIndexOrThrow("slide_id"));
                question.askedQuestion = cursor.getString(cursor.getColumnIndexOrThrow("question_comment_reply"));
                question.audienceInfoId = cursor.getString(cursor.getColumnIndexOrThrow("audienceInfoId"));
                question.audienceName = cursor.getString(cursor.getColumnIndexOrThrow("audienceName"));
                // Fields not read here, such as the seen, new and timestamp values, keep their
                // defaults on the returned object.
                question.presentorAction = cursor.getInt(cursor.getColumnIndexOrThrow("is_question_comment_reply"));
            }
        } finally {
            cursor.close();
        }
        return question;
    }

    /**
     * The presenter's answers to one question, oldest first.
     */
    public final Cursor getQuestionReplies(String audienceQaSessionId) {
        // Sorted by answerTime ascending; the caller owns the cursor and must close it.
        return ViewerSessionManager.INSTANCE.getDatabase().rawQuery("select * from presenter_answers where audienceQaSessionId = ? order by answerTime", new String[]{String.valueOf(audienceQaSessionId)});
    }

    public final void updateQuestionViewerSeen(String sessionId, boolean isViewerSeen) {
        // A null id returns without running any update.
        if (sessionId == null) {
            return;
        }

        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("viewerSeen", isViewerSeen);

            DebugFlags.log("ContentValue :" + contentValues);

            // Sets the flag on the question row matched by its id; rows counts how many rows
            // changed.
            long rows = db.update("questions_comments_info", contentValues,
                    "audienceQaSessionId= ?", new String[]{sessionId});
            rowInserted = rows > 0;
            DebugFlags.log("rows:" + rows);

            // Only marking a question as seen touches answers: the same ContentValues, now also
            // carrying isNew false, go to that question's answers that are still new, so they
            // become both seen and not new. Marking unseen changes the question row only.
            if (isViewerSeen) {
                contentValues.put("isNew", false);
                rows = db.update("presenter_answers", contentValues,
                        "isNew = 1 AND questionId = ?", new String[]{sessionId});
                // Overwrites the earlier result, so the log shows only whether any answer row
                // changed.
                rowInserted = rows > 0;
                DebugFlags.log("rows PresenterAnswersTable:" + rows);
            }
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in updating QuestionStatus to db :" + e.getMessage());
        } finally {
            DebugFlags.log("QuestionStatus:" + rowInserted);
        }
    }

    public final void markQuestionsNotNew(String sessionId) {
        // A null id returns without any update.
        if (sessionId == null) {
            return;
        }

        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

        boolean rowInserted = false;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("isNew", false);


            DebugFlags.log("ContentValue :" + contentValues);

            // Rows whose id is at or below the given id, in SQLite's comparison with the bound
            // text, lose their new flag. The same rule runs on both tables, so questions and
            // answers up to that point drop out of getNewConversations together.
            long rows = db.update("questions_comments_info", contentValues,
                    "isNew = 1 AND audienceQaSessionId <= ?", new String[]{sessionId});
            rowInserted = rows > 0;
            DebugFlags.log("rows QuestionsCommentsTable:" + rows);

            rows = db.update("presenter_answers", contentValues,
                    "isNew = 1 AND audienceQaSessionId <= ?", new String[]{sessionId});
            // As above, the logged result reflects only the answers update.
            rowInserted = rows > 0;
            DebugFlags.log("rows PresenterAnswersTable:" + rows);
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in updating QuestionStatus to NotNew db :" + e.getMessage());
        } finally {
            DebugFlags.log("QuestionStatus NotNew:" + rowInserted);
        }
    }

    /**
     * Returns only this viewer's own questions that are not new; the result is null if the query
     * throws, and the caller closes it otherwise.
     */
    public final Cursor getAudienceQuestions() {
        Cursor c = null;
        String query;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
            // without time sorting, questions are ranked by their vote counts
            if (ViewerSessionManager.INSTANCE.isSortByTimeEnabled()) {
                query = "select q.* from questions_comments_info q where audienceInfoId = ? and q.isNew = 0 order by msg_timestamp desc";
            } else {
                // The subquery yields one row per voted question: its up-vote count if it has any
                // up vote, otherwise its down-vote count with vote 0. Down votes of a question
                // that also has up votes are ignored. Nulls sort last in a descending SQLite
                // order, so questions without votes come last. For example, A with 3 up, B with 1
                // up and 5 down, C with 2 down and D with none are ordered A, B, C, D, with ties
                // broken by newest msg_timestamp.
                query = "select q.*, vSQ.vote, vSQ.vCount from questions_comments_info q left join (select  resourceid, vote, count(vote) vcount from audience_votes where vote = 1 group by resourceid,vote union select  resourceid, vote, count(vote) vcount from audience_votes where vote = 0 and resourceid not in(select distinct resourceid from audience_votes where vote =1 ) group by resourceid,vote order by vote desc,vcount desc) vSQ on vSQ.resourceId = q.audienceQaSessionId where audienceInfoId = ? and q.isNew = 0 order by vSQ.vote desc, vSQ.vCount desc, q.msg_timestamp desc";
            }

            // The viewer's mapping id fills the only placeholder, turned into text by
            // String.valueOf.
            c = db.rawQuery(query, new String[]{String.valueOf(ViewerSessionManager.INSTANCE.getAudienceTalkMappingId())});
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving messages from db" + e.getMessage());
        }

        return c;
    }

    public final Cursor getAllQuestions() {
        Cursor c = null;
        String query;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            // without time sorting, questions are ranked by their vote counts
            if (ViewerSessionManager.INSTANCE.isSortByTimeEnabled()) {
                // Any action code of 0 or more qualifies, and no audience filter applies, so every
                // non-new question from every member is listed.
                query = "select q.* from questions_comments_info q where q.is_question_comment_reply >= 0 and q.isNew = 0 order by msg_timestamp desc";
            } else {
                // Uses the same vote ranking as getAudienceQuestions, without the audience filter.
                query = "select q.*, vSQ.vote, vSQ.vCount from questions_comments_info q left join (select  resourceid, vote, count(vote) vcount from audience_votes where vote = 1 group by resourceid,vote union select  resourceid, vote, count(vote) vcount from audience_votes where vote = 0 and resourceid not in(select distinct resourceid from audience_votes where vote =1 ) group by resourceid,vote order by vote desc,vcount desc) vSQ on vSQ.resourceId = q.audienceQaSessionId where q.is_question_comment_reply >= 0 and q.isNew = 0 order by vSQ.vote desc, vSQ.vCount desc, q.msg_timestamp desc";
            }

            c = db.rawQuery(query, null);

        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving messages from db" + e.getMessage());
        }

        return c;
    }

    public final Cursor getUnansweredQuestions() {
        Cursor c = null;
        String query;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
            // without time sorting, questions are ranked by their vote counts
            if (ViewerSessionManager.INSTANCE.isSortByTimeEnabled()) {
                // Only questions with action code 0, no stored answer row (the left join leaves
                // qaSessionAnswerId null) and isNew 0 are listed, so projected or closed questions
                // are left out even when they have no answer.
                query = "select q.* from questions_comments_info q left join presenter_answers a on a.audienceQaSessionId = q.audienceQaSessionId where q.is_question_comment_reply = 0 and q.isNew = 0 and a.qaSessionAnswerId is null order by msg_timestamp desc";
            } else {
                // The vote-ranking join is added to the same unanswered filter; questions without
                // votes sort after voted ones.
                query = "select q.*, vSQ.vote, vSQ.vCount from questions_comments_info q left join presenter_answers a on a.audienceQaSessionId = q.audienceQaSessionId left join (select  resourceid, vote, count(vote) vcount from audience_votes where vote = 1 group by resourceid,vote union select  resourceid, vote, count(vote) vcount from audience_votes where vote = 0 and resourceid not in(select distinct resourceid from audience_votes where vote =1 ) group by resourceid,vote order by vote desc,vcount desc) vSQ on vSQ.resourceId = q.audienceQaSessionId where q.is_question_comment_reply = 0 and q.isNew = 0 and a.qaSessionAnswerId is null order by vSQ.vote desc, vSQ.vCount desc, q.msg_timestamp desc";
            }

            c = db.rawQuery(query, null);

        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving messages from db" + e.getMessage());
        }
        return c;
    }

    public final Cursor getAnsweredQuestions() {
        Cursor c = null;
        String query;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            // without time sorting, questions are ranked by their vote counts
            if (ViewerSessionManager.INSTANCE.isSortByTimeEnabled()) {
                // A question counts as answered when it has been projected or closed (action 2 or
                // more) or has at least one answer. The inner grouping by question text collapses
                // answers that share the same text into one row before the join.
                query = "select q.* from questions_comments_info q left join (select * from presenter_answers group by presenter_answers.question) a on a.audienceQaSessionId = q.audienceQaSessionId where (q.is_question_comment_reply >= 2 or a.qaSessionAnswerId is not null) and q.isNew = 0 order by msg_timestamp desc";
            } else {
                // The same answered filter, with the shared vote ranking applied before the
                // newest-first tiebreak.
                query = "select q.*, vSQ.vote, vSQ.vCount from questions_comments_info q left join (select * from presenter_answers group by presenter_answers.question) a on a.audienceQaSessionId = q.audienceQaSessionId left join (select  resourceid, vote, count(vote) vcount from audience_votes where vote = 1 group by resourceid,vote union select  resourceid, vote, count(vote) vcount from audience_votes where vote = 0 and resourceid not in(select distinct resourceid from audience_votes where vote =1 ) group by resourceid,vote order by vote desc,vcount desc) vSQ on vSQ.resourceId = q.audienceQaSessionId where (q.is_question_comment_reply >= 2 or a.qaSessionAnswerId is not null) and q.isNew = 0 order by vSQ.vote desc, vSQ.vCount desc, q.msg_timestamp desc";
            }

            c = db.rawQuery(query, null);

        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving messages from db" + e.getMessage());
        }
        return c;
    }

    public final QuestionStatus getQuestionStatus(String audienceQaSessionId) {
        // A freshly built QuestionStatus is the result whenever no single matching row is found,
        // that is, when there is no row, more than one row, or an error.
        QuestionStatus data = new QuestionStatus();

        try (Cursor c = ViewerSessionManager.INSTANCE.getDatabase().rawQuery("SELECT DISTINCT(_id), viewerSeen, alreadyProjected, pex_timestamp  FROM questions_comments_info WHERE audienceQaSessionId=?", new String[]{String.valueOf(audienceQaSessionId)});) {
            if (c != null) {

                // Fields are filled only when exactly one row matches; two rows with the same
                // question id also leave the defaults.
                if (c.moveToFirst() && c.getCount() == 1) {
                    data.viewerSeen = c.getInt(c.getColumnIndex("viewerSeen")) == 1;
                    data.alreadyProjected = c.getInt(c.getColumnIndex("alreadyProjected")) == 1;
                    data.pexTimestamp = c.getLong(c.getColumnIndex("pex_timestamp"));
                }
            }
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving like status from db" + e.getMessage());
        }

        return data;
    }

    /**
     * Upserts a single vote with no transaction and no delete, so earlier votes stay in place.
     */
    public final void saveAudienceVote(Vote v) {
        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
        boolean rowInserted = false;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("resourceId", v.resourceId);
            // The member column is filled from the vote's audienceTalkMappingId, which is the
            // value the other vote queries compare against sessionMemberId.
            contentValues.put("sessionMemberId", v.audienceTalkMappingId);
            contentValues.put("voteId", v.voteId);
            contentValues.put("time", v.time);
            contentValues.put("talkId", v.talkId);
            // A vote is stored as a boolean: only 1 becomes 1, so 0 and any other value are stored
            // as 0 and count as down votes.
            contentValues.put("vote", v.vote == 1);
            contentValues.put("resourceType", v.resourceType);

            DebugFlags.log("ContentValue :" + contentValues);

            // CONFLICT_REPLACE replaces the old row instead of failing when the insert clashes
            // with a unique constraint.
            long rows = db.insertWithOnConflict("audience_votes", BaseColumns._ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            rowInserted = rows > 0;
            DebugFlags.log("rows insertWithOnConflict:" + rows);
        } catch (SQLException e) {
            rowInserted = false;
            DebugFlags.logError("Error in updating slide vote info to db :" + e.getMessage());
        }
        finally {
            DebugFlags.log("updateAudienceVote:" + rowInserted);
        }

    }

    /**
     * Counts up and down votes for one resource; with no votes, both counts keep their defaults on
     * the returned object.
     */
    public final VoteState getVoteCounts(String id) {
        VoteState vote = new VoteState();
        Cursor c = null;

        try {
            // Grouping by vote gives at most two rows: for example (vote 1, 4) and (vote 0, 2)
            // yield upVote 4 and downVote 2.
            c = ViewerSessionManager.INSTANCE.getDatabase().rawQuery("select count(vote) vote_count, vote, resourceId from audience_votes where resourceId=? group by resourceId, vote", new String[]{String.valueOf(id)});

            if(c != null && c.getCount() > 0) {
                // moveToNext starts before the first row, so every row is visited without a
                // separate moveToFirst call.
                while (c.moveToNext()) {
                    // Any stored value other than 1 is treated as a down vote.
                    int vt = c.getInt(c.getColumnIndex("vote")) == 1 ? 1 : 0;
                    int count = c.getInt(c.getColumnIndex("vote_count"));
                    if (vt == 1) vote.upVote = count;
                    else vote.downVote = count;
                }
            }
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving messages from db" + e.getMessage());
        } finally {
            // The cursor is closed on every path, including when the query throws.
            if (c != null) c.close();
        }

        return vote;
    }

    /**
     * Reads one member's vote on one resource. The matching counter is set to 1 and the vote id
     * copied; with no row, both counters and voteId keep their defaults.
     */
    public final VoteState getVoteStatus(String resourceId, String sessionMemberId) {
        VoteState vote = new VoteState();
        Cursor c = null;

        try {
            c = ViewerSessionManager.INSTANCE.getDatabase().rawQuery("select vote, voteId from audience_votes where resourceId=? and sessionMemberId=?", new String[]{String.valueOf(resourceId), String.valueOf(sessionMemberId)});

            if (c != null) {
                // Only the first matching row is read, even if the member has several.
                if (c.moveToFirst() && c.getCount() >= 1) {
                    int vt = c.getInt(c.getColumnIndex("vote"));
                    vote.voteId = c.getString(c.getColumnIndex("voteId"));
                    if (vt == 1) vote.upVote = 1;
                    else vote.downVote = 1;
                }
            }
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving like status from db" + e.getMessage());
        } finally {
            if (c != null) c.close();
        }

        return vote;
    }

    /**
     * Loads one registration's stored JSON and parses it; the result is null when no row matches,
     * when parsing yields null, or when the query throws.
     */
    public final SessionDetailsResponse getSessionDetails(String sessionId, String talkId) {
        SessionDetailsResponse response = null;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
            String query =
                    "SELECT * FROM registered_sessions" +
                            " WHERE sessionId=?" +
                            " AND talkId=?";

            DebugFlags.logWithFlag("m27", "talkDetailsSql :: " + query, true);

            // String.valueOf turns null ids into the text "null" instead of binding null.
            try (Cursor c = db.rawQuery(query, new String[]{String.valueOf(sessionId), String.valueOf(talkId)})) {
                if (c != null && c.moveToFirst()) {
                    String data = c.getString(c.getColumnIndex("session_details_json"));
                    response = ApiUrls.parseResponse(data, SessionDetailsResponse.class);
                    DebugFlags.logWithFlag("m27", "talkDetailsResponse :: " + response, true);
                    if (response != null) {
                        // The selected talk is set from the argument, because the stored JSON
                        // describes the session as a whole.
                        response.setSelectedTalkId(talkId);
                    }
                }
            }
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving talkDetailsResponse from db" + e.getMessage());
        }

        return response;
    }

    /**
     * Fetches registrations whose scheduled end plus three hours is before now, together with
     * every on-demand row, then drops the on-demand talks. A registration with no talk is kept.
     */
    public final List<SessionDetailsResponse> getScheduledSessions() {
        long nowTime = System.currentTimeMillis();

        List<SessionDetailsResponse> registrations = getRegisteredSessions(nowTime, false);

        List<SessionDetailsResponse> scheduledRegistrations = new ArrayList<>();

        for (SessionDetailsResponse registration: registrations) {
            Talk talk = registration.getTalk();
            // A talk counts as scheduled unless its deliveryMode equals the on-demand ordinal.
            boolean isScheduledTalk = talk == null || talk.deliveryMode != DeliveryMode.ON_DEMAND.ordinal();

            if (isScheduledTalk) {
                scheduledRegistrations.add(registration);
            }
        }

        return scheduledRegistrations;
    }

    /**
     * On-demand rows are always returned; other rows are filtered by whether their scheduled end
     * plus three hours is after (isAfterTimeFrame true) or before (false) timeFrameMillis.
     */
    public final List<SessionDetailsResponse> getRegisteredSessions(long timeFrameMillis, boolean isAfterTimeFrame) {
        List<SessionDetailsResponse> talkDetailsResponseList = new ArrayList<>();

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            String delimiter1 = isAfterTimeFrame ? " > " : " < ";
            // 3 × 60 × 60 × 1000 = 10,800,000 ms.
            long tripleHour = 3 * 60 * 60 * 1000; // this is 3 * hour->minutes->seconds->milliseconds

            // Enum ordinals are written straight into the SQL, so the stored delivery_mode and
            // sessionType values must match the current ordinals. For example, with an end of
            // 1,000,000,000, the three-hour margin makes 1,010,800,000; against a timeFrameMillis
            // of 1,005,000,000 and the "<" form, a row that is not on-demand is excluded.
            // Recurring single-registration rows group by session, all others by talk, and SQLite
            // takes the other columns from the row holding MIN(talkId).
            String query =
                    "SELECT " +
                            "_id" + ", " +
                            "sessionId" + ", " +
                            "MIN(" + "talkId" + ") AS " + "talkId" + ", " +
                            "sessionType" + ", " +
                            "scheduled_start_time" + ", " +
                            "scheduled_end_time" + ", " +
                            "session_details_json" +
                    " FROM " + "registered_sessions" +
                    " WHERE " + "delivery_mode" + " == " + " " + DeliveryMode.ON_DEMAND.ordinal() +
                    " OR " + " (" + "(" + "scheduled_end_time" + " + " + tripleHour + ")" + delimiter1 + timeFrameMillis + ")" +
                    " GROUP BY (CASE WHEN " + "sessionType" + " = " + SessionDetailsResponse.SessionType.RECURRING_SINGLE_REGISTRATION.ordinal()
                            + " THEN " + "sessionId" + " ELSE " + "talkId" + " END"
                            + ")" + " ORDER BY " + "scheduled_start_time";

            DebugFlags.logWithFlag("m27", "getRegisteredSessions talkDetailsSql :: " + query, true);

            try (Cursor c = db.rawQuery(query, null)) {
                if (c != null) {
                    // moveToNext visits every grouped row in order of scheduled start time.
                    while (c.moveToNext()) {
                        String data = c.getString(c.getColumnIndex("session_details_json"));

                        String sessionId = c.getString(c.getColumnIndex("sessionId"));
                        String talkId = c.getString(c.getColumnIndex("talkId"));

                        DebugFlags.logInfo("m27", "getRegisteredSessions sessionId: " + sessionId + ", talkId: " + talkId);

                        int sessionType = c.getInt(c.getColumnIndex("sessionType"));
                        // For single-registration sessions, the details are loaded again through
                        // getSessionDetails using the group's smallest talk id, and the
                        // registration response is that object serialized back to JSON. This costs
                        // one extra query per such row.
                        boolean useFirstAsSelected = sessionType == SessionDetailsResponse.SessionType.RECURRING_SINGLE_REGISTRATION.ordinal();
                        if (useFirstAsSelected) {
                            DebugFlags.logInfo("m27", "getRegisteredSessions single registration type. Returning first talk...");
                            SessionDetailsResponse talkDetailsResponse = getSessionDetails(sessionId, talkId);
                            if (talkDetailsResponse != null) {
                                talkDetailsResponse.setRegistrationResponse(ApiUrls.toJson(talkDetailsResponse));
                                talkDetailsResponseList.add(talkDetailsResponse);
                            }
                        } else {
                            // Other rows are parsed straight from their stored JSON, which is also
                            // kept as the registration response; rows that fail to parse are
                            // skipped.
                            SessionDetailsResponse talkDetailsResponse = ApiUrls.parseResponse(data, SessionDetailsResponse.class);
                            if (talkDetailsResponse != null) {
                                talkDetailsResponse.setSelectedTalkId(talkId);
                                talkDetailsResponse.setRegistrationResponse(data);
                                talkDetailsResponseList.add(talkDetailsResponse);
                            }
                        }
                    }
                }
            }

            DebugFlags.logWithFlag("m27", "talkDetailsResponseList :: " + talkDetailsResponseList, true);
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving talkDetailsResponseList from db" + e.getMessage());
        }

        return talkDetailsResponseList;
    }

    /**
     * The conversations cursor is stored on the result and left open for the caller; the local
     * variable is then reused for the two count queries.
     */
    public final NewConversationInfo getNewConversations() {
        NewConversationInfo info = new NewConversationInfo();
        Cursor c = null;

        try {
            SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();

            // A question is listed when it is new itself or when any of its answers is new; new
            // answers are grouped by question text before the join, so each question joins to at
            // most one row.
            c = db.rawQuery("select q.* from questions_comments_info q left join (select * from presenter_answers where presenter_answers.isNew =1 group by presenter_answers.question) a on a.audienceQaSessionId = q.audienceQaSessionId where q.isNew = 1 or a.isNew = 1 order by msg_timestamp desc", null
            );

            info.conversations = c;

            // An aggregate without GROUP BY always returns exactly one row, so the count check
            // below passes even when nothing is new.
            String selectQuery = "select max(q.msg_timestamp) maxQId, count(q._id) qCount from questions_comments_info q where q.isNew = 1";

            c = db.rawQuery(selectQuery, null);

            if (c != null && c.moveToFirst()) {
                if (c.getCount() == 1) {
                    // maxQId holds the newest new question's msg_timestamp, not an id.
                    info.latestQuestionTime = c.getLong(c.getColumnIndex("maxQId"));
                    info.newQuestionCount = c.getInt(c.getColumnIndex("qCount"));

                    c.close();
                }
            }

            // The same summary is computed for new answers, using answerTime for the latest time.
            selectQuery = "select max(answerTime) maxAId, count(_id) aCount from presenter_answers where isNew = 1";

            c = db.rawQuery(selectQuery, null);

            if (c != null && c.moveToFirst()) {
                if (c.getCount() == 1) {
                    info.latestAnswerTime = c.getLong(c.getColumnIndex("maxAId"));
                    info.newAnswerCount = c.getInt(c.getColumnIndex("aCount"));

                    c.close();
                }
            }
        } catch (SQLException e) {
            DebugFlags.logError("Error in retrieving messages from db" + e.getMessage());
        }

        DebugFlags.logVerbose("m27", "getNewConversations :: " + info);

        return info;
    }

    /**
     * Replaces every stored vote with the given list in one transaction, so the delete and all
     * inserts commit together.
     */
    public final void saveAudienceVotes(List<Vote> vote) {
        SQLiteDatabase db = ViewerSessionManager.INSTANCE.getDatabase();
        boolean rowInserted = false;

        try {
            try {
                db.beginTransaction();
                // The delete is part of the transaction, so if an insert fails, the delete is
                // rolled back too and the old votes remain.
                db.delete("audience_votes", null, null);

                for (Vote v : vote) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("resourceId", v.resourceId);
                    contentValues.put("sessionMemberId", v.audienceTalkMappingId);
                    contentValues.put("voteId", v.voteId);
                    contentValues.put("time", v.time);
                    contentValues.put("talkId", v.talkId);
                    // The same normalization as saveAudienceVote: only 1 is stored as an up vote.
                    contentValues.put("vote", v.vote == 1);
                    contentValues.put("resourceType", v.resourceType);

                    DebugFlags.log("ContentValue :" + contentValues);

                    // insertOrThrow raises an SQLException instead of returning -1, so one bad
                    // vote ends the loop before setTransactionSuccessful is reached.
                    long rowsAffected = db.insertOrThrow("audience_votes", null, contentValues);

                    rowInserted = rowsAffected > 0;
                    DebugFlags.log("rowsAffected:" + rowsAffected);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                rowInserted = false;
                DebugFlags.logError("Error in saving audience votes info to db :" + e.getMessage());
            }
        }
        finally {
            DebugFlags.log("saveAudienceVotes:" + rowInserted);
            // endTransaction commits only when setTransactionSuccessful was reached and rolls back
            // otherwise.
            db.endTransaction();
        }
    }

}
