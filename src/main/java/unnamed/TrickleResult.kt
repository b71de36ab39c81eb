package unnamed

import org.webrtc.IceCandidate

/**
 * The outcome of a plugin request of a member's connection (detach, trickle, trickle completed):
 * done, or failed with the media server's code and reason or with an error of its own.
 */
sealed class TrickleResult {
    object Success : TrickleResult()

    sealed class Failure : TrickleResult() {
        data class Coded(val code: Int?, val reason: String?) : Failure()

        data class Other(val throwable: Throwable) : Failure() {
            fun message(): String? = throwable.message
        }
    }

    companion object {
        fun of(result: ApiResult<ConferenceResponse>): TrickleResult = when (result) {
            is ApiResult.Success -> Success
            is ApiResult.Failure.ServerError -> Failure.Coded(result.status, result.message)
            is ApiResult.Failure.NetworkError -> Failure.Other(result.throwable)
        }
    }
}

/** Detaches the plugin handle (its peer connection closes). */
suspend fun PeerSignaling.detach(handleId: Long): TrickleResult =
    TrickleResult.of(updateParticipantStatus(handleId))

/** Sends one ICE candidate of the handle's peer connection. */
suspend fun PeerSignaling.trickle(handleId: Long, candidate: IceCandidate): TrickleResult =
    TrickleResult.of(addIceCandidate(handleId, candidate))

/** Tells the media server that the handle's candidates are all sent. */
suspend fun PeerSignaling.trickleCompleted(handleId: Long): TrickleResult =
    TrickleResult.of(closePeerConnection(handleId))
