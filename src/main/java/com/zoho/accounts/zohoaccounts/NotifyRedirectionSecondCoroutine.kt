/*
 * Takes the token held in tokenRef and passes it to iam.notifyResponse, along with the static
 * appUser and redirectUri.
 */
package com.zoho.accounts.zohoaccounts

import kotlin.jvm.internal.Ref
import unnamed.AuthToken

suspend fun notifyRedirectionSecondCoroutine(iam: IAMOAuth2SDKImpl, tokenRef: Ref.ObjectRef<AuthToken>){
    val token: AuthToken = tokenRef.element
    iam.notifyResponse(IAMOAuth2SDKImpl.appUser, token, IAMOAuth2SDKImpl.redirectUri)
}
