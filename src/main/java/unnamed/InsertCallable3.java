/*
 * Inserts one entity through the repository's dao inside a database transaction, and returns the
 * dao's long result boxed as a Long.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InsertCallable3 implements Callable {
    public final InsertRepository repository;
    public final Entity entity;

    public InsertCallable3(InsertRepository repository, Entity entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        repository.database.beginTransaction();
        try {
            long b = repository.dao.insert(this.entity);
            // The transaction is marked successful only after insert returns, and endTransaction
            // runs in finally either way. A throwing insert therefore ends the transaction
            // uncommitted.
            repository.database.setTransactionSuccessful();
            return Long.valueOf(b);
        } finally {
            repository.database.endTransaction();
        }
    }
}
