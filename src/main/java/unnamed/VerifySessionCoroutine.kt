/*
 * Checks a session password against the server for the password screen, showing a verifying label
 * on the button while the call runs. On success the password becomes the screen's result. Any
 * other failure is recorded in analytics and shown as error text.
 */
package unnamed
import com.google.android.gms.common.api.ApiException

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException

internal suspend fun PasswordFragment.verifySessionCoroutine(binding: FragmentPasswordBinding, password: String, sessionId: String) {
    binding.viewSession.setText(R.string.verifying)
    binding.viewSession.setLoadingState(false)
    val result = try {
        RetrofitClientProvider.getEndPointService().verifySessionPassword(ApiUrls.INSTANCE.versionPrefix, sessionId, password)
        Result.success(Unit)
    } catch (e: Exception) {
        // Cancellation is rethrown, so leaving the screen stops the coroutine instead of showing
        // an error.
        if (e is CancellationException) throw e
        Result.failure(e)
    }
    binding.viewSession.setText(R.string.view_session)
    binding.viewSession.setLoadingState(true)
    if (result.isSuccess) {
        AppGlobals.analytics.trackEvent("SessionPassword-Success", null)
        returnResult(password)
        return
    }
    val e = result.exceptionOrNull()!!
    printStackTraceIfDebug(e)
    val serverErrorMessage = e.getServerErrorMessage()
    if (e is ApiException) {
        // API errors also record the server's message under "error".
        hashMapOf(Pair("error_name", e.javaClass.simpleName), Pair("error_message", e.message ?: ""), Pair("error", serverErrorMessage ?: "")).let {
            AppGlobals.analytics.trackEvent("SessionPassword-PasswordRequired", it)
        }
    } else {
        hashMapOf(Pair("error_name", e.javaClass.simpleName), Pair("error_message", e.message ?: "")).let {
            AppGlobals.analytics.trackEvent("SessionPassword-PasswordRequired", it)
        }
    }
    // Falls back to a generic string when the server gave no message.
    binding.error.setErrorText(serverErrorMessage ?: getString(R.string.pex_error))
}
