/*
 * Reports a finished token fetch to the static IAMOAuth2SDKImpl.tokenEncoder. A token with status
 * OK goes to onTokenFetched, and any other status goes to onTokenFailed.
 */
package com.zoho.accounts.zohoaccounts

import kotlin.jvm.internal.Ref
import unnamed.AuthErrorCode
import unnamed.AuthToken

suspend fun notifyRedirectionFirstCoroutine(iam: IAMOAuth2SDKImpl, tokenRef: Ref.ObjectRef<AuthToken>) {
    val token = tokenRef.element
    // tokenEncoder and the token held in tokenRef must both be non-null, or this throws before
    // either callback runs.
    val decoder = IAMOAuth2SDKImpl.tokenEncoder!!
    if (token!!.status == AuthErrorCode.OK) {
        decoder.onTokenFetched(token)
    } else {
        decoder.onTokenFailed(token)
    }
}
