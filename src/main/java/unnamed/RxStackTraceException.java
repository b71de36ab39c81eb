/*
 * A checked exception that carries only a fixed message and no cause.
 */
package unnamed;

public final class RxStackTraceException extends Exception {
  public RxStackTraceException() {
    super("RxJava stacktrace");
  }
}
