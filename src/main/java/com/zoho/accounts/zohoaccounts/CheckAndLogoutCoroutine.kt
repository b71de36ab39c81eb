/*
 * Logs the user out with an access token response that has already been obtained, routing the
 * outcome through CheckLogoutCallback so the SDK checks it and informs the optional listener.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AccessTokenResponse
import unnamed.TransitionListener

class CheckAndLogoutCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val user: AppUser,
    private val response: AccessTokenResponse,
    private val listener: TransitionListener?
) {

    suspend fun run() {
        sdk.logoutWithToken(
            user,
            response,
            CheckLogoutCallback(sdk, user, listener)
        )
    }
}
