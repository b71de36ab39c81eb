/*
 * Runs the app's HTTP calls in two styles. fetchSessionDetails and getCouponDetails call the
 * endpoint service from RetrofitClientProvider on Dispatchers.IO and wrap the outcome in a Result.
 * The other methods work on plain HttpURLConnection objects built by
 * getHttpURLConnectionWithProperties, which may attach an Authorization header, may set a hostname
 * verifier, adds viewer headers and sets a 60-second connect timeout. getResponseForUrlWithData
 * opens such a connection, writes an optional body and reads the reply through readStreamAsString.
 * It stores the status in ApiUrls.INSTANCE.responseCode, which callers must read after the call.
 */
package unnamed

import android.net.Uri
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.showtime.viewer.model.payment.CouponDetails
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

internal object NetworkAPIUtility {

    @JvmField
    val debugEnabled = DebugFlags.isEnabled

    /**
     * Loads the password stored for sessionKey from the local database and sends it with the
     * email. Any exception becomes a failed Result except CancellationException, which is rethrown
     * so that coroutine cancellation still propagates to the caller.
     */
    @JvmStatic
    suspend fun fetchSessionDetails(sessionKey: String, email: String?): Result<SessionDetailsResponse> =
        withContext(Dispatchers.IO) {
            val password = ViewerDataBase.getInstance().getSessionPasswordDao().load(sessionKey)
            val result = try {
                Result.success(
                    RetrofitClientProvider.getEndPointService()
                        .getSessionDetails(ApiUrls.INSTANCE.versionPrefix, sessionKey, email, password, true)
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
            // On success, baseDomain is overwritten with the authority of ApiUrls.showtimeUrl,
            // meaning its host plus any port, whatever the server returned.
            result.onFailure {
                it.printStackTraceIfDebug()
            }.onSuccess { response ->
                response.baseDomain = Uri.parse(ApiUrls.showtimeUrl).authority
            }
        }

    /**
     * Uses the same Result wrapping as fetchSessionDetails, but does no database lookup and
     * returns only the coupon field of the response.
     */
    @JvmStatic
    suspend fun getCouponDetails(sessionKey: String, email: String, couponCode: String): Result<CouponDetails> =
        withContext(Dispatchers.IO) {
            try {
                Result.success(
                    RetrofitClientProvider.getEndPointService()
                        .getCoupon(sessionKey, email, couponCode)
                        .coupon
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Result.failure(e)
            }
        }

    /**
     * The predicate decides from isPrivate whether to look for an auth token; getHttpURLConnection
     * passes identity, so only private requests try. openConnection does not connect, so callers
     * can still set the method, timeouts and headers.
     */
    @JvmStatic
    fun getHttpURLConnectionWithProperties(
        urlString: String,
        isPrivate: Boolean,
        addViewerHeaders: Boolean,
        predicate: (isPrivate: Boolean) -> Boolean,
    ): HttpURLConnection {
        val url = URL(urlString)
        val con = url.openConnection() as HttpURLConnection

        if (predicate(isPrivate)) {
            // OAuthLoginUtil.isRefreshing picks the token source: when it is true the token comes
            // through g.b, otherwise from ClientPortalAuth. Each branch yields null when its login
            // check fails.
            val authToken = when {
                OAuthLoginUtil.isRefreshing -> {
                    if (OAuthLoginUtil.isLoggedIn()) {
                        val context = AppGlobals.getAppContext()
                        var oauthToken: String? = null
                        try {
                            // g.b is filled from h.f.a on first use and reused afterwards; the
                            // same null check is repeated before the second use.
                            if (g.b == null) {
                                g.b = h.f.a(context)
                            }
                            val accountsSdk = g.b!!
                            if (accountsSdk.q()) {
                                val userContext = AppGlobals.getAppContext()
                                if (g.b == null) {
                                    g.b = h.f.a(userContext)
                                }
                                val signedInSdk = g.b!!
                                val currentUser = signedInSdk.e()
                                if (currentUser != null) {
                                    // runBlocking holds the calling thread until the token call
                                    // returns. Any exception in this block is only logged, leaving
                                    // the token null, so the request is sent without an
                                    // Authorization header.
                                    oauthToken = runBlocking { signedInSdk.h(currentUser) }?.token
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTraceIfDebug()
                        }
                        oauthToken
                    } else null
                }
                else -> {
                    if (ClientPortalAuth.loggedIn) {
                        runBlocking { ClientPortalAuth.getTokenIfLoggedIn() }
                    } else null
                }
            }

            // A null token from either branch means no header is set; setRequestProperty replaces
            // any earlier Authorization value.
            authToken?.let {
                con.setRequestProperty("Authorization", "Zoho-oauthtoken $it")
            }
        }

        // The custom verifier is set only on HTTPS connections and only when getNetworkType() is
        // not 2; otherwise the connection keeps its default verifier.
        if (NetworkUtil.getNetworkType() != 2 && con is HttpsURLConnection) {
            con.setHostnameVerifier(PlatformHostnameVerifier.INSTANCE)
        }

        // Empty ids are skipped so that no blank header goes out, while audJoinedASID is always
        // added from getOrCreateUuid. addRequestProperty appends rather than replaces.
        if (addViewerHeaders) {
            val sessionId = ViewerSessionManager.INSTANCE.getPexSessionId()
            val audienceId = ViewerSessionManager.INSTANCE.getAudienceId()
            val userId = ViewerSessionManager.INSTANCE.getPreferredUserId()
            if (userId.isNotEmpty()) {
                con.addRequestProperty("audienceUserId", userId)
            }
            if (sessionId.isNotEmpty()) {
                con.addRequestProperty("audienceSessionId", sessionId)
            }
            if (audienceId.isNotEmpty()) {
                con.addRequestProperty("audienceId", audienceId)
            }
            con.addRequestProperty("audJoinedASID", ViewerSessionManager.INSTANCE.getOrCreateUuid())
            con.setRequestProperty("User-Agent", AppGlobals.getUserAgent())
        }
        // The access token is left out of the logged headers
        val requestPropertiesLog = "RequestProperties :: " + con.requestProperties.filterKeys { it != "Authorization" }
        if (DebugFlags.isEnabled) {
            DebugFlags.log("NetworkAPIUtility", requestPropertiesLog)
        }
        // Only the connect timeout is set here; getResponseForUrlWithData sets its own read
        // timeout.
        con.connectTimeout = 60000
        return con
    }

    // The names the older screens (FeedbackActivity, PollDataLoader) call these by.
    @JvmStatic
    fun getConnection(urlString: String, isPrivate: Boolean) = getHttpURLConnection(urlString, isPrivate)

    @JvmStatic
    fun openConnection(urlString: String, isPrivate: Boolean) = getHttpURLConnection(urlString, isPrivate)

    @JvmStatic
    @Throws(IOException::class)
    fun readResponse(iStream: InputStream, urlString: String) = readStreamAsString(iStream, urlString)

    /** A form-encoded body of the given parts, joined with '&'. */
    @JvmStatic
    fun buildPostData(params: List<RequestParam>) = params.joinToString("&") { it.data }

    @JvmStatic
    fun getHttpURLConnection(urlString: String, isPrivate: Boolean): HttpURLConnection {
        return getHttpURLConnectionWithProperties(urlString, isPrivate, true) { it }
    }

    /**
     * Every call passes the finished query to DebugFlags.log.
     */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun buildQueryString(params: List<NameValuePair>): String = buildString {
        // Separators go only between pairs, so [a=1, b=2] gives "a=1&b=2" and an empty list gives
        // "". Names and values are URL-encoded as UTF-8, so '&', '=', spaces and other characters
        // stay inside their pair.
        var first = true
        for (nvp in params) {
            if (first) {
                first = false
            } else {
                append("&")
            }
            append(URLEncoder.encode(nvp.getName(), "UTF-8")).append("=").append(URLEncoder.encode(nvp.getValue(), "UTF-8"))
        }
        DebugFlags.log("NetworkAPIUtility", "query:$this")
    }

    /**
     * Returns the reply body, or null when any exception occurs. The status goes to
     * ApiUrls.INSTANCE.responseCode: the real code on success, 504 on a socket timeout and 500 on
     * any other exception, so that field is how callers tell the cases apart.
     */
    @JvmStatic
    fun getResponseForUrlWithData(urlString: String, data: String?): String? {
        DebugFlags.log("NetworkAPIUtility", "getResponseForUrlWithData urlString: $urlString")
        var response: String? = null
        var `is`: InputStream? = null
        var urlCon: HttpURLConnection? = null
        try {
            urlCon = getHttpURLConnection(urlString, true)
            urlCon.readTimeout = 60000
            // The verb is the third RequestMethods entry, so reordering that enum changes what is
            // sent here.
            urlCon.requestMethod = RequestMethods.values()[2].methodName
            urlCon.doInput = true
            urlCon.doOutput = true
            // A null data sends no body. Opening outputStream already connects, so the later
            // connect() does nothing new, and the writer can be closed before it.
            data?.let {
                val os = urlCon.outputStream
                val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8")
                )
                writer.write(it)
                writer.flush()
                writer.close()
                os.close()
            }
            urlCon.connect()
            val responseCode = urlCon.responseCode
            DebugFlags.log("NetworkAPIUtility", "responseCode: $responseCode")
            // Only 200 reads inputStream; every other status, including other 2xx codes, reads
            // errorStream.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                `is` = urlCon.inputStream
            } else {
                `is` = urlCon.errorStream
            }
            ApiUrls.INSTANCE.responseCode = responseCode
            response = readStreamAsString(`is`!!, urlString)
        } catch (e: SocketTimeoutException) {
            e.printStackTraceIfDebug()
            ApiUrls.INSTANCE.responseCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
            ApiUrls.INSTANCE.responseCode = HttpURLConnection.HTTP_INTERNAL_ERROR
        } finally {
            // The stream close and disconnect run on every path, including after exceptions, and a
            // failing close is only logged.
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTraceIfDebug()
                }
            }
            urlCon?.disconnect()
        }
        DebugFlags.log("NetworkAPIUtility", "getResponseForUrlWithData response: $response")
        return response
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab"; available() only sizes the
     * builder. The reader uses the default charset. An IOException while reading is logged and the
     * text read so far is returned, and closing the reader also closes iStream.
     */
    @JvmStatic
    @Throws(IOException::class, UnsupportedEncodingException::class)
    fun readStreamAsString(iStream: InputStream, urlString: String): String {
        val buffer = StringBuilder(iStream.available())
        var reader: BufferedReader? = null
        var `val`: String?
        try {
            reader = BufferedReader(InputStreamReader(iStream))
            `val` = reader.readLine()
            while (`val` != null) {
                buffer.append(`val`)
                `val` = reader.readLine()
            }
        } catch (e: IOException) {
            e.printStackTraceIfDebug()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTraceIfDebug()
            }
        }
        val res = buffer.toString()
        // When the start-up debug flag was on, LogResponseTask runs on an io scheduler thread so
        // the return is not delayed, and its result is discarded.
        if (debugEnabled) {
            Observable.fromCallable(LogResponseTask(res, urlString))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
        }
        return res
    }

}
