package unnamed;

/**
 * The push connection could not carry a request.
 */
public class WMSCommunicationException extends RuntimeException {

    public WMSCommunicationException(String message) {
        super(message);
    }
}
