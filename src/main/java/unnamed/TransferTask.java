/*
 * Contract for a tracked task with a UUID, an active flag, listener registration, a name check, a
 * device, an integer state and a failure reported as TransferException.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public interface TransferTask {

    UUID getId();

    boolean isActive();

    void addListener(DrmEventListener.DrmEventDispatcher listener);

    void removeListener(DrmEventListener.DrmEventDispatcher listener);

    boolean hasName(String name);

    TransferException getFailure();

    DeviceConfig getDevice();

    int getState();

    /**
     * IOException that wraps a cause together with an integer error code.
     */
    final class TransferException extends IOException {
        public final int errorCode;

        public TransferException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
