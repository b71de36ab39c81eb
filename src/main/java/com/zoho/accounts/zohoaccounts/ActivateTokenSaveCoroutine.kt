/*
 * Passes a possibly null network response, with its user id and handshake id, to the SDK to be
 * stored as the inactive token.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.IamNetworkResponse

class ActivateTokenSaveCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val zuid: String,
    private val handshakeId: String,
    private val response: IamNetworkResponse?
) {

    suspend fun run() {
        sdk.storeInactiveToken(zuid, handshakeId, response)
    }
}
