package unnamed;

/**
 * Coroutine body that deletes stored registration data for a session; m0 and i both build a fresh
 * instance bound to the same SessionProcessData.
 */
@hy0(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$showPreferredTicketInActiveAlert$2", f = "JoinSessionManager.kt", l = {}, m = "invokeSuspend")
public final class ShowPreferredTicketAlertCoroutine extends r06 implements e22 {
    public final SessionProcessData $sessionProcessData;

    @Override
    public final Object m0(Object coroutineScope, Object continuation) {
        return new ShowPreferredTicketAlertCoroutine(this.$sessionProcessData, (ur0) continuation).m(em6.a);
    }

    public ShowPreferredTicketAlertCoroutine(SessionProcessData sessionProcessData, ur0<? super ShowPreferredTicketAlertCoroutine> continuation) {
        super(2, (ur0) continuation);
        this.$sessionProcessData = sessionProcessData;
    }

    @Override
    public final ur0<em6> i(Object obj, ur0<?> continuation) {
        return (ur0<em6>) (ur0) new ShowPreferredTicketAlertCoroutine(this.$sessionProcessData, (ur0) continuation);
    }

    @Override
    public final Object m(Object obj) {
        i04.i(obj);
        // With a talkId only that talk's registration is deleted; without one, the whole session's
        // registration is.
        if (this.$sessionProcessData.talkId != null) {
            return QuestionDatabase.getInstance().deleteRegisteredSessionForTalk(this.$sessionProcessData.sessionId, this.$sessionProcessData.talkId);
        }
        return QuestionDatabase.getInstance().deleteRegisteredSession(this.$sessionProcessData.sessionId);
    }
}
