/*
 * Receives fetched request headers and turns them into a request to the accounts server for an
 * inactive token, keyed by the handshake id. On success it builds the URL with the handshake id as
 * a query parameter and a body flagged new_verify. When online, it hands the request to
 * ActivateTokenHeaderCoroutine on an IO coroutine; otherwise it calls the network service directly
 * and stores whatever response comes back. Header fetch errors go straight to the SDK-wide failure
 * callback.
 */
package com.zoho.accounts.zohoaccounts

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AccountsConfig
import unnamed.AuthErrorCode
import unnamed.DeviceUtils
import unnamed.HeaderFetchListener
import unnamed.IamNetworkService
import unnamed.OAuthUrlBuilder

class ActivateTokenHeaderCallback(
    private val handshakeId: String,
    private val sdk: IAMOAuth2SDKImpl,
    private val zuid: String
) : HeaderFetchListener {

    override fun onError(errorCode: AuthErrorCode) {
        IAMOAuth2SDKImpl.callback?.onFailure(errorCode)
    }

    override fun onHeaderFetched(headers: Map<String, String>) {
        val params = HashMap<String, String>().apply {
            put("new_verify", "true")
        }
        val currentUser = IAMOAuth2SDKImpl.currentUser
        // For an SSO current user, the given header map is written in place through a HashMap
        // cast, so the same map reaches the request below with X-Client-Id set.
        if (currentUser != null && currentUser.isSsoAccount) {
            (headers as HashMap<String, String>)["X-Client-Id"] = AccountsConfig.getInstance().cid
        }
        val accountsBaseUrl = AccountsConfig.getInstance().accountsUrl
        val uri = Uri.parse("$accountsBaseUrl/oauth/v2/internal/inactive/token")
        val queryParams = HashMap<String, String>(mapOf("handshakeId" to handshakeId))
        val uriBuilder = OAuthUrlBuilder.appendQueryParameters(uri, queryParams)
        val uriString = uriBuilder.toString()
        if (DeviceUtils.isOnline()) {
            GlobalScope.launch(Dispatchers.IO) {
                ActivateTokenHeaderCoroutine(
                    sdk,
                    uriString,
                    params,
                    headers,
                    zuid,
                    handshakeId
                ).run()
            }
        } else {
            val response = IamNetworkService.getInstance(sdk.context)
                ?.request(uriString, params, headers)
            // The response is null when the network service has no instance, and
            // storeInactiveToken receives it as is.
            sdk.storeInactiveToken(zuid, handshakeId, response)
        }
    }
}
