/*
 * Fixed session that does nothing but report the failure it was built with. It gives state 1, is
 * inactive, has no store, matches no name and ignores listeners. Its id is always
 * Constants.COMMON_UUID.
 */
package unnamed;

import java.util.UUID;

public final class NoOpDrmSession implements TransferTask {
    public final TransferException callback;

    /**
     * Nothing is stored, so no events are ever delivered.
     */
    @Override
    public final void addListener(DrmEventListener.DrmEventDispatcher drmEventDispatcher) {
    }

    @Override
    public final void removeListener(DrmEventListener.DrmEventDispatcher drmEventDispatcher) {
    }

    public NoOpDrmSession(TransferException drmSessionException) {
        this.callback = drmSessionException;
    }

    @Override
    public final UUID getId() {
        return Constants.COMMON_UUID;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean hasName(String str) {
        return false;
    }

    @Override
    public final TransferException getFailure() {
        return this.callback;
    }

    @Override
    public final Store getStore() {
        return null;
    }
}
