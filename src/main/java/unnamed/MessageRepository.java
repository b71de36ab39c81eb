/*
 * Kotlin coroutine-style repository calls, each taking a Continuation and producing an
 * ApiResult<ConferenceResponse>: one loads data since a timestamp, and the other two remove or
 * upsert a list of streams at a timestamp.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface MessageRepository extends RemoteDataSource {
    Object loadSince(long timeStamp, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object removeStreams(long timeStamp, List<StreamResponse> streams, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object upsertStreams(long timeStamp, List<StreamResponse> streams, Continuation<? super ApiResult<ConferenceResponse>> continuation);
}
