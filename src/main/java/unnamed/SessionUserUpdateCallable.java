/*
 * Callable that updates one SessionUser row through the DAO's update adapter inside a database
 * transaction, and returns Unit.
 */
package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SessionUserUpdateCallable implements Callable {
    public SessionUserUpdateCallable(SessionUserDao_Impl sessionUserDao, SessionUser sessionUser) {
        this.database = sessionUserDao;
        this.entity = sessionUser;
    }

    @Override
    public final Object call() throws Exception {
        this.database.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block ends the transaction without committing the change.
            this.database.updateAdapter.handle(this.entity);
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }

    public final SessionUserDao_Impl database;
    public final SessionUser entity;
}
