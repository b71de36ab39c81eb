/*
 * Unchecked exception with no message or cause of its own.
 */
package unnamed;

public final class InternalRuntimeException extends RuntimeException {
}
