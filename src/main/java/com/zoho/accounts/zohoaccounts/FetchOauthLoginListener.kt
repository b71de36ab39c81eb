/*
 * Finishes a login once the user's profile has loaded, choosing one of three outcomes. When the
 * app is restricted to one user and the loaded user's email differs from the restricted value,
 * only the refresh token is recorded with the token manager and a multi-account notice is sent. A
 * user without a zuid gets a null-user notice. Otherwise the user, tokens, location and device
 * marking are persisted and success is reported. Every notice, including profile errors, is
 * delivered on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AccessTokenResponse
import unnamed.AccountDatabase
import unnamed.AccountsConfig
import unnamed.AuthErrorCode
import unnamed.DeviceUtils
import unnamed.IAMOAuth2SDKCallback
import unnamed.IamTokenManager
import unnamed.NotifyMultiAccountCoroutine
import unnamed.NotifyNullUserCoroutine
import unnamed.NotifySuccessCoroutine
import unnamed.TokenInfo

class FetchOauthLoginListener(
    private val sdk: IAMOAuth2SDKImpl,
    private val refreshtoken: String,
    private val loginToken: TokenInfo,
    private val originalLocationfromIDP: String
) : AppUser.ProfileCallback {

    override fun onUserLoaded(user: AppUser) {
        val iamOAuth2SDKCallback: IAMOAuth2SDKCallback? = IAMOAuth2SDKImpl.callback
        val severUrl = user.accountsBaseURL
        val config = AccountsConfig.getInstance()
        val loggedInUserZuid: String? = config.restrictedUser
        // The restricted value is compared with the email, not the zuid, and a null restricted
        // value skips this branch even when restriction is on.
        if (config.isRestrictedToUser && loggedInUserZuid != null && loggedInUserZuid != user.email) {
            val context = sdk.context
            // The token manager's instance, database and cache are static and are set lazily here;
            // the database is reassigned on every pass.
            if (IamTokenManager.instance == null) {
                IamTokenManager.instance = IamTokenManager(context!!)
            }
            IamTokenManager.database = AccountDatabase.getInstance(context)
            if (IamTokenManager.cache == null) {
                IamTokenManager.cache = HashMap()
            }
            IamTokenManager.instance!!.updateRefreshToken(severUrl, refreshtoken, null)
            GlobalScope.launch(Dispatchers.Main) {
                NotifyMultiAccountCoroutine(iamOAuth2SDKCallback).run()
            }
        } else if (user.zuid == null) {
            GlobalScope.launch(Dispatchers.Main) {
                NotifyNullUserCoroutine(iamOAuth2SDKCallback).run()
            }
        } else {
            val accessToken: String = loginToken.accessToken
            val expiresIn: Long = loginToken.expiresIn
            IAMOAuth2SDKImpl.accountDatabase!!.saveUser(user)
            val context = sdk.context
            if (TokenStore.instance == null) {
                TokenStore.instance = IAMOAuth2SDKImpl.createTokenStore(context!!)
            }
            val tokenStore = TokenStore.instance
            tokenStore!!.saveUserInfo(user)
            // Refresh token, access token with its expiry, and the IdP location are all saved
            // under the user's zuid after the user record is written.
            sdk.saveUserTokens(user.zuid, refreshtoken, user.scopes)
            sdk.saveAccessToken(user.zuid, user.scopes, accessToken, expiresIn)
            sdk.saveLocation(user.zuid, originalLocationfromIDP)
            AccountDatabase.getInstance(
                sdk.context
            ).setEnhancedVersion(
                user.zuid,
                DeviceUtils.getDeviceId(sdk.context)
            )
            // With no registered callback, nothing is reported, though everything above has
            // already been saved.
            if (iamOAuth2SDKCallback != null) {
                val response = AccessTokenResponse(loginToken)
                GlobalScope.launch(Dispatchers.Main) {
                    NotifySuccessCoroutine(iamOAuth2SDKCallback, response).run()
                }
            }
        }
    }

    override fun onUserError(errorCode: AuthErrorCode) {
        if (IAMOAuth2SDKImpl.callback != null) {
            GlobalScope.launch(Dispatchers.Main) {
                FailureNotifyCoroutine(errorCode).run()
            }
        }
    }
}
