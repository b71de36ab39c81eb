package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertTransaction implements Callable {
    public final SessionMaterialDao holder;
    public final SessionMaterial2 item;

    public InsertTransaction(SessionMaterialDao holder, SessionMaterial2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction still runs, so
        // the update is not committed.
        holder.database.beginTransaction();
        try {
            holder.updateAdapter.handle(item);
            holder.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            holder.database.endTransaction();
        }
    }
}
