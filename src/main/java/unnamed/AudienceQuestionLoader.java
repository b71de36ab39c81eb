/*
 * Looks up one stored question or comment for a presenter answer and maps it into an
 * AudienceQuestion. invoke runs against a DatabaseScope receiver, queries questions_comments_info
 * by the answer's questionId, and returns null unless exactly one row matches. The cursor is
 * closed on every path, and an SQLException is logged, not thrown.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.database.SQLException;

import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;

public final class AudienceQuestionLoader extends Lambda implements Function1 {
   public final PresenterAnswer answer;

   public AudienceQuestionLoader(PresenterAnswer answer) {
      super(1);
      this.answer = answer;
   }

   @Override
   public final Object invoke(Object scope) {
      Intrinsics.checkNotNullParameter((DatabaseScope)scope, "$this$fromDatabase");
      String questionId = this.answer.questionId;
      Cursor cursor = null;
      AudienceQuestion question = null;

      try {
         // The id is matched against audienceQaSessionId and passed as a selection argument, so it
         // is bound as a value rather than joined into the SQL text.
         cursor = ViewerDatabase.INSTANCE.getDatabase()
                 .rawQuery("SELECT *  FROM questions_comments_info WHERE audienceQaSessionId= ?",
                         new String[]{String.valueOf(questionId)});
         // moveToFirst fails on zero rows and the count check rejects several matches, so both
         // cases leave question null.
         if(cursor != null && cursor.moveToFirst() && cursor.getCount() == 1) {
            question = new AudienceQuestion();
            question.id = cursor.getString(cursor.getColumnIndex("audienceQaSessionId"));
            question.slideId = cursor.getString(cursor.getColumnIndex("slide_id"));
            // msg_timestamp fills both createdTime and time.
            question.createdTime = cursor.getLong(cursor.getColumnIndex("msg_timestamp"));
            question.time = cursor.getLong(cursor.getColumnIndex("msg_timestamp"));
            question.presentorAction = cursor.getInt(cursor.getColumnIndex("is_question_comment_reply"));
            question.audienceQaSessionId = cursor.getString(cursor.getColumnIndex("audienceQaSessionId"));
            question.audienceInfoId = cursor.getString(cursor.getColumnIndex("audienceInfoId"));
            question.audienceImageUrl = cursor.getString(cursor.getColumnIndex("audienceImageUrl"));
            question.audienceName = cursor.getString(cursor.getColumnIndex("audienceName"));
            question.formattedTime = cursor.getString(cursor.getColumnIndex("formattedTime"));
            question.askedQuestion = cursor.getString(cursor.getColumnIndex("question_comment_reply"));
            // viewerSeen is true only for a stored 1; 0 or any other value gives false.
            question.viewerSeen = cursor.getInt(cursor.getColumnIndex("viewerSeen")) == 1;
         }
      } catch(SQLException e) {
         // A partly read question is still returned
         ViewerLog.log("Error in retrieving like status from db" + e.getMessage());
      } finally {
         if(cursor != null) {
            cursor.close();
         }
      }

      return question;
   }
}
