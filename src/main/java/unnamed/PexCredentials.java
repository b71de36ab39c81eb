package unnamed;

import java.util.Hashtable;

/**
 * What a push connection logs in with: key is the anonymous user id (type 4) or the OAuth token
 * (type 9); params travel with it to the server.
 */
public abstract class PexCredentials {
    public String key;
    public final int type;
    public String userAgent;
    public final Hashtable<String, String> params = new Hashtable<>();

    public PexCredentials(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public final void put(String name, String value) {
        if (name != null && value != null) {
            params.put(name, value);
        }
    }
}
