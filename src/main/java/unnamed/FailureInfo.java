package unnamed;

/**
 * What a failure tells: its code (null when it has none), its message and the message of its cause.
 */
public interface FailureInfo {
    Integer getCode();

    String getMessage();

    String getCause();
}
