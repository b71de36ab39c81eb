package unnamed;

/**
 * A failure to reach the push connection (e.g. none open): the collaboration's join and quit log it
 * as a communication failure.
 */
public final class MessageException2 extends WMSCommunicationException {
    public String detail;

    public MessageException2(String message) {
        super(message);
        this.detail = message;
    }

    @Override
    public final String getMessage() {
        // Returns the current detail field, which is public and may be reassigned.
        return this.detail;
    }
}
