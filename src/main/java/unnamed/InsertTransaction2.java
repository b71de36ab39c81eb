/*
 * Callable that inserts one entity through the owner's dao inside a database transaction and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertTransaction2 implements Callable {
    public final DatabaseHolder owner;
    public final EntityDao entity;

    public InsertTransaction2(DatabaseHolder databaseHolder, EntityDao entityDao) {
        this.owner = databaseHolder;
        this.entity = entityDao;
    }

    @Override
    public final Object call() throws Exception {
        this.owner.database.beginTransaction();
        try {
            this.owner.dao.insert(this.entity);
            // The transaction is marked successful only after insert returns. If insert throws,
            // the finally block ends it unmarked and the exception reaches the caller.
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
