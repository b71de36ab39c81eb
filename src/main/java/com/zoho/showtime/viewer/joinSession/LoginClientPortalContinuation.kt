/*
 * Signs the viewer in to a client portal before a join and reports the outcome as Result<Unit>.
 * forceLogin is written into the shared ClientPortalAuth.loggedIn flag; when it is false, the
 * method returns success and does nothing else. Otherwise ClientPortalAuth is initialised for the
 * user and the selected domain. The login UI is shown only if the user is not yet signed in. Every
 * path past that point ends in JoinSessionManager.loginToClientPortal or returns the sign-in
 * error.
 */
package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.model.registration.Portal
import unnamed.AppGlobals
import unnamed.AuthErrorCode
import unnamed.ClientPortalAuth
import unnamed.LoginCancelledException
import unnamed.LoginFailedException as PortalAuthException
import unnamed.ViewerSessionManager as ViewerSettings

class LoginClientPortalContinuation(
    private val forceLogin: Boolean,
    private val userId: String,
    private val manager: JoinSessionManager,
    private val portal: Portal,
    private val loginSessionId: String?
) {
    suspend fun invokeSuspend(): Result<Unit> {
        // The shared flag is overwritten on every call, so a false forceLogin also clears an
        // earlier true.
        ClientPortalAuth.loggedIn = forceLogin
        if (ClientPortalAuth.loggedIn) {
            val domainRequired = ViewerSettings.INSTANCE.domainSelected
            ClientPortalAuth.initialize(
                userId,
                domainRequired
            )
        } else {
            return Result.success(Unit)
        }

        if (!ClientPortalAuth.isLoggedIn(userId)) {
            val result = ClientPortalAuth.presentLogin(userId)
            val error = result.exceptionOrNull()

            if (error == null) {
                // A successful sign-in goes straight on to the portal login with the same user and
                // pending session id.
                return manager.loginToClientPortal(portal, userId, loginSessionId)
            }

            // Only a PortalAuthException whose errorCode is the same instance as user_cancelled
            // counts as a cancellation, since === compares references.
            val userCancelled =
                if (error is PortalAuthException) error.errorCode === AuthErrorCode.user_cancelled else false

            // A cancelled sign-in is reported separately only while a session login is pending
            if (loginSessionId != null && userCancelled) {
                return Result.failure(LoginCancelledException())
            }

            // Any other failure, or a cancellation with no pending session id, is returned
            // unchanged.
            return Result.failure(error)
        }

        // An already signed-in user skips the login UI and goes directly to the portal login.
        AppGlobals.analytics.trackEvent("ClientPortalAuth-AlreadySignedIn")
        return manager.loginToClientPortal(portal, userId, loginSessionId)
    }
}
