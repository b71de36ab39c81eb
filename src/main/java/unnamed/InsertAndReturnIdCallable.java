/*
 * Inserts one entity through the owning DAO's insert adapter inside a database transaction and
 * returns the new row id.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable<Long> {
    public final SessionPasswordEntity $entity;
    public final SessionPasswordDao_Impl owner;

    public InsertAndReturnIdCallable(SessionPasswordDao_Impl $super, SessionPasswordEntity $entity) {
        this.owner = $super;
        this.$entity = $entity;
    }

    @Override
    public final Long call() {
        this.owner.database.beginTransaction();
        try {
            long insertAndReturnId = this.owner.insertAdapter.insertAndReturnId(this.$entity);
            // The transaction is marked successful only after the insert returns; if the insert
            // throws, endTransaction in the finally block ends it without that mark.
            this.owner.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
