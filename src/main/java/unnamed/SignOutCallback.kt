package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.AppGlobals as ShowTimeViewer

/**
 * Must receive exactly one callback, because resuming a Continuation twice throws
 * IllegalStateException.
 */
class SignOutCallback(private val cont: Continuation<Boolean>) : SignOutListener {

    override fun onLogoutFailed() {
        ClientPortalAuth.logInfo("signOut():: onLogoutFailed() called")
        ShowTimeViewer.analytics.trackEvent("ClientPortalAuth-LogoutFailed")
        cont.resume(false)
    }

    override fun onLogoutSuccess() {
        ClientPortalAuth.logDebug("signOut():: onLogoutSuccess() called")
        ClientPortalAuth.logInfo("clear() called")
        // Clearing portalId makes getTokenIfLoggedIn return null until initialize runs again.
        ClientPortalAuth.portalId = null
        ClientPortalAuth.userInfo = null
        ShowTimeViewer.analytics.trackEvent("ClientPortalAuth-LogoutSuccess")
        cont.resume(true)
    }
}
