/*
 * Suspend-style source, extending PeerSignaling, that fetches, updates or deletes details for an
 * id and resumes with an ApiResult of ConferenceResponse.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface RemoteDataSource extends PeerSignaling {
    Object fetchDetails(long id, String details, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object updateDetails(long id, String details, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object deleteDetails(long id, String details, Continuation<? super ApiResult<ConferenceResponse>> continuation);
}
