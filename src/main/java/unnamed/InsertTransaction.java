/*
 * Callable that passes one SessionMaterial2 to the DAO's update adapter inside a database
 * transaction and returns Unit.
 */
package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertTransaction implements Callable {
    public final SessionMaterialDao_Impl holder;
    public final SessionMaterial2 item;

    public InsertTransaction(SessionMaterialDao_Impl holder, SessionMaterial2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object call() throws Exception {
        holder.__db.beginTransaction();
        try {
            holder.__updateAdapterOfSessionMaterial.handle(item);
            // Reached only when handle does not throw. endTransaction in the finally block then
            // commits the change; without this mark it rolls the change back.
            holder.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            holder.__db.endTransaction();
        }
    }
}
