/*
 * Adapts the SDK callback to the logout check. Success and failure both go to checkLogoutResult,
 * with a failure wrapped in an AccessTokenResponse built from its error code, so one method
 * handles both outcomes; cancellation does nothing.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AccessTokenResponse
import unnamed.AuthErrorCode
import unnamed.IAMOAuth2SDKCallback
import unnamed.TransitionListener

class CheckLogoutCallback(
    private val sdk: IAMOAuth2SDKImpl,
    private val user: AppUser,
    private val listener: TransitionListener?
) : IAMOAuth2SDKCallback() {

    override fun onSuccess(response: AccessTokenResponse) {
        sdk.checkLogoutResult(user, response, listener)
    }

    override fun onFailure(errorCode: AuthErrorCode) {
        sdk.checkLogoutResult(user, AccessTokenResponse(errorCode), listener)
    }

    override fun onCancel() {
        // Intentionally left blank
    }
}
