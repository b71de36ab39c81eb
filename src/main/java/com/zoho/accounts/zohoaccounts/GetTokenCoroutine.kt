/*
 * GetTokenCoroutine logs a user out using a given token response and callback. getTokenCoroutine
 * fetches the user's token on the IO dispatcher and waits for it. It then hands the result to
 * notifyResponse on the main thread, together with the decoder; the result is null when no client
 * is given.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AbstractStructDecoder
import unnamed.AccessTokenResponse
import unnamed.IAMOAuth2SDKCallback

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

suspend fun getTokenCoroutine(client: IamTokenClient?, user: AppUser, iam: IAMOAuth2SDKImpl, decoder: AbstractStructDecoder) = coroutineScope {
    var token = async(Dispatchers.IO) {
        client?.fetchToken(user, false, false)
    }.await()
    withContext(Dispatchers.Main) {
        iam.notifyResponse(user, token, decoder)
    }
}
