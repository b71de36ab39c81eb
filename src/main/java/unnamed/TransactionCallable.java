/*
 * Inserts one ClientLoginData row inside a database transaction and returns the new row id.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {
    
    public final /* synthetic */ ClientLoginData $entity;
    
    public final /* synthetic */ ClientLoginDataDao_Impl this$0;
    
    public TransactionCallable(ClientLoginDataDao_Impl this$02, ClientLoginData clientLoginData) {
        this.this$0 = this$02;
        this.$entity = clientLoginData;
    }
    
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The transaction is marked successful only after the insert returns. If the insert
        // throws, endTransaction in finally runs without that mark and the transaction is rolled
        // back.
        this.this$0.database.beginTransaction();
        try {
            long f = this.this$0.insertionAdapter.insertAndReturnId(this.$entity);
            this.this$0.database.setTransactionSuccessful();
            return f;
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
