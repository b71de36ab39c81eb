/*
 * Cancels one work request by id inside a single database transaction, then asks the schedulers to
 * reschedule from the updated state.
 */
package unnamed;
import androidx.room.RoomDatabase;

import java.util.UUID;

public final class CancelWorkRunnable extends WorkRunnable {
    public final WorkContext workManagerHolder;
    public final UUID workSpecId;

    public CancelWorkRunnable(WorkContext workContext, UUID uuid) {
        this.workManagerHolder = workContext;
        this.workSpecId = uuid;
    }

    @Override
    public final void runInternal() {
        RoomDatabase roomDatabase = this.workManagerHolder.database;
        roomDatabase.beginTransaction();
        try {
            cancelWorkSpec(this.workManagerHolder, this.workSpecId.toString());
            // Marking success before endTransaction commits the change. If cancelWorkSpec throws,
            // endTransaction rolls back and the exception skips the reschedule.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        WorkContext workContext = this.workManagerHolder;
        WorkSchedulers.reschedule(workContext.appContext, workContext.database, workContext.config);
    }
}
