/*
 * Saves a domain preference for a URL-based join, based on the kind of join result. A shortened
 * URL gets its region from the URL host, join and saved-session results use their own domain, and
 * a custom domain saves nothing.
 */
package com.zoho.showtime.viewer.joinSession

import unnamed.ShareUrls as AppUtil

internal suspend fun JoinSessionManager.saveKnownDomainCoroutine(
    result: JoinResult.UrlJoin
) {
    when (result) {
        is JoinResult.UrlJoin.ShortenUrl ->
            loadDomainPreference(AppUtil.findRegionByHost(result.url))

        is JoinResult.UrlJoin.CustomDomain -> {
            // Nothing to save here
        }

        is JoinResult.UrlJoin.JoinUrl -> {
            loadDomainPreference(result.domain)
        }

        is JoinResult.UrlJoin.SavedSession -> {
            loadDomainPreference(result.domain)
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
