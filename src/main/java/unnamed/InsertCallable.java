/*
 * Inserts one entity through the DAO's insert adapter inside a database transaction and returns
 * the new row id as a Long. The transaction is marked successful only when the insert returns
 * without throwing. endTransaction runs in finally on both paths.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable {
    public final TalkResourceEntity $entity;
    public final TalkResourceDao_Impl this$0;

    public InsertCallable(TalkResourceDao_Impl talkResourceDaoImpl, TalkResourceEntity talkResourceEntity) {
        this.this$0 = talkResourceDaoImpl;
        this.$entity = talkResourceEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.this$0.database.beginTransaction();
        try {
            final long rowId = this.this$0.insertAdapter.insertAndReturnId(this.$entity);
            this.this$0.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
