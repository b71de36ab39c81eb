package unnamed;

/**
 * Exception carrying only a message, passed straight to BaseException.
 */
public final class MessageException extends BaseException {
    public MessageException(String str) {
        super(str);
    }
}
