package unnamed;
import kotlinx.coroutines.internal.Symbol;

public final class RemovePreparedHandler implements ConflictResolver {
    public static final Symbol REMOVE_PREPARED = new Symbol("REMOVE_PREPARED");
    public static final RemovePreparedHandler INSTANCE = new RemovePreparedHandler();

    @Override
    public QueueEntry resolveConflict(QueueEntry queueEntry, QueueContext context) {
        return queueEntry;
    }
}
