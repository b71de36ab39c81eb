package unnamed;

/**
 * Thrown when an unexpected wrapped exception was caught.
 */
public final class UnexpectedRuntimeException extends RuntimeException {
  /**
   * The message is fixed, so the original exception is available only through getCause().
   */
  public UnexpectedRuntimeException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
