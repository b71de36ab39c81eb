/*
 * Sets up the shared IamTokenClient in the same way as the redirection fetches, but fetches for
 * the given user and passes false as the second flag.
 */
package com.zoho.accounts.zohoaccounts

import unnamed.AccountDatabase

suspend fun initAndFetchTokenCoroutine(iam: IAMOAuth2SDKImpl, user: AppUser): Any? {
    val context = iam.context
    if (IamTokenClient.instance == null) {
        // The context must be non-null when no client exists yet.
        IamTokenClient.instance = IamTokenClient(context!!)
    }
    IamTokenClient.accountDatabase = AccountDatabase.getInstance(context)
    if (IamTokenClient.cache == null) {
        IamTokenClient.cache = HashMap()
    }
    return IamTokenClient.instance!!.fetchToken(user, false, false)
}
