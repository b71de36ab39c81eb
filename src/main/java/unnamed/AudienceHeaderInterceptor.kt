/*
 * Adds viewer identity and authorization headers to outgoing OkHttp requests, except for a fixed
 * set of skipped URLs. The user agent comes from AppGlobals, and the session and audience ids come
 * from ViewerSessionManager. An Authorization header is added from the OAuth login or from
 * ClientPortalAuth when their conditions hold. Token fetches use runBlocking, so the calling
 * network thread waits for them.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.AppGlobals.getAppContext
import unnamed.AppGlobals.getUserAgent

class AudienceHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val url = request.url
        val urlString = url.toString()
        // Manifest, meetings-host and coupon requests go out unchanged, with no user agent, ids or
        // token added.
        if (urlString.contains("dash_manifest") ||
                urlString.startsWith("https://meetings.example") ||
                urlString.contains("showtime/api/v4/viewer/coupons.json")) {
            if (BuildConfig.DEBUG) {
                try {
                    analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "skipping audience id header injection for url: $url")
                } catch (ignored: Exception) {}
            }
            return chain.proceed(builder.build())
        }

        builder.addHeader("User-Agent", getUserAgent())

        val viewerSessionManager = ViewerSessionManager.INSTANCE
        val pexSessionId = viewerSessionManager.getPexSessionId()
        val audienceId = viewerSessionManager.getAudienceId()
        val preferredUserId = viewerSessionManager.getPreferredUserId()

        // Each id header is added only when ViewerSessionManager reports its value as not blank,
        // so a missing id leaves the header out rather than sending it empty.
        if (ViewerSessionManager.INSTANCE.isNotBlank(preferredUserId)) {
            builder.addHeader("audienceUserId", preferredUserId)
        }

        if (ViewerSessionManager.INSTANCE.isNotBlank(pexSessionId)) {
            builder.addHeader("audienceSessionId", pexSessionId)
        }

        if (ViewerSessionManager.INSTANCE.isNotBlank(audienceId)) {
            builder.addHeader("audienceId", audienceId)
        }

        // Unlike the ids above, this header is added with no blank check on every request that is
        // not skipped.
        val audJoinedASID = viewerSessionManager.getOrCreateUuid()
        builder.addHeader("audJoinedASID", audJoinedASID)

        // Requires a logged-in user, and then applies to directory-host requests, or to any
        // request except doc-viewer ones while OAuthLoginUtil.isRefreshing is set.
        if (OAuthLoginUtil.isLoggedIn() &&
            (urlString.startsWith("https://directory.example") ||
                (OAuthLoginUtil.isRefreshing && !urlString.startsWith("https://docviewer.example")))
        ) {
            val context = getAppContext()
            // g.b is filled lazily from the app context the first time this branch runs.
            if (g.b == null) {
                g.b = h.f.a(context)
            }
            val sdk = g.b!!
            // If sdk.e() returns null or the fetched token is null, no Authorization header is
            // added by this branch.
            val oAuthToken = sdk.e()?.let { user ->
                runBlocking { sdk.h(user) }?.token
            }
            if (oAuthToken != null) {
                builder.addHeader("Authorization", "Zoho-oauthtoken $oAuthToken")
            }
        }

        if (ClientPortalAuth.loggedIn && !urlString.startsWith("https://docviewer.example")) {
            val jwtToken = runBlocking {
                ClientPortalAuth.getTokenIfLoggedIn()
            }
            // A null client-portal token is recorded as an analytics event, and the request still
            // proceeds without this header.
            if (jwtToken != null) {
                builder.addHeader("Authorization", "Zoho-oauthtoken $jwtToken")
            } else {
                analytics.trackEvent("ClientPortalAuth-AuthorizationHeaderFetchFailed",
                    mapOf("url" to urlString)
                )
            }
        }

        // Debug-only logging; any exception it throws is swallowed so it cannot stop the request.
        if (BuildConfig.DEBUG) {
            try {
                val tag = "${javaClass.simpleName}:${System.identityHashCode(this)}"
                val audienceTalkMappingId = TalkDetails.INSTANCE.audiencePresenterInfo
                    ?.audiences
                    ?.firstOrNull()
                    ?.audienceId
                analytics.logDebug(tag, "audienceId: $audienceId, audienceTalkMappingId: $audienceTalkMappingId")
            } catch (ignored: Exception) {}
        }

        return chain.proceed(builder.build())
    }

}
