/*
 * Supplies the single-row DELETE that AttachmentDao.delete runs, keyed by rowId.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class AttachmentDeleteAdapter extends EntityInsertAdapter {
   public AttachmentDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // count holds the rowId that getAttachments read, so it picks the row to delete.
      statement.bindLong(1, (long)((AttachmentEntity)entity).count);
   }
}
