/*
 * Asks the user, in an alert that cannot be cancelled, whether to log out after an authentication
 * failure, then logs out on the main thread and turns the outcome into a Result: ErrorResult on
 * decline, SuccessResult after a successful logout, FailureResult otherwise.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.confirmLogoutForUnauthorizedAccount(): Result {
    val builder: AlertDialog.Builder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this).apply {
        setIconAttribute(android.R.attr.alertDialogIcon)
        setTitle(R.string.authentication_invalid)
        setMessage(R.string.try_different_login_confirmation)
        setCancelable(false)
    }

    val hasConfirmed = builder.waitForConfirmation(R.string.confirmation_ok, R.string.confirmation_cancel)
    if (!hasConfirmed) {
        return ErrorResult(messageRes = R.string.unauthorized_to_proceed)
    }

    // Logout runs on Dispatchers.Main whatever dispatcher the caller is on; the logged-in flag is
    // cleared only when logout reports success.
    val hasLoggedOut = withContext(Dispatchers.Main) {
        OAuthLoginUtil.logoutAndWait(this@confirmLogoutForUnauthorizedAccount)
    }

    if (hasLoggedOut) {
        PexManager.setLoggedIn(false)
        return SuccessResult<Any>()
    } else {
        return FailureResult<Any>()
    }
}
