/*
 * Holds the shared DELETE that removes a feedback row's attachments once their syncFailedCounter
 * reaches 3; AttachmentDao binds the feedback id.
 */
package unnamed;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearFailedQuery extends SharedSQLiteStatement {
   public ClearFailedQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3";
   }
}
