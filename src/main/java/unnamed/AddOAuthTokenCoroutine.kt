package unnamed

import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.j

/**
 * Coroutine body that requests the OAuth token for the given user.
 */
internal suspend fun requestOAuthToken(accountsHandler: g, userData: j): Any? {
    // The result is returned as Any?, so callers must cast it.
    return accountsHandler.h(userData)
}
