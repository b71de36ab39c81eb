package unnamed;

/**
 * Exception carrying only a message, passed straight to BaseException.
 */
public class MessageException extends BaseException {
    public MessageException(String str) {
        super(str);
    }
}
