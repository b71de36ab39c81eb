package unnamed;

/**
 * Base of the push client's checked exceptions.
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
