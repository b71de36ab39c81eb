package unnamed;

import java.util.concurrent.Callable;

public final class TransactionCallable3 implements Callable {
    public TransactionCallable3(SessionUserDao sessionUserDao, SessionUser sessionUser) {
        this.database = sessionUserDao;
        this.entity = sessionUser;
    }

    @Override
    public final Object call() throws Exception {
        // The update runs inside one transaction. It is marked successful only after handle
        // returns, so an exception leaves it unmarked, and endTransaction always closes it.
        this.database.database.beginTransaction();
        try {
            this.database.updateAdapter.handle(this.entity);
            this.database.database.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }

    public final SessionUserDao database;
    public final SessionUser entity;
}
