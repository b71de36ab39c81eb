package unnamed;

/**
 * A request sent on a push connection: its type and payload go out as {"mtype", "msg"}.
 */
public abstract class WmsRequest {
    public final int type;
    public final Object payload;
    public final long timestamp = System.currentTimeMillis();
    public TicketCallback responseHandler;

    public WmsRequest(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getAuthId() {
        return null;
    }
}
