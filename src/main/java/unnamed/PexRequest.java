package unnamed;

/**
 * A request on a push connection: its type and payload go out as {"mtype", "msg"}; callback hears
 * how it went.
 */
public abstract class PexRequest {
    public final int type;
    public final Object payload;
    public final long timestamp = System.currentTimeMillis();
    public TicketCallback responseHandler;
    public PexResponseHandler callback;

    public PexRequest(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getAuthId() {
        return null;
    }
}
