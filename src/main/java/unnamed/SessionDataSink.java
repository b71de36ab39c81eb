/*
 * Storage contract for session data: delete entries older than a start time as a suspend call,
 * delete or insert Stream events, and record a session.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface SessionDataSink extends NamedItem {
    Object deleteOlderThan(long startTime, Continuation<? super Unit> continuation);

    void deleteEvents(List<Stream> eventsToBeDeleted);

    void insertEvents(List<Stream> list);

    void recordSession(Long startTime, long id, String localId, boolean userRowId);
}
