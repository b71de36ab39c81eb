package unnamed

import android.app.Dialog
import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.R

/**
 * The session screens' base for the home screen: SessionBaseActivity's members under the names the
 * home screen calls them, and the progress and error dialogs it shows.
 */
abstract class DialogContractBaseActivity : SessionBaseActivity() {

    val navigator: SessionHelper get() = getSessionHelper()

    val handler: Handler get() = mainHandler

    val logTag: String get() = tag

    val isActivityDestroyed: Boolean get() = !isActivityAlive()

    /** True while the app's screen is stopped (the app is in the background). */
    val isInBackground: Boolean get() = isStopped

    /** Why the screen closes, as closeActivity tells its caller. */
    var closeReason: Int = NONE

    fun setMenuItemVisibility(menuItem: MenuItem?, isVisible: Boolean) = setMenuItemVisible(menuItem, isVisible)

    fun addNetworkListener(listener: NetworkListener) = registerNetworkListener(listener)

    /**
     * Shows message in a dialog that cannot be dismissed until hideProgress.
     */
    fun showProgress(message: String) {
        val shown: Dialog? = progressDialog
        if (shown is AlertDialog && shown.isShowing) {
            shown.setMessage(message)
            return
        }
        progressDialog = AlertDialog.Builder(this).setMessage(message).setCancelable(false).create().also { it.show() }
    }

    fun showProgressMessage(messageResId: Int) = showProgress(getString(messageResId))

    fun hideProgress() = dismissProgress()

    fun showErrorDialog(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.confirmation_ok, null)
            .show()
    }

    fun showAuthenticationError(messageResId: Int) = onAuthenticationFailed(messageResId)

    fun closeActivity(reason: Int) {
        closeReason = reason
        closeActivity()
    }

    /**
     * Leaves the session's push and live state; joiningBreakout keeps what a breakout room needs (the
     * push connection, which the room's screen joins in turn).
     */
    open fun disconnectSession(joiningBreakout: Boolean) {
        if (!joiningBreakout) PexManager.handleClosePex(true)
        ViewerSessionManager.INSTANCE.clearLiveState(joiningBreakout)
    }

    /** Clears the stored session (a rejected viewer's session goes away). */
    open fun clearSessionData() = clearSessionState(true)

    /** Joins the session's push connection for this screen. */
    open fun setupSession() = addToPexListeners()
}
