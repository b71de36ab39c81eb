/*
 * Turns a join URL into a JoinTalkResponse. First it may switch the global API base URL to the
 * server named by the URL's host. A showtime join link carrying a "/zaid/sessionId" fragment is
 * parsed locally, with no network call. Any other link goes to the endpoint service. Every
 * successful response is passed through the session manager before being returned.
 */
package unnamed

import android.net.Uri
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.model.userinfo.JoinTalkResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException

class JoinTalkFetcher(
    private val url: String,
    private val sessionManager: JoinSessionManager,
    private val attendMode: Boolean
) {
    suspend operator fun invoke(): Result<JoinTalkResponse?> = fetchJoinTalk()

    private suspend fun fetchJoinTalk(): Result<JoinTalkResponse?> {
        val urlHost = Uri.parse(url).host

        val serverUrl = when {
            urlHost == null -> null
            urlHost in ShareUrls.getLocalHosts().map { "showtime.$it" } -> "https://$urlHost"
            urlHost in ShareUrls.getLocalHosts().map { "attend.$it" } -> "https://" + urlHost.replace(
                "attend", "showtime"
            )
            else -> null
        }

        // Point the API client at the server of the join URL's host
        serverUrl?.let {
            ApiUrls.showtimeUrl = it
            if (DebugFlags.enabled) {
                // A logging failure is swallowed so it cannot stop the server switch.
                @Suppress("TooGenericExceptionCaught")
                try {
                    AppGlobals.analytics.log(
                        sessionManager::class.java.simpleName + ":" + System.identityHashCode(
                            sessionManager
                        ),
                        "showtimeServerUrl changed to ${ApiUrls.showtimeUrl}"
                    )
                } catch (ignored: Exception) {
                }
            }
            // Invalidation comes after the new showtimeUrl is set, and before any
            // getEndPointService call further down.
            RetrofitClientProvider.invalidateEndPointService()
        }

        var joinTalkResponse: JoinTalkResponse? = null
        val uri = Uri.parse(url)
        val host = uri.host
        // Only showtime hosts are parsed locally, so attend links always go through the network
        // path.
        if (host != null && host in ShareUrls.getLocalHosts().map { "showtime.$it" }) {
            val pathSegments = uri.pathSegments
            val uriFragment = uri.getFragment()
            if (pathSegments?.getOrNull(0) == "join" && uriFragment != null) {
                // Empty pieces are dropped, so a fragment "/Z/S/" gives ["Z", "S"]. Anything after
                // the second piece is ignored.
                val parts = uriFragment.split("/").filter { it.isNotEmpty() }
                if (parts.size >= 2) {
                    joinTalkResponse = JoinTalkResponse().apply {
                        shortenedUrlDetails = JoinTalkResponse.ShortenedUrlDetails().apply {
                            // The suffix is the text after ".acme.", or else after ".localacme.",
                            // or else the whole host. For example, "showtime.acme.in" gives "in".
                            domainSuffix =
                                host.substringAfter(".acme.", host.substringAfter(".localacme.", host))
                            domain = host
                            zaid = parts[0]
                            sessionId = parts[1]
                        }
                    }
                }
            }
        }
        return if (joinTalkResponse != null) {
            sessionManager.applyShortenedUrlDomain(joinTalkResponse)
            Result.success(joinTalkResponse)
        } else {
            try {
                // A URL without a host is sent to shortenUrl. A URL with a host is first reduced
                // to an audience id in attend mode, or sanitized otherwise.
                if (uri.host == null) {
                    RetrofitClientProvider.getEndPointService().shortenUrl(url)
                } else {
                    val joinTalkUrl = if (attendMode) {
                        ShareUrls.getAudienceId(url)
                    } else {
                        ShareUrls.sanitizeJoinUrl(url)
                    }
                    RetrofitClientProvider.getEndPointService().getJoinUrlDetails(joinTalkUrl)
                }.let { Result.success(it) }
            } catch (e: Exception) {
                // Cancellation is rethrown so the calling coroutine still cancels instead of
                // getting a failure Result.
                if (e is CancellationException) throw e
                Result.failure(e)
            }.also { result ->
                result.onSuccess { sessionManager.applyShortenedUrlDomain(it) }
            }
        }
    }
}
