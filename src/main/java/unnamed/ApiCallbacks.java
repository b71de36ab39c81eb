/*
 * Callback contract for errors, status changes, single events, batches and clearing, plus two
 * factories that build a CompletableTask.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ApiCallbacks {
    void onError(int code, String message);

    CompletableTask createRequest(int type, String name, String data, int flags);

    void onCleared();

    void onEvent(int type, String name, String data, int flags);

    void onStatus(int status);

    CompletableTask createRequestFromMap(Map map);

    void onBatch(List list);
}
