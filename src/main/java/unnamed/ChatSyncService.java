/*
 * Asynchronous chat and conference calls in Kotlin suspend form: each method takes a Continuation
 * and yields an ApiResult wrapping a ConferenceResponse, alongside the PeerSignaling methods.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface ChatSyncService extends PeerSignaling {
    Object fetchById(long messageId, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object fetchFiltered(long chatId, long fromId, boolean includeRead, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object fetchPage(long chatId, String query, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    /**
     * The only call that also carries a target zuid and a list of track requests.
     */
    Object fetchRange(long chatId, long fromId, String toZuid, List<TrackRequest> tracks, Continuation<? super ApiResult<ConferenceResponse>> continuation);
}
