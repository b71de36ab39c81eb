package unnamed;

import java.util.List;

public interface SessionDao2
extends BaseDao<SessionMaterial2> {
    /**
     * Filters by both session and event id. deleteBySessionId takes only the session id.
     */
    public cr1<List<SessionMaterial2>> observeBySessionId(String sessionId, String eventId);

    public Object deleteBySessionId(String sessionId, ur0<? super em6> continuation);

    public Object updateDetails(String sessionId, String eventId, ur0<? super em6> continuation);
}
