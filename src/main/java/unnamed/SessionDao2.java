package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface SessionDao2
extends BaseDao<SessionMaterial2> {
    /**
     * Filters by both session and event id. deleteBySessionId takes only the session id.
     */
    public cr1<List<SessionMaterial2>> observeBySessionId(String sessionId, String eventId);

    public Object deleteBySessionId(String sessionId, Continuation<? super Unit> continuation);

    public Object updateDetails(String sessionId, String eventId, Continuation<? super Unit> continuation);
}
