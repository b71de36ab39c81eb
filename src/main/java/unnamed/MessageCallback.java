package unnamed;

import java.util.Hashtable;

/**
 * Receives each message of a push connection as the table it was parsed into: "mtype" and "msg".
 */
public interface MessageCallback {
    void onMessage(Hashtable hashtable);
}
