package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AbstractStructDecoder

/**
 * Fetch runs on the IO dispatcher; the result reaches notifyResponse on Main only after it
 * completes.
 */
suspend fun getTokenCoroutine(client: IamTokenClient?, user: AppUser, iam: IAMOAuth2SDKImpl, decoder: AbstractStructDecoder) = coroutineScope {
    var token = async(Dispatchers.IO) {
        client?.fetchToken(user, false, false)
    }.await()
    // A null client gives a null token, which is still passed on.
    withContext(Dispatchers.Main) {
        iam.notifyResponse(user, token, decoder)
    }
}
