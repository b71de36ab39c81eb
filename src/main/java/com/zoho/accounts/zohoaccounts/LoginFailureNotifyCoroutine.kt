/*
 * Reports the error code carried by a network response to the SDK-wide callback, if one is set.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.IamNetworkResponse

class LoginFailureNotifyCoroutine(
    private val response: IamNetworkResponse
) {
    suspend fun run() {
        IAMOAuth2SDKImpl.callback?.onFailure(response.errorCode)
    }
}
