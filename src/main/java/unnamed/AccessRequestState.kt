/*
 * Sealed set of access-request states: Closed, Pending and Waiting carry no data, while the other
 * cases carry AccessStateData, a RequestKey, a revoke-alert flag or an accepted request id.
 * Because the hierarchy is sealed, a when over it can be exhaustive.
 */
package unnamed

import com.zoho.showtime.viewer.remote.session.models.AccessStateData

sealed class AccessRequestState {
    /**
     * Plain objects, so each is a single instance and can be matched by identity.
     */
    object Closed : AccessRequestState()
    object Pending : AccessRequestState()
    object Waiting : AccessRequestState()
    data class TrainerAcceptedMic(val accessStateData: AccessStateData) : AccessRequestState()
    data class TrainerAcceptedMicAndCamera(val accessStateData: AccessStateData) : AccessRequestState()
    data class TrainerPokedMic(val accessStateData: AccessStateData) : AccessRequestState()
    data class TrainerPokedMicAndVideo(val accessStateData: AccessStateData) : AccessRequestState()
    data class TrainerPokedVideo(val accessStateData: AccessStateData) : AccessRequestState()
    data class TrainerRequestedMic(val request: RequestKey) : AccessRequestState()
    data class TrainerRequestedMicAndCamera(val request: RequestKey) : AccessRequestState()
    /**
     * Holds only whether the revoke alert is to be skipped.
     */
    data class TrainerRevoked(val shouldIgnoreRevokeAlert: Boolean) : AccessRequestState()
    data class UserAccepted(val accessRequestId: String) : AccessRequestState()
}
