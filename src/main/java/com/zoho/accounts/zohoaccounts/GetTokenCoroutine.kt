package com.zoho.accounts.zohoaccounts

import unnamed.AccessTokenResponse
import unnamed.IAMOAuth2SDKCallback

/**
 * Unlike CheckAndLogoutCoroutine, this sends the logout outcome to the callback the caller
 * supplies.
 */
class GetTokenCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val user: AppUser,
    private val response: AccessTokenResponse,
    private val callback: IAMOAuth2SDKCallback
) {

    suspend fun run() {
        sdk.logoutWithToken(user, response, callback)
    }
}
