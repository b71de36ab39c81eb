/*
 * Maps one access request and the trainer's answer to it into three states the session screens
 * watch: checkAccess gives the progress of the request, buildAccessData the mic or camera state,
 * and buildAccessState the screen-share state. Each method first wraps the request and a
 * one-element response list as AccessStateData, and that data rides inside the returned state so
 * later mute, unmute or stop calls can carry it back. All three check for a refused answer before
 * anything else.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse
import com.zoho.showtime.viewer.remote.session.models.AccessStateData

/**
 * Reads the trainer's answer to an access request (AccessResponseHandler's accessResponseStateExtractor):
 * the attendee's device state that it gives, and the access state that the screen shows. An
 * allowed answer in the default state is a grant: the media is the attendee's, muted until they
 * unmute it.
 */
class AccessResponseStateExtractor : AccessResolver {

    override fun checkAccess(accessRequest: AccessRequest, accessResponse: AccessResponse, accessInvolved: Boolean): AccessRequestState? {
        // The data is built before the refusal check, so it exists even where the result carries
        // none.
        val data = AccessStateData(accessRequest, listOf(accessResponse))
        return when {
            // Any answer other than Allowed closes the request, whatever its state or type.
            accessResponse.response != AccessResponse.Response.Allowed -> AccessRequestState.Closed
            // This branch is tried before the poke branch, so an accepted answer whose state is
            // also PresenterPoked still reads as accepted.
            accessResponse.isTrainerAccepted(accessRequest) ->
                if (accessRequest.requestType == AccessRequest.RequestType.MicAndCam) AccessRequestState.TrainerAcceptedMicAndCamera(data)
                else AccessRequestState.TrainerAcceptedMic(data)
            // A poke for Video asks for the camera, Media or HandRaise for both devices, and any
            // other response type for the mic alone.
            accessResponse.state == AccessResponse.State.PresenterPoked -> when (accessResponse.responseType) {
                AccessResponse.ResponseType.Video -> AccessRequestState.TrainerPokedVideo(data)
                AccessResponse.ResponseType.Media, AccessResponse.ResponseType.HandRaise -> AccessRequestState.TrainerPokedMicAndVideo(data)
                else -> AccessRequestState.TrainerPokedMic(data)
            }
            // Only a presenter-made request in the default state counts as the attendee's
            // acceptance; it carries the request id, not the data, and every other combination
            // gives null.
            accessRequest.requestedBy == AccessRequest.RequestedBy.Presenter && accessResponse.state == AccessResponse.State.Default ->
                AccessRequestState.UserAccepted(accessRequest.id)
            else -> null
        }
    }

    override fun buildAccessData(accessRequest: AccessRequest, accessResponse: AccessResponse): ActiveState {
        val data = AccessStateData(accessRequest, listOf(accessResponse))
        // A revoked device is inactive even though the answer says Allowed.
        if (accessResponse.response != AccessResponse.Response.Allowed || accessResponse.revokedTo != null) return ActiveState.Inactive
        return when (accessResponse.state) {
            // Default, Muted and PresenterPoked all give a muted device the attendee can unmute;
            // only Active is live.
            AccessResponse.State.Default, AccessResponse.State.Muted, AccessResponse.State.PresenterPoked -> ActiveState.UserMuted(data)
            AccessResponse.State.Active -> ActiveState.Active(data)
            else -> ActiveState.Inactive
        }
    }

    override fun buildAccessState(accessRequest: AccessRequest, accessResponse: AccessResponse): ScreenShareState {
        val data = AccessStateData(accessRequest, listOf(accessResponse))
        // Refusal is checked before revocation, so a refused answer that also names a revokedTo
        // reads as Revoked, not StoppedByTrainer.
        if (accessResponse.response != AccessResponse.Response.Allowed) return ScreenShareState.Revoked
        if (accessResponse.revokedTo != null) return ScreenShareState.StoppedByTrainer
        return when (accessResponse.state) {
            AccessResponse.State.Default -> ScreenShareState.Requested(data)
            // The default state means the share was granted but not yet started; any state besides
            // Default and Active is inactive.
            AccessResponse.State.Active -> ScreenShareState.ScreenShareActive(data)
            else -> ScreenShareState.Inactive
        }
    }
}
