package unnamed;

/**
 * Hears how a push request went, from sending to its answer.
 */
public interface PexResponseHandler {
    void onBeforeSend(PexRequest request);

    void onProgress(PexResponse response);

    void onSuccess(PexResponse response);

    void onComplete(PexResponse response, boolean fromCache);

    void onFailure(PexError failure);

    void onTimeOut(PexRequest request);
}
