/*
 * Passes one ClientLoginData entity to the DAO's updateAdapter inside a database transaction when
 * called, and returns Unit.
 */
package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EntityInsertCallable implements Callable {
    public final ClientLoginDataDao_Impl dao;
    public final ClientLoginData entity;

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // If handle throws, the transaction is never marked successful, and endTransaction in
            // the finally block ends it without committing.
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // Runs on both paths, so the transaction begun above is always ended.
            this.dao.database.endTransaction();
        }
    }

    public EntityInsertCallable(ClientLoginDataDao_Impl loginDataDao, ClientLoginData clientLoginData) {
        this.dao = loginDataDao;
        this.entity = clientLoginData;
    }
}
