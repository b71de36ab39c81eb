/*
 * Fetches an access token on the IO dispatcher, then passes it to handleToken on the main
 * dispatcher. A null user yields a null response, which is still passed on.
 */
package unnamed

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.AppUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.fetchTokenForWms(
    user: TokenSession?,
    iam: AppUser,
    iamOAuth2SDKImpl: IAMOAuth2SDKImpl,
    callback: AbstractStructDecoder
) {
    var accessTokenResponse: AccessTokenResponse?

    accessTokenResponse = async(Dispatchers.IO) {
        user?.getToken(iam, false, true)
    }.await()

    withContext(Dispatchers.Main) {
        iamOAuth2SDKImpl.handleToken(iam, accessTokenResponse, callback)
    }
}
