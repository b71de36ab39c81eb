package unnamed

import android.content.Context
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.joinSession.LoginNotConfirmedException
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.ViewerSessionManager as AppDatabase2

/**
 * Returns the awaitLogin result when not logged in, a failure carrying the mismatch dialog result
 * on a data-center mismatch or forced relogin, and success otherwise.
 */
internal suspend fun JoinSessionManager.restartPexAndWaitForLoginIfRequired(
    loginRequired: Boolean,
    forceRelogin: Boolean
): Result<Unit> = coroutineScope {
    // Set before any early return, so every path leaves the flag matching this call.
    OAuthLoginUtil.loginRequired = loginRequired
    val dataCenter = AppDatabase2.INSTANCE.getDomainSelected()
    if (loginRequired) {
        if (!OAuthLoginUtil.isLoggedIn()) {
            return@coroutineScope waitForLogin(context)
        }
        OAuthLoginUtil.enhanceTokenIfNeeded()
        val loggedInDataCenter =
            AppGlobals.getAppContext()
                .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getString("prefLoggedInDclBd", "")!!
                .lowercase(Locale.ENGLISH)
        DebugFlags.log(AppDatabase2.TAG, "PREF_LOGGED_IN_DCL_BD: $loggedInDataCenter")

        // Logged in to another data center, or a fresh login is forced
        if (loggedInDataCenter != dataCenter.domainDclBd || forceRelogin) {
            // The dialog is shown on the main thread, and its return value becomes the failure's
            // exception.
            return@coroutineScope Result.failure(withContext(Dispatchers.Main) {
                showDataCenterMismatch(context)
            })
        }
    }

    // Both branches return early when a stored key is present, so Pex is restarted only when no
    // key is stored.
    val storedKey = AppDatabase2.INSTANCE.getPexSessionId()
    if (loginRequired) {
        if (hasText(storedKey)) {
            return@coroutineScope Result.success(Unit)
        }
    } else if (hasText(storedKey)) {
        return@coroutineScope Result.success(Unit)
    }
    // The data center is stored first, then the URLs are refreshed, then Pex is restarted.
    AppDatabase2.INSTANCE.saveDomainSelection(dataCenter)
    ApiUrls.assignLiveUrls(false)
    PexManager.controller.restartPex(false)
    Result.success(Unit)
}

/**
 * Tells the user that the account is signed in on another data center than the session's (or that
 * a fresh login is needed) and waits for the answer; the join then ends as one the user declined.
 */
private suspend fun showDataCenterMismatch(context: Context): Throwable {
    AppDatabase2.INSTANCE.createAlertDialogBuilder(context).apply {
        setTitle(R.string.data_center_mismatch_title)
        setMessage(R.string.data_center_mismatch_message)
        setCancelable(false)
    }.waitForConfirmation(R.string.confirmation_ok, null)
    return LoginNotConfirmedException()
}
