/*
 * Records a successful registration. It attaches the returned member and any ticket payment to the
 * session details and saves the audience id. When that id is not blank and a session exists, it
 * also stores a SessionUser row. Finally it saves the registered talk, in a way that depends on
 * the registration kind, and each branch narrows the details to one talk before saving.
 */
package unnamed

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase

suspend fun SessionRegistrationActivity.handleRegistrationSuccess(sessionDetails: SessionDetailsResponse, registerResponse: RegisterResponse): Unit {
    sessionDetails.sessionMembers = arrayListOf(registerResponse.sessionMember)
    registerResponse.ticketPayment?.let {
        sessionDetails.ticketPayments = listOf(it)
    }
    ViewerSessionManager.INSTANCE.saveAudienceId(registerResponse.sessionMember.audienceId)
    val audienceId = registerResponse.sessionMember.audienceId
    val session = sessionDetails.session
    val saveSessionUser = audienceId.isNotBlankText()
    if (saveSessionUser && session != null) {
        val sessionUser = SessionUser(session.sessionId, session.zaid, audienceId, session.scheduledEndTime)
        ViewerDataBase.getInstance().getSessionUserDao().insert(sessionUser)
    }
    when {
        sessionDetails.isRecurringSingleRegistration() -> {
            sessionDetails.talks.forEach { talk ->
                sessionDetails.talks = listOf(talk)
                sessionDetails.selectedTalkId = talk.talkId
                ViewerSessionManager.INSTANCE.saveRegisteredTalk(sessionDetails, sessionDetails.zaid, sessionDetails.session?.sessionId, talk.talkId, true)
            }
        }
        sessionDetails.isRecurringIndividualRegistration() -> {
            // Without a selected talk id the function returns without saving a talk, although the
            // audience id and SessionUser row are already stored.
            val talkId = sessionDetails.selectedTalkId ?: return
            sessionDetails.talks.find { it.talkId == talkId }?.let { talk ->
                sessionDetails.talks = listOf(talk)
                // Prefers the member tied to sessionTokenHolder's value, and otherwise takes one
                // with no talk id. If neither exists, sessionMembers becomes null.
                val member = sessionDetails.sessionMembers?.find { it.talkId == sessionTokenHolder.value } ?: sessionDetails.sessionMembers?.find { it.talkId == null }
                sessionDetails.sessionMembers = member?.let { arrayListOf(it) }
                ViewerSessionManager.INSTANCE.saveRegisteredTalk(sessionDetails, sessionDetails.zaid, sessionDetails.session?.sessionId, talk.talkId, true)
            }
        }
        else -> {
            // Nothing is saved when the details carry no session.
            sessionDetails.session?.let {
                ViewerSessionManager.INSTANCE.saveRegisteredTalk(sessionDetails, sessionDetails.zaid, it.sessionId, sessionDetails.talk.talkId, true)
            }
        }
    }
}
