/*
 * Binds an AttachmentEntity to the seven-column INSERT that AttachmentDao.insertAll runs once per
 * entity.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class AttachmentInsertAdapter extends EntityInsertionAdapter {
   public AttachmentInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif turns a count of 0 into NULL for rowId, so an entity with count 0 is not stored
      // with rowId 0; a conflict aborts the statement.
      return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Parameter numbers follow the column list in createQuery; the three flags become 1 or 0,
      // and a null label binds SQL NULL.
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
   }
}
