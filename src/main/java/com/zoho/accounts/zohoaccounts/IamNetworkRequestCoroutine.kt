/*
 * Posts the given parameters to a URL through the shared network service with no extra headers,
 * returning null when no service instance exists.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.IamNetworkResponse
import unnamed.IamNetworkService

class IamNetworkRequestCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val url: String,
    private val params: HashMap<String, String>
) {

    suspend fun run(): IamNetworkResponse? {
        val networkService = IamNetworkService.getInstance(sdk.context)
        return networkService?.request(url, params, null)
    }
}
