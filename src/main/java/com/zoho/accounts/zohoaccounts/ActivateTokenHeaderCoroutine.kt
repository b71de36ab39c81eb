/*
 * Runs the inactive-token request and then saves its result. The fetch runs as a child of this
 * scope and is awaited, and only after it returns is ActivateTokenSaveCoroutine run on the main
 * dispatcher, so saving never starts before the response exists.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ActivateTokenHeaderCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val url: String,
    private val params: HashMap<String, String>,
    private val headers: Map<String, String>,
    private val zuid: String,
    private val handshakeId: String
) {

    suspend fun run() = coroutineScope {
        val response = async {
            FetchInactiveTokenCoroutine(sdk, url, params, headers).run()
        }.await()
        // The result is stored on the main thread
        withContext(Dispatchers.Main) {
            ActivateTokenSaveCoroutine(sdk, zuid, handshakeId, response).run()
        }
    }
}
