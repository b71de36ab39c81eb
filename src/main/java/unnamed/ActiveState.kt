/*
 * Tracks a user's access state in a session; every state except Inactive wraps an AccessStateData,
 * which getAccessStateData unwraps so checks like hasEmptyRequestId work on any case.
 */
package unnamed

import com.zoho.showtime.viewer.remote.session.models.AccessStateData

sealed class ActiveState {

    object Inactive : ActiveState()
    data class Active(val accessStateData: AccessStateData) : ActiveState()
    data class UserMuted(val accessStateData: AccessStateData, val showTrainerMutedMessage: Boolean = false) : ActiveState()
    data class PresenterMuted(val accessStateData: AccessStateData) : ActiveState()
    data class PresenterMadeActive(val accessStateData: AccessStateData) : ActiveState()

    fun hasEmptyRequestId(): Boolean {
        /**
         * Yields false when the state, request or id is missing; true only for a present but empty
         * id.
         */
        return getAccessStateData()?.accessRequest?.id?.isEmpty() ?: false
    }

    @JvmName("accessStateDataOrNull")
    fun getAccessStateData(): AccessStateData? = when (this) {
        Inactive -> null
        is Active -> accessStateData
        is UserMuted -> accessStateData
        is PresenterMuted -> accessStateData
        is PresenterMadeActive -> accessStateData
    }

}
