/*
 * Reads and writes AttachmentEntity rows through Room, grouped by a feedback row id. Writes go
 * through adapter objects built once in the constructor, each holding its own SQL, while
 * getAttachments maps query rows back into entities by column name. Each write runs in its own
 * transaction that commits only if the statement finishes without throwing. An entity's count
 * field carries the rowId column in both directions, so an entity read here can be passed straight
 * to update or delete.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AttachmentDao implements AttachmentStore {
   public final AttachmentDeleteAdapter deleteAdapter;
   public final RoomDatabase database;
   public final AttachmentInsertAdapter insertAdapter;
   public final ClearFailedQuery clearFailedAdapter;
   public final AttachmentUpdateAdapter updateAdapter;

   /**
    * All adapters share this database, so their statements run inside the transactions this class
    * opens.
    */
   public AttachmentDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new AttachmentInsertAdapter(database);
      this.deleteAdapter = new AttachmentDeleteAdapter(database);
      this.updateAdapter = new AttachmentUpdateAdapter(database);
      this.clearFailedAdapter = new ClearFailedQuery(database);
   }

   @Override
   public final void delete(AttachmentEntity attachment) {
      // Room's guard against a blocking call from inside a suspending transaction; it runs before
      // the transaction begins.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Runs the adapter's DELETE keyed by the entity's count as rowId; if no row matches,
         // nothing changes.
         this.deleteAdapter.insertAndCount(attachment);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public final void deleteFailedAttachments(int feedbackRowId) {
      this.database.assertNotSuspendingTransaction();
      // The statement is pooled; it is released in the finally block after the transaction ends,
      // even if the delete throws, so later calls can reuse it.
      SupportSQLiteStatement statement = this.clearFailedAdapter.acquire();
      statement.bindLong(1, (long)feedbackRowId);
      this.database.beginTransaction();

      try {
         // Only rows of this feedback id whose syncFailedCounter is 3 or more are deleted.
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearFailedAdapter.release(statement);
      }

   }

   @Override
   public final List<AttachmentEntity> getAttachments(int feedbackRowId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?", 1);
      query.bindLong(1, (long)feedbackRowId);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);

      ArrayList<AttachmentEntity> attachments;
      try {
         // Columns are looked up by name once, before the loop; a missing column throws here and
         // not per row.
         int feedbackRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackRowId");
         int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
         int fileUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri");
         int isLogFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLogFile");
         int isDiagnosticsFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDiagnosticsFile");
         int isImageFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImageFile");
         int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
         // No matching rows leaves this list empty, never null.
         attachments = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            int rowFeedbackId = cursor.getInt(feedbackRowIdIndex);
            AttachmentEntity attachment = new AttachmentEntity(rowFeedbackId);
            // rowId lands in count, which the delete and update adapters later bind back as the
            // key.
            attachment.count = cursor.getInt(rowIdIndex);
            String fileUri;
            if(cursor.isNull(fileUriIndex)) {
               fileUri = null;
            } else {
               fileUri = cursor.getString(fileUriIndex);
            }

            attachment.setLabel(fileUri);
            // Any nonzero stored value reads as true, matching the 1 or 0 the adapters write.
            attachment.flagOne = cursor.getInt(isLogFileIndex) != 0;
            attachment.flagTwo = cursor.getInt(isDiagnosticsFileIndex) != 0;
            attachment.flagThree = cursor.getInt(isImageFileIndex) != 0;
            attachment.level = cursor.getInt(syncFailedCounterIndex);
            attachments.add(attachment);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return attachments;
   }

   @Override
   public final void insertAll(List<AttachmentEntity> entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         AttachmentInsertAdapter adapter = this.insertAdapter;
         Objects.requireNonNull(adapter);
         Intrinsics.checkNotNullParameter(entities, "entities");
         // One compiled insert is reused: each pass rebinds all parameters and executes.
         SupportSQLiteStatement statement = adapter.acquire();

         try {
            Iterator<AttachmentEntity> iterator = entities.iterator();

            while(iterator.hasNext()) {
               adapter.bind(statement, iterator.next());
               // A conflict under OR ABORT throws, so setTransactionSuccessful is skipped and
               // endTransaction rolls back every row this call inserted. An empty list commits
               // with no inserts.
               statement.executeInsert();
            }
         } finally {
            adapter.release(statement);
         }

         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void update(AttachmentEntity attachment) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.updateAdapter.insertAndCount(attachment);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
