/*
 * Makes sure one shared IamTokenClient and its cache exist, points its account database at the SDK
 * context, then fetches a token for the static app user.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AccountDatabase

suspend fun fetchRedirectionFirstCoroutine(iam: IAMOAuth2SDKImpl): Any? {
    val context = iam.context
    if (IamTokenClient.instance == null) {
        IamTokenClient.instance = IamTokenClient(context!!)
    }
    // Unlike instance and cache, which are created only when null, the account database is
    // reassigned on every call.
    IamTokenClient.accountDatabase = AccountDatabase.getInstance(context)
    if (IamTokenClient.cache == null) {
        IamTokenClient.cache = HashMap()
    }
    return IamTokenClient.instance!!.fetchToken(IAMOAuth2SDKImpl.appUser, true, false)
}
