package unnamed;

import java.util.Hashtable;

/**
 * Why a push request failed: the server's code and message, with any further fields.
 */
public final class PexError {
    public final int code;
    public final String message;
    public final Hashtable extras = new Hashtable();

    public PexError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
