/*
 * Passes an error code to the SDK-wide failure callback when one is registered.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AuthErrorCode

class NullFailureNotifyCoroutine(
    private val errorCode: AuthErrorCode
) {

    suspend fun run() {
        IAMOAuth2SDKImpl.callback?.onFailure(errorCode)
    }
}
