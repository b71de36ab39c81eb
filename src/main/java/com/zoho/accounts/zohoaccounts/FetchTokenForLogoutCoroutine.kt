/*
 * Fetches a token for the given user ahead of logout. It first ensures that the static token
 * manager instance, its database and its cache are set, in the same way the login listener does,
 * and it returns the result untyped.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AccountDatabase
import unnamed.IamTokenManager

class FetchTokenForLogoutCoroutine(
    private val sdk: IAMOAuth2SDKImpl,
    private val user: AppUser
) {

    suspend fun run(): Any? {
        val context = sdk.context
        // Set up the shared token manager before use
        if (IamTokenManager.instance == null) {
            IamTokenManager.instance = IamTokenManager(context!!)
        }
        IamTokenManager.database = AccountDatabase.getInstance(context)
        if (IamTokenManager.cache == null) {
            IamTokenManager.cache = HashMap()
        }
        return IamTokenManager.instance!!.fetchToken(user, true, false)
    }
}
