/*
 * Sends the inactive-token request with its body and headers through the shared network service,
 * returning the response, or null when no service instance is available.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.IamNetworkResponse
import unnamed.IamNetworkService

class FetchInactiveTokenCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val url: String,
    private val params: HashMap<String, String>,
    private val headers: Map<String, String>
) {

    suspend fun run(): IamNetworkResponse? {
        val networkService = IamNetworkService.getInstance(sdk.context)
        return networkService?.request(url, params, headers)
    }
}
