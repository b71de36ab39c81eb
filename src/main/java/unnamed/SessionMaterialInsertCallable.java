/*
 * Inserts one session material row inside a database transaction and returns its new row id as a
 * Long.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SessionMaterialInsertCallable implements Callable {
    public final SessionMaterialDao_Impl dao;
    public final SessionMaterial2 material;

    public SessionMaterialInsertCallable(SessionMaterialDao_Impl sessionMaterialDao, SessionMaterial2 sessionMaterial2) {
        this.dao = sessionMaterialDao;
        this.material = sessionMaterial2;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long f = this.dao.__insertAdapterOfSessionMaterial.insertAndReturnId(this.material);
            // endTransaction in the finally block commits only if this line was reached. If the
            // insert throws, the transaction is rolled back and the exception propagates.
            this.dao.__db.setTransactionSuccessful();
            return Long.valueOf(f);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
