package unnamed

import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.model.userinfo.SessionMember

/**
 * The session details screen's view of the saved state (ViewerSessionManager): the user's zaid
 * and time zone, the server's clock, the network, and the registered talks.
 */
object ViewerUtil {
    val TAG: String = ViewerSessionManager.TAG

    fun currentTime(): Long = ViewerSessionManager.INSTANCE.currentServerTime

    fun getPrefZaid(): String = ViewerSessionManager.INSTANCE.zaid

    fun getTimeZoneId(): String = ViewerSessionManager.INSTANCE.timeZone

    fun isNetworkAvailable(): Boolean = ViewerSessionManager.INSTANCE.isNetworkAvailable

    fun saveSessionMember(member: SessionMember?, zaid: String?, sessionId: String?) =
        ViewerSessionManager.INSTANCE.saveRegisteredTalkDetails(member, zaid, sessionId)

    fun saveTalkDetails(response: SessionDetailsResponse?, talkId: String?): String? =
        ViewerSessionManager.INSTANCE.updateRegisteredTalk(response, talkId)
}
