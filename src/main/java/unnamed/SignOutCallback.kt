/*
 * Resumes the coroutine waiting in ClientPortalAuth.signOut with false on logout failure. On
 * success it first clears the cached portal id and user and emits a logout event, then resumes
 * with true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import unnamed.AppGlobals as ShowTimeViewer

class SignOutCallback(private val cont: Continuation<Boolean>) : SignOutListener {

    override fun onLogoutFailed() {
        ClientPortalAuth.logInfo("signOut():: onLogoutFailed() called")
        ShowTimeViewer.analytics.trackEvent("ClientPortalAuth-LogoutFailed")
        // Each callback resumes the continuation exactly once, because a second resume would
        // throw.
        cont.resume(false)
    }

    override fun onLogoutSuccess() {
        ClientPortalAuth.logDebug("signOut():: onLogoutSuccess() called")
        ClientPortalAuth.logInfo("clear() called")
        ClientPortalAuth.portalId = null
        ClientPortalAuth.userInfo = null
        ShowTimeViewer.analytics.trackEvent("ClientPortalAuth-LogoutSuccess")
        // The screens take the portal user's name and email, which the login saved, off the stored user (onLoginStateChange2).
        OAuthLoginUtil.loginEvents.emit(OAuthLoginUtil.LoginEvent.CLIENT_LOGOUT_SUCCESS.apply { payload = null })
        cont.resume(true)
    }
}
