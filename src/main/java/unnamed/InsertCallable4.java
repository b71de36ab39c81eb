package unnamed;

import java.util.concurrent.Callable;

public final class InsertCallable4 implements Callable {
   public final PresentationDownloadRegisterEntity $entity;
   public final PresentationDownloadDaoImpl this$0;

   public InsertCallable4(PresentationDownloadDaoImpl dao, PresentationDownloadRegisterEntity entity) {
      this.this$0 = dao;
      this.$entity = entity;
   }

   // Inserts the entity inside a transaction and returns the insert result
   @Override
   public final Object call() throws Exception {
      this.this$0.__db.c();
      try {
         long id = this.this$0.__insertionAdapterOfPresentationDownloadRegisterEntity.f(this.$entity);
         // If the insert throws, this is skipped while the finally block still runs.
         this.this$0.__db.u();
         return id;
      } finally {
         this.this$0.__db.g();
      }
   }
}
