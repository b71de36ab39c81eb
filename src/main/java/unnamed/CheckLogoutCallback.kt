package unnamed

import com.zoho.accounts.zohoaccounts.g
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting logout check with whether the user's session has ended.
 */
class CheckLogoutCallback(private val continuation: Continuation<Boolean>) : g.LogoutCheckCallback {

    override fun onResult(loggedOut: Boolean) {
        continuation.resume(loggedOut)
    }
}
