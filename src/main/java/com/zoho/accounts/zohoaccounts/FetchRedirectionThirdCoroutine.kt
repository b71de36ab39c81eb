/*
 * Makes sure one shared IamTokenClient and its cache exist, points its account database at the SDK
 * context, then fetches a token for the static app user.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import unnamed.AccountDatabase

suspend fun fetchRedirectionThirdCoroutine(iam: IAMOAuth2SDKImpl): Any? {
    val context: Context? = iam.context
    if (IamTokenClient.instance == null) {
        IamTokenClient.instance = IamTokenClient(context!!)
    }
    // Reassigned on every call, while the client and cache are built only on first use.
    IamTokenClient.accountDatabase = AccountDatabase.getInstance(context)
    if (IamTokenClient.cache == null) {
        IamTokenClient.cache = HashMap()
    }
    // IAMOAuth2SDKImpl.appUser must be set, or this throws before fetchToken runs.
    return IamTokenClient.instance!!.fetchToken(IAMOAuth2SDKImpl.appUser!!, true, false)
}
