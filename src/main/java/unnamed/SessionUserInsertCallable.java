/*
 * Inserts one SessionUser inside a database transaction and returns its new row ID boxed as a
 * Long, for callers that need a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SessionUserInsertCallable implements Callable {
    public final SessionUserDao_Impl daoHolder;
    public final SessionUser entity;

    public SessionUserInsertCallable(SessionUserDao_Impl sessionUserDao, SessionUser sessionUser) {
        this.daoHolder = sessionUserDao;
        this.entity = sessionUser;
    }

    @Override
    public final Object call() throws Exception {
        this.daoHolder.database.beginTransaction();
        try {
            long insertAndReturnId = this.daoHolder.insertAdapter.insertAndReturnId(this.entity);
            // Skipped when the insert throws, so endTransaction in finally rolls the insert back.
            this.daoHolder.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.daoHolder.database.endTransaction();
        }
    }
}
