/*
 * Binds an AttachmentEntity to an UPDATE that rewrites all seven columns of the row whose rowId
 * equals the entity's count.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class AttachmentUpdateAdapter extends EntityInsertAdapter {
   public AttachmentUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Unlike the insert, rowId is not wrapped in nullif, so a count of 0 is bound as 0 in both
      // SET and WHERE.
      return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      AttachmentEntity attachment = (AttachmentEntity)entity;
      statement.bindLong(1, (long)attachment.key);
      statement.bindLong(2, (long)attachment.count);
      String fileUri = attachment.label;
      if(fileUri == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, fileUri);
      }

      long flag;
      if(attachment.flagOne) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(4, flag);
      if(attachment.flagTwo) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(5, flag);
      if(attachment.flagThree) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(6, flag);
      statement.bindLong(7, (long)attachment.level);
      // The eighth parameter repeats count for the WHERE clause; if no row has that rowId, nothing
      // is updated.
      statement.bindLong(8, (long)attachment.count);
   }
}
