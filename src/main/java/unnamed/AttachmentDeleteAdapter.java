package unnamed;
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
   public final void bind(SqliteStatement statement, Object entity) {
      // count holds rowId. Rows whose rowId equals it are deleted.
      statement.bindLong(1, (long)((ConfigState)entity).count);
   }
}
