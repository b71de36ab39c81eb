/*
 * Forwards an error code to the SDK-wide callback, and does nothing when no callback is
 * registered.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AuthErrorCode

class FailureNotifyCoroutine(
    private val errorCode: AuthErrorCode
) {

    suspend fun run() {
        IAMOAuth2SDKImpl.callback?.onFailure(errorCode)
    }
}
