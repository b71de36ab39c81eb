/*
 * Holds one Compose state object created from null, plus the interfaces for cancellable requests
 * created by index and timeout.
 */
package unnamed;

public final class RequestHandles {
    public final SnapshotState state = (SnapshotState) ComposeHelpers.createState(null);

    public interface Cancellable {
        void cancel();
    }

    public interface RequestFactory {
        Cancellable createRequest(int index, long timeoutMs);
    }
}
