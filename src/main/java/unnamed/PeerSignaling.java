/*
 * Declares four signaling calls, three keyed by a long id and one by a string; each takes a
 * Continuation as its last argument, so Kotlin callers invoke them as suspend functions.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import org.webrtc.IceCandidate;

/**
 * Suspending signaling calls. Each resolves to an ApiResult wrapping a ConferenceResponse.
 */
public interface PeerSignaling {
    Object registerSession(String str, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object addIceCandidate(long j, IceCandidate iceCandidate, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object closePeerConnection(long j, Continuation<? super ApiResult<ConferenceResponse>> continuation);

    Object updateParticipantStatus(long j, Continuation<? super ApiResult<ConferenceResponse>> continuation);
}
