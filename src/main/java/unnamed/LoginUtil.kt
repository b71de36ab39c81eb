/*
 * Runs the OAuth login flow on the main thread after setting the refreshing flag, and reports the
 * outcome as a Result instead of throwing.
 */
package unnamed

import android.content.Context
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import com.zoho.showtime.viewer.util.api.ShowOAuthLoginCoroutine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun waitForLogin(context: Context): Result<Unit> {
	OAuthLoginUtil.isRefreshing = true
	return try {
		withContext(Dispatchers.Main) {
			with(ShowOAuthLoginCoroutine(context)) { invoke() }
		}
		Result.success(Unit)
	} catch (ex: Exception) {
		// Rethrowing cancellation keeps the caller's coroutine cancellable instead of turning it
		// into a failure.
		if (ex is CancellationException) {
			throw ex
		}
		Result.failure(ex)
	}
}
