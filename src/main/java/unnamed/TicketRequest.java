package unnamed;

import java.util.Hashtable;

/**
 * Sends a renewed login ticket to the server.
 */
public final class TicketRequest extends WmsRequest {

    public TicketRequest(Hashtable hashtable) {
        super(9, hashtable);
    }
}
