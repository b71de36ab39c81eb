/*
 * Every callback but onFailure is empty, so a successful, cached or timed-out quit passes
 * silently; onFailure writes the error's code and message to the error log under the
 * CollaborationManager tag.
 */
package unnamed;

/**
 * Hears the answer to leaving a collaboration channel; only a failure is logged.
 */
public final class QuitCollaborationHandler implements PexResponseHandler {
    @Override
    public void onBeforeSend(PexRequest request) {
    }

    @Override
    public void onProgress(PexResponse response) {
    }

    @Override
    public void onSuccess(PexResponse response) {
    }

    @Override
    public void onComplete(PexResponse response, boolean fromCache) {
    }

    @Override
    public void onFailure(PexError failure) {
        DebugFlags.logError("CollaborationManager", "quitCollaboration failed :: " + failure.code + " " + failure.message);
    }

    @Override
    public void onTimeOut(PexRequest request) {
    }
}
