package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import unnamed.SessionProcessData

/**
 * A class representing the result of joining a session.
 */
sealed class JoinSessionResult {

    /**
     * Registration is required to enter the session.
     *
     * @property sessionDetailsResponse   Object with session information.
     */
    data class RegistrationRequired(val sessionDetailsResponse: SessionDetailsResponse) : JoinSessionResult()

    /**
     * To open session details screen.
     *
     * @property sessionDetailsResponse   Object with session information.
     * @property sessionProcessData   Data to process the upcoming sessions.
     */
    data class OpenSessionDetails(val sessionDetailsResponse: SessionDetailsResponse,
                                  val sessionProcessData: SessionProcessData) : JoinSessionResult()

    /**
     * To open the session.
     *
     * @property sessionDetailsResponse   Object with session information.
     * @property sessionProcessData   Data to process the upcoming sessions.
     * @property audiencePresenterInfo  Information about presenter and talk.
     */
    data class OpenSession(val sessionDetailsResponse: SessionDetailsResponse,
                           val sessionProcessData: SessionProcessData,
                           val audiencePresenterInfo: AudiencePresenterInfo) : JoinSessionResult()

    /**
     * User denied to join.
     */
    object Denied : JoinSessionResult()

    /**
     * User chose to join as a new user.
     */
    object Confirmed : JoinSessionResult()

    /**
     * No result yet.
     */
    object Idle : JoinSessionResult()

}
