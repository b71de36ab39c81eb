/*
 * Gathers the viewer's sign-in helpers in one singleton: every method that touches g.b first fills
 * it from h.f.a(context) when it is null, then calls it for the current user, tokens, login state
 * or logout checks. Callback-style calls on g.b become suspend functions through suspendCoroutine,
 * with the continuation handed to a callback object. After a successful token fetch, saveUserData
 * and then syncDclData run, storing the authentication flag, the profile picture and the
 * data-center values through ViewerSessionManager and EncryptionUtil. Login events go out through
 * loginEvents, and a handler registered when the object is first initialized turns the SSO ones
 * into analytics events.
 */
package com.zoho.showtime.viewer.util.api

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import androidx.annotation.Keep
import com.zoho.showtime.viewer.util.api.ApiUrls.INSTANCE as ApiUrls
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.accounts.zohoaccounts.j
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AccountsConfig
import unnamed.AppGlobals
import unnamed.AuthErrorCode
import unnamed.AuthToken
import unnamed.CheckLogoutCallback
import unnamed.DclData
import unnamed.DebugFlags
import unnamed.EncryptionPrefStore
import unnamed.EncryptionUtil
import unnamed.LiveEvent
import unnamed.NetworkAPIUtility
import unnamed.TokenCallback
import unnamed.ViewerSessionManager
import unnamed.WmsTokenCallback
import unnamed.printStackTraceIfDebug

object OAuthLoginUtil {

    @Keep
    const val VIEWER_OAUTH_SCOPES = "ZohoShowtime.AllShowTimeAPIs.ALL"

    /**
     * Exposes the object itself as a static field, so Java callers can write
     * OAuthLoginUtil.instance.
     */
    @JvmField
    val instance = this

    /**
     * A plain shared flag with no synchronization. loginRequired reads and writes this same field,
     * so the two names always hold the same value.
     */
    @JvmField
    var isRefreshing: Boolean = false

    /**
     * Whether the session being joined asks for a login (set by each session-settings refresh): the
     * flag that the requests' headers, the push login and the user id read as isRefreshing, and
     * that the join screen clears ("LoginRequired set to false").
     */
    var loginRequired: Boolean
        get() = isRefreshing
        set(value) {
            isRefreshing = value
        }

    /**
     * Each constant is one shared instance, so payload and error set for one emission stay on the
     * constant until the next emission overwrites them. Read them together with the event they
     * arrive with.
     */
    enum class LoginEvent {
        SSO_LOGIN_SUCCESS, SSO_LOGIN_FAILURE,
        SSO_LOGOUT_SUCCESS, SSO_LOGOUT_FAILURE,
        LOGIN_INITIATED,
        CLIENT_LOGIN_SUCCESS, CLIENT_LOGIN_FAILURE,
        CLIENT_LOGOUT_SUCCESS, CLIENT_LOGOUT_FAILURE;

        var payload: Any? = null
        var error: Exception? = null
    }

    @JvmField
    val loginEvents = LiveEvent<LoginEvent>()

    // Reports SSO login/logout events to analytics
    private object SsoAnalyticsHandler : Function1<LoginEvent?, Unit> {
        // Null events are ignored. SSO_LOGIN_FAILURE is tracked only when its payload is an
        // AuthErrorCode, with user_cancelled split from every other code. Events outside the four
        // SSO cases fall to the else branch and are not tracked.
        override fun invoke(event: LoginEvent?) {
            if (event == null) {
                return
            }

            when (event) {
                LoginEvent.SSO_LOGIN_SUCCESS -> {
                    AppGlobals.analytics.trackEvent("Viewer-SSOLoginSuccess")
                }
                LoginEvent.SSO_LOGIN_FAILURE -> {
                    val payload = event.payload
                    if (payload is AuthErrorCode) {
                        // Each failure map has one entry, keyed by the code's string form, whose
                        // value is the error message, or an empty string when error is null.
                        when (payload) {
                            AuthErrorCode.user_cancelled -> {
                                AppGlobals.analytics.trackEvent(
                                    "Viewer-SSOLoginCanceled",
                                    mapOf(payload.toString() to (event.error?.message ?: ""))
                                )
                            }
                            else -> {
                                AppGlobals.analytics.trackEvent(
                                    "Viewer-SSOLoginFailed",
                                    mapOf(payload.toString() to (event.error?.message ?: ""))
                                )
                            }
                        }
                    }
                }
                LoginEvent.SSO_LOGOUT_SUCCESS -> {
                    AppGlobals.analytics.trackEvent("Viewer-SSOLogoutSuccess")
                }
                LoginEvent.SSO_LOGOUT_FAILURE -> {
                    // Recorded under the login-failure event: AnalyticsEventMap registers no
                    // logout-failure event, and an event without ids is not recorded.
                    AppGlobals.analytics.trackEvent("Viewer-SSOLoginFailed")
                }
                else -> {}
            }
        }
    }

    /**
     * Runs once, when the object is first touched, so SsoAnalyticsHandler is added to loginEvents
     * a single time.
     */
    init {
        loginEvents.addObserver(SsoAnalyticsHandler)
    }

    /**
     * Being a fun interface lets callers pass a lambda for onTokenResult. The token it receives
     * may be null.
     */
    fun interface TokenResultCallback {
        fun onTokenResult(token: AuthToken?)
    }

    @JvmStatic
    fun syncDclData(context: Context?) {
        // Starts from the selected domain, isPfx "false" and an empty location. These defaults are
        // what gets saved when there is no user, no DclData, or any step throws.
        var appBaseDomain = ViewerSessionManager.INSTANCE.domainSelected.toString()
        var isPfx = "false"
        var location = ""
        try {
            // Create the SDK instance on first use
            if (g.b == null) {
                // context!! throws when context is null while g.b is still unset. The outer catch
                // then leaves the defaults in place.
                g.b = h.f.a(context!!)
            }
            val user = g.b!!.e()
            val wmsDcl: DclData? = if (user != null) {
                try {
                    // A failing lookup gives null instead of aborting, so the defaults survive.
                    DclData.fromLocation(AccountsConfig.instance.dclInfo, user.p)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (DebugFlags.debugEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${javaClass.simpleName}:${System.identityHashCode(this@OAuthLoginUtil)}",
                        "saveDclData :: $wmsDcl"
                    )
                } catch (e: Exception) {
                }
            }
            wmsDcl?.let {
                if (DebugFlags.debugEnabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${javaClass.simpleName}:${System.identityHashCode(this@OAuthLoginUtil)}",
                            "DclData :: baseDomain = ${it.baseDomain}, isPfx = ${it.isPfx}, location = ${it.location}"
                        )
                    } catch (e: Exception) {
                    }
                }
                // Blank values don't override the defaults: a DclData with baseDomain "" keeps the
                // selected domain. isPfx, in contrast, is always taken from the DclData, as "true"
                // or "false".
                appBaseDomain = it.baseDomain?.takeIf(String::isNotBlank) ?: appBaseDomain
                isPfx = it.isPfx.toString()
                location = it.location?.takeIf(String::isNotBlank) ?: location
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        } finally {
            // Runs on every path, exceptions included, so all four values are written on each
            // call. The base domain goes to both the logged-in slot and the general slot.
            ViewerSessionManager.INSTANCE.saveLoggedInDclBd(context, appBaseDomain)
            ViewerSessionManager.INSTANCE.saveDclBd(context, appBaseDomain)
            ViewerSessionManager.INSTANCE.saveIsPfx(context, isPfx)
            ViewerSessionManager.INSTANCE.saveDclPfx(context, location)
        }
    }

    @JvmStatic
    fun isChinaDataCenter(context: Context): Boolean {
        // Returns true when g.b!!.e()?.p equals "cn". A null user or a null p falls through to
        // isChinaLocale, and any exception gives false.
        try {
            if (g.b == null) {
                g.b = h.f.a(context)
            }
            val loc = g.b!!.e()?.p
            if (loc?.equals("cn") == true) {
                return true
            }
            return isChinaLocale()
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
            return false
        }
    }

    /**
     * Switches to Dispatchers.Main before g.b!!.c is called, so the callback is registered from
     * the main thread.
     */
    internal suspend fun enhanceTokenIfNeeded(): Result<Unit> =
        withContext(Dispatchers.Main) {
            suspendCoroutine<Result<Unit>> { cont ->
                val context = AppGlobals.appContext
                if (g.b == null) {
                    g.b = h.f.a(context)
                }
                g.b!!.c(
                    object : TokenCallback() {
                        // saveUserData gets g.b!!.e() first, then syncDclData reads the user again
                        // itself. Only after both finish does the coroutine resume.
                        override fun onTokenFetchComplete(token: AuthToken) {
                            if (DebugFlags.debugEnabled) {
                                try {
                                    AppGlobals.analytics.logInfo(
                                        "${this@OAuthLoginUtil.javaClass.simpleName}:${System.identityHashCode(this@OAuthLoginUtil)}",
                                        "enhanceToken :: onTokenFetchComplete :: $token"
                                    )
                                } catch (e: Exception) {
                                }
                            }

                            val appContext = AppGlobals.appContext
                            if (g.b == null) {
                                g.b = h.f.a(appContext)
                            }
                            saveUserData(g.b!!.e())
                            syncDclData(AppGlobals.appContext)

                            cont.resume(Result.success(Unit))
                        }

                        override fun onTokenFetchFailed(errorCode: AuthErrorCode) {
                            if (DebugFlags.debugEnabled) {
                                try {
                                    AppGlobals.analytics.logInfo(
                                        "${this@OAuthLoginUtil.javaClass.simpleName}:${System.identityHashCode(this@OAuthLoginUtil)}",
                                        "enhanceToken :: onTokenFetchFailed :: ${errorCode.message}, code = ${errorCode.name}"
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            // A failed fetch is only logged and also resumes with
                            // Result.success(Unit), so callers get the same result either way.
                            cont.resume(Result.success(Unit))
                        }
                    }
                )
            }
        }

    /**
     * Suspends until the continuation given to WmsTokenCallback is resumed with an AuthToken?. A
     * null token gives null.
     */
    suspend fun getOauthTokenForWms(): String? {
        return suspendCoroutine<AuthToken?> { cont ->
            val context = AppGlobals.appContext
            if (g.b == null) {
                g.b = h.f.a(context)
            }
            g.b!!.k(WmsTokenCallback(cont))
        }?.token
    }

    /** Signs the user out of the accounts SDK and waits for the outcome (true once signed out). */
    suspend fun logoutAndWait(context: Context): Boolean = coroutineScope {
        with(LogoutAndWaitCoroutine(context)) { invoke() }
    }

    /**
     * Falls back to an empty string when g.b!!.e() returns null.
     */
    fun getUserEmail(): String {
        val context = AppGlobals.appContext
        if (g.b == null) {
            g.b = h.f.a(context)
        }
        val user = g.b!!.e()
        return user?.o ?: ""
    }

    fun isLoggedIn(): Boolean {
        val context = AppGlobals.appContext
        if (g.b == null) {
            g.b = h.f.a(context)
        }
        // The value from g.b!!.q() is returned unchanged; the debug log is only a side effect.
        val loggedIn = g.b!!.q()
        if (DebugFlags.debugEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "${javaClass.simpleName}:${System.identityHashCode(this@OAuthLoginUtil)}",
                    "IAMOAuth2SDK loggedIn :: $loggedIn"
                )
            } catch (e: Exception) {
            }
        }

        return loggedIn
    }

    suspend fun isOAuthRequiresLogout(): Boolean {
        val appContext = AppGlobals.appContext

        // Offline, or with no user from g.b!!.e(), the check is skipped and false is returned.
        // Only an online, signed-in user reaches the callback below.
        if (!ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            return false
        }

        if (g.b == null) {
            g.b = h.f.a(appContext)
        }
        val loggedInUser = g.b!!.e()

        if (loggedInUser == null) {
            return false
        }

        val isSessionLoggedOut = try {
            // The continuation goes to CheckLogoutCallback together with the user, and the Boolean
            // it is resumed with becomes the result.
            suspendCoroutine<Boolean> { cont ->
                val wrapped = cont
                if (g.b == null) {
                    g.b = h.f.a(appContext)
                }
                g.b!!.b(loggedInUser, CheckLogoutCallback(wrapped))
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
            // On failure, treat the session as requiring logout
            true
        }

        if (g.b == null) {
            g.b = h.f.a(appContext)
        }
        val isUserSignedIn = g.b!!.q()

        if (DebugFlags.debugEnabled) {
            try {
                AppGlobals.analytics.logError(
                    "${OAuthLoginUtil::class.java.simpleName}:${System.identityHashCode(this)}",
                    "checkAndLogout : $isSessionLoggedOut, isUserSignedIn = $isUserSignedIn"
                )
            } catch (e: Exception) {
            }
        }
        return isSessionLoggedOut
    }

    fun isChinaLocale(): Boolean {
        // TimeZone.displayName is localized to the default locale, so this English name only
        // matches when the device language shows it in that form.
        if ("China Standard Time" == TimeZone.getDefault().displayName) return true

        val configuration: Configuration = AppGlobals.appContext.resources.configuration
        // Before API 24 only the single deprecated locale field exists; from N on, the first entry
        // of the locale list is used.
        val currentLocale: Locale = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            configuration.locale
        } else {
            configuration.locales[0]
        }

        // Only country CN or TW matches here. The language test below matches any locale with
        // language zh, because CHINA and TAIWAN share it. For example, zh_HK fails this check and
        // returns true there.
        if (currentLocale.country == Locale.CHINA.country ||
            currentLocale.country == Locale.TAIWAN.country
        ) return true

        if (currentLocale.language == Locale.CHINA.language ||
            currentLocale.language == Locale.TAIWAN.language
        ) return true

        return false
    }

    fun saveUserProfilePic(zuid: String) {
        // The zuid is substituted into the URL template from getProfilePicUrl(true) with
        // String.format.
        val url = String.format(ApiUrls.getProfilePicUrl(true), zuid)
        DebugFlags.log("ApiUrls", "VmUserPicurl :$url")
        var bitmap: Bitmap? = null
        var inputStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val followRedirect = true
            // HttpURLConnection.setFollowRedirects is static and applies to connections created
            // later in the process. The instance setting on the next line covers this connection.
            urlConnection = NetworkAPIUtility.getHttpURLConnectionWithProperties(url, followRedirect, false) { it }
            HttpURLConnection.setFollowRedirects(followRedirect)
            urlConnection.setInstanceFollowRedirects(followRedirect)
            urlConnection.requestMethod = "GET"
            urlConnection.doInput = true
            urlConnection.connect()

            urlConnection.headerFields
            // The response code is kept on ApiUrls for other readers. The catches below record 504
            // for a timeout and 500 for any other exception.
            ApiUrls.responseCode = urlConnection.responseCode
            DebugFlags.log("NetworkAPIUtility", "Res code :" + ApiUrls.responseCode)
            inputStream = urlConnection.inputStream
            // decodeStream returns null for a body that is not a decodable image, which leads to
            // the delete branch below.
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: SocketTimeoutException) {
            e.printStackTraceIfDebug()
            ApiUrls.responseCode = 504
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
            ApiUrls.responseCode = 500
        } finally {
            try {
                urlConnection?.disconnect()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTraceIfDebug()
                DebugFlags.logError("NetworkAPIUtility", e.message)
            }
        }
        // The decoded image is re-encoded as PNG, turned into Base64 text and saved encrypted
        // under userProfilePic. removeFromCache is then called for the same key.
        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            // Base64.DEFAULT wraps the output with line breaks.
            val userProfilePic = Base64.encodeToString(byteArray, Base64.DEFAULT)
            DebugFlags.log(EncryptionPrefStore.TAG, "USER_PROFILE_PIC: " + userProfilePic.length + " saved :" + EncryptionUtil.saveEncryptedPref("userProfilePic", userProfilePic))
            EncryptionPrefStore.INSTANCE.removeFromCache("userProfilePic")
        } else {
            // With no bitmap, whether from a failed request or an undecodable body,
            // deleteEncryptionData runs for the userProfilePic key.
            EncryptionPrefStore.INSTANCE.deleteEncryptionData("userProfilePic")
        }
    }

    fun saveUserData(userData: j?) {
        if (DebugFlags.debugEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "${javaClass.simpleName}:${System.identityHashCode(this@OAuthLoginUtil)}",
                    "saveUserData :: $userData"
                )
            } catch (e: Exception) {
            }
        }
        // Marks authentication valid even when userData is null; only a non-null user triggers the
        // profile-picture download.
        ViewerSessionManager.INSTANCE.setAuthenticationValid(true)
        userData?.let {
            try {
                // saveUserProfilePic does its network request in-line on the calling thread. Any
                // exception it lets through is caught here and only printed.
                saveUserProfilePic(it.zuid)
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
            }
        }
    }
}
