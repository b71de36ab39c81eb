/*
 * Contract for cancelling work; cancel may throw any exception.
 */
package unnamed;

public interface Cancellable {
    void cancel() throws Exception;
}
