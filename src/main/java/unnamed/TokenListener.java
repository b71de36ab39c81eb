package unnamed;

/**
 * Fetches the token a push connection logs in with; RepeatingTimer asks for a new one on each tick.
 */
public interface TokenListener {
    void fetchToken(TokenCallback tokenCallback);

    /**
     * Receives the fetched token.
     */
    interface TokenCallback {
    }
}
