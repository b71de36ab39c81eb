package unnamed;

/**
 * The server's answer to a push request.
 */
public final class PexResponse {
    public final Object data;

    public PexResponse(Object data) {
        this.data = data;
    }
}
