package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import com.zoho.showtime.viewer.remote.session.models.AccessStateData

/**
 * The answers to a mic-and-camera request (one for the mic, one for the camera): each sets its
 * device; a revoke aimed at this member closes both, and a grant asks the attendee to unmute.
 */
class MicAndCamRequestStateExtractor(
    private val publishStates: DeviceStateHolder,
    private val sessionMemberId: String,
    private val accessResponseStateExtractor: AccessResolver,
) : UserRepository {

    override fun extract(accessRequest: AccessRequest, responses: List<AccessResponse>, shouldIgnoreRevokeAlert: Boolean) {
        val data = AccessStateData(accessRequest, responses)
        fun state(type: AccessResponse.ResponseType) = responses.lastOrNull { it.responseType == type }
            ?.let { accessResponseStateExtractor.buildAccessData(accessRequest, it) }
        state(AccessResponse.ResponseType.Mic)?.let { publishStates.updateMicState2(it) }
        state(AccessResponse.ResponseType.Video)?.let { publishStates.updateCameraState2(it) }
        when {
            responses.any { it.revokedTo == sessionMemberId } ->
                publishStates.updateMediaAccessState2(AccessRequestState.TrainerRevoked(shouldIgnoreRevokeAlert))
            responses.all { it.isTrainerAccepted(accessRequest) } ->
                publishStates.updateMediaAccessState2(AccessRequestState.TrainerAcceptedMicAndCamera(data))
            accessRequest.requestedBy == AccessRequest.RequestedBy.Presenter && responses.all { it.state == AccessResponse.State.Default } ->
                publishStates.updateMediaAccessState2(AccessRequestState.TrainerAcceptedMicAndCamera(data))
        }
    }
}
