package unnamed;

import java.util.Hashtable;

/**
 * The login of a push connection: its ticket, the scopes sent with it and when it expires.
 */
public final class SessionInfo {
    public String ticket;
    public long expiry;
    public boolean expired;
    public final Hashtable<String, String> params = new Hashtable<>();

    public SessionInfo(String ticket) {
        this.ticket = ticket;
    }

    public synchronized void update(long expiry, boolean expired) {
        this.expiry = expiry;
        this.expired = expired;
    }

    public String getParam(String name) {
        return params.get(name);
    }
}
