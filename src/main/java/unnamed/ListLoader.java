/*
 * Loads the statuses matching a query from a work database, maps them to a list and completes
 * result with that list or with whatever was thrown.
 */
package unnamed;

import java.util.List;

public abstract class ListLoader<T> implements Runnable {
    
    @Override
    public final void run() {
        try {
            // Any subclass other than TagStatusLoader fails this cast, and the ClassCastException
            // completes result exceptionally.
            TagStatusLoader task = (TagStatusLoader) this;
            List<WorkRecord.Status> loadResult = task.manager.database.statusDao().findStatuses(task.query);
            List mapped = (List) WorkRecord.STATUS_MAPPER.apply(loadResult);
            result.set((T) mapped);
        } catch (Throwable e) {
            result.setException(e);
        }
    }
    public final SettableResult<T> result = new SettableResult<>();
}
