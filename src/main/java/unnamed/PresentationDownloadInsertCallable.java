/*
 * Inserts one entity through the DAO's insert adapter inside a database transaction and hands back
 * the new row id, boxed as a Long.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PresentationDownloadInsertCallable implements Callable {
   public final PresentationDownloadRegisterEntity $entity;
   public final PresentationDownloadDao_Impl this$0;

   public PresentationDownloadInsertCallable(PresentationDownloadDao_Impl dao, PresentationDownloadRegisterEntity entity) {
      this.this$0 = dao;
      this.$entity = entity;
   }

   // Inserts the entity inside a transaction and returns the insert result
   @Override
   public final Object call() throws Exception {
      this.this$0.database.beginTransaction();
      try {
         long id = this.this$0.insertAdapter.insertAndReturnId(this.$entity);
         // Marked successful only after the insert returns; if it throws, endTransaction still
         // runs in finally and the insert is rolled back.
         this.this$0.database.setTransactionSuccessful();
         return id;
      } finally {
         this.this$0.database.endTransaction();
      }
   }
}
