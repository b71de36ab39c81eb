/*
 * Manages client-portal sign-in through one process-wide accounts client. initialize stores the
 * portal id, builds the accounts base URL from a data center and copies the app's client
 * configuration into the client. isLoggedIn, presentLogin and signOut re-run that setup with the
 * selected domain before calling the client. presentLogin and signOut turn the client's callbacks
 * into suspend functions through listener objects that resume a continuation. After login,
 * saveUserInfo caches the fetched user and stores a login record, and removeClientLoginData
 * re-saves stripped copies of the registered sessions that required portal login.
 */
package unnamed

import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import com.zoho.showtime.viewer.model.registration.Portal
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.model.userinfo.UserInfo
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine
import com.zoho.accounts.clientframework.d as AccountsClient
import unnamed.AppGlobals as ShowTimeViewer
import unnamed.DebugFlags.log as d
import unnamed.DebugFlags.logError as logErrorForCrashes
import unnamed.QuestionDatabase as RegisteredSessionsManager

/**
 * Handles client portal authorization through the accounts client framework.
 */

object ClientPortalAuth {
    /**
     * Cached user for the current portal, set by saveUserInfo and cleared when initialize switches
     * to a different portal id or when logout succeeds.
     */
    var userInfo: UserInfo? = null
    @JvmField
    var loggedIn = false

    // Portal id the accounts client is currently initialized with
    var portalId: String? = null

    // The session's portal-login flag under the names the push connection reads
    val isClientPortalLogin get() = loggedIn
    val isLoggedIn get() = loggedIn

    /** Whether the user is signed in to the portal the client was last initialized with. */
    suspend fun getLoginState() = portalId?.let { isLoggedIn(it) } ?: false

    // Accounts server base URL, built in initialize()
    private var baseUrl: String? = null

    /**
     * Creates the shared client on first use and returns the same instance afterwards;
     * presentLogin and signOut repeat this null check inline instead of calling here.
     */
    fun getClientAuth(): AccountsClient {
        val context = ShowTimeViewer.appContext
        if (AccountsClient.instance == null) {
            AccountsClient.instance = com.zoho.accounts.clientframework.d.H0(context)
        }
        return AccountsClient.instance
    }

    /**
     * Fetches on the main dispatcher without re-dispatching if already on it, and gives null when
     * the fetch result is null; it neither checks login nor re-initializes the client.
     */
    suspend fun getToken(portalId: String): String? {
        return withContext(Dispatchers.Main.immediate) { getClientAuth().fetchToken(portalId) }?.token
    }

    /**
     * Gives null when no portal has been initialized or the user is not signed in; the isLoggedIn
     * check also re-initializes the client for this portal before the token is fetched.
     */
    suspend fun getTokenIfLoggedIn(): String? {
        val portalId = portalId ?: return null
        if (!isLoggedIn(portalId)) return null
        return getToken(portalId)
    }

    private fun resetUserInfo() {
        userInfo = null
    }

    fun initialize(portalId: String, domain: ApiUrls.DataCenter) {
        // User info is dropped only when a different portal id replaces a non-null one:
        // initialize("A") then initialize("B") clears it, while a first call or a repeated
        // initialize("A") keeps it.
        if (ClientPortalAuth.portalId != null && ClientPortalAuth.portalId != portalId) {
            // If portal id changed, reset user info
            resetUserInfo()
            logInfo("init called with $portalId which differs from ${ClientPortalAuth.portalId}, resetting userInfo..")
        }
        ClientPortalAuth.portalId = portalId

        // A network type of 2 picks the first prefix, and any other value picks the second.
        val locationId = if (NetworkUtil.getNetworkType() == 2) "zohoportal" else "localzohoportal"
        // Every occurrence of the literal in the data-center domain is swapped for the chosen
        // prefix, and the result follows "accounts." as the authority of an https URL.
        val domainString = domain.domainDclBd.replace("zoho", locationId)
        baseUrl = Uri.Builder()
                .scheme("https")
                .authority("accounts.$domainString")
                .build()
                .toString()

        // Runs after portalId and baseUrl are stored, so a call that throws here still leaves both
        // updated.
        val config = ShowTimeViewer.clientPortalConfiguration
                ?: throw IllegalStateException("Session requires client portal login, but clientPortalConfiguration is not provided. Provide it via RemoteSessionViewer.init or ShowTimeViewer.init")

        logDebug("init() called with: portalId = [$portalId], domain = [$domain], config = [$config], baseUrl: [$baseUrl]")

        // The base URL and redirect URI go onto the client instance, and the client id, portal id
        // and scopes go onto the object in its static field.
        val clientAuth = getClientAuth() as com.zoho.accounts.clientframework.d
        clientAuth.u = baseUrl
        clientAuth.v = config.redirectUri
        val sharedClient = com.zoho.accounts.clientframework.d.w
        sharedClient.r = config.clientId.onComplete()
        sharedClient.s = portalId
        sharedClient.t = config.scopes
    }


    /**
     * Runs on the IO dispatcher and re-initializes with the currently selected domain first, which
     * can also clear userInfo if the portal differs.
     */
    suspend fun isLoggedIn(portalId: String) = withContext(Dispatchers.IO) {
        initFromSelectedDomain(portalId)

        return@withContext getClientAuth().s0(portalId).also {
            ClientPortalAuth.logDebug("isLoggedIn() called with: portalId = [$portalId], result: $it")
        }
    }

    suspend fun presentLogin(portalId: String): Result<Unit> {
        logDebug("presentLogin() called with: portalId = [$portalId]")
        initFromSelectedDomain(portalId)

        // This check re-initializes once more, and an existing sign-in returns success without
        // showing any login screen.
        if (isLoggedIn(portalId)) {
            ShowTimeViewer.analytics.trackEvent("ClientPortalAuth-AlreadySignedIn", null)
            return Result.success(Unit)
        }

        return withContext(Dispatchers.Main.immediate) {

            // Suspends on the main thread until PortalAuthListener resumes the continuation, and
            // runCatching turns anything thrown while waiting into a failed Result.
            runCatching { awaitEmitter<Unit> { cont ->
                val loginListener = PortalAuthListener(cont)
                val context = ShowTimeViewer.appContext
                if (AccountsClient.instance == null) {
                    AccountsClient.instance = com.zoho.accounts.clientframework.d.H0(context)
                }
                val clientAuth = AccountsClient.instance
                val parameters = mapOf(
                        "hideidp" to "true",
                        "hidezoho" to "true",
                        "hidetitle" to "true",
                        "servicename" to "TrainerCentral"
                )
                clientAuth.L0(ShowTimeViewer.appContext, loginListener, parameters)
            } }

        }
    }

    /**
     * Reads this portal's registered sessions, keeps those that require client login, strips their
     * member, audience, payment and answer data, and saves each one back before passing its
     * session id to the session-user DAO.
     */
    suspend fun removeClientLoginData(portalId: String) {
        ViewerDataBase.getInstance().getClientLoginDataDao().loadItem(portalId)

        withContext(Dispatchers.IO) {
            RegisteredSessionsManager.getInstance()

            val registeredSessions = ArrayList<SessionDetailsResponse>()

            var registeredSessionsCursor: Cursor? = null
            try {
                val database = ViewerSessionManager.INSTANCE.getWritableDatabase()
                // The portal id is bound as a parameter and matched against the zaid column.
                val talkDetailsSql = "SELECT _id, sessionId, talkId, sessionType, scheduled_start_time, scheduled_end_time, session_details_json FROM registered_sessions WHERE zaid == ?"
                d("m27", "getRegisteredSessions talkDetailsSql :: $talkDetailsSql", true)
                registeredSessionsCursor = database.rawQuery(talkDetailsSql, arrayOf(portalId))

                if (registeredSessionsCursor != null) {
                    while (registeredSessionsCursor.moveToNext()) {
                        val registrationResponse = registeredSessionsCursor.getString(registeredSessionsCursor.getColumnIndex("session_details_json"))

                        val sessionIdLoc = registeredSessionsCursor.getString(registeredSessionsCursor.getColumnIndex("sessionId"))
                        val talkIdLoc = registeredSessionsCursor.getString(registeredSessionsCursor.getColumnIndex("talkId"))
                        d("m27", "getRegisteredSessions sessionId: $sessionIdLoc, talkId: $talkIdLoc")

                        // Rows whose stored JSON does not parse to a response are skipped.
                        val sessionDetailsResponse = ApiUrls.parseResponse(registrationResponse, SessionDetailsResponse::class.java)
                        if (sessionDetailsResponse != null) {
                            sessionDetailsResponse.selectedTalkId = talkIdLoc
                            sessionDetailsResponse.registrationResponse = registrationResponse
                            registeredSessions.add(sessionDetailsResponse)
                        }
                    }
                }
                d("m27", "talkDetailsResponseList :: $registeredSessions", true)
            } catch (sqlex: SQLException) {
                logErrorForCrashes("Error in retrieving talkDetailsResponseList from db" + sqlex.message)
            } finally {
                registeredSessionsCursor?.close()
            }

            // Sessions with no settings or a null flag are excluded, because only an exact true
            // passes.
            val enablePortalLoginSessions = registeredSessions.filter {
                it.sessionSettings?.enableClientLogin == true
            }

            enablePortalLoginSessions.forEach { sessionDetailsResponse ->
                sessionDetailsResponse.apply {
                    sessionMembers = null
                    guestAudienceId = null
                    ticketPayments = null
                    audience = null
                    fieldAnswers = null
                }
                val talk = sessionDetailsResponse.talk
                ViewerSessionManager.INSTANCE.saveRegisteredTalk(sessionDetailsResponse, talk?.talkId)
                // Each kept session must carry a session with a session id, or these non-null
                // assertions throw.
                val sessionId = sessionDetailsResponse.session!!.sessionId
                ViewerDataBase.getInstance().getSessionUserDao().decodeTaggedSuspending(sessionId!!)
            }
        }
    }

    /**
     * On success it saves the user's names, caches the user and inserts a login record. On failure
     * it logs, tracks the error and signs out before returning the failed Result.
     */
    suspend fun saveUserInfo(portal: Portal, clientToken: String): Result<UserInfo> {
        val result = try {
            val networkApi = RetrofitClientProvider.getEndPointService()
            Result.success(networkApi.getUserInfo())
        } catch (e: Exception) {
            // Rethrows cancellation so that coroutine cancellation is not turned into a failed
            // Result.
            if (e is CancellationException) throw e
            Result.failure(e)
        }.map { it.userInfo }

        if (result.isSuccess) {
            val info = result.getOrThrow()
            logDebug("saveUserInfo: saved :" + info)
            ViewerSessionManager.INSTANCE.saveUserName(info.firstName)
            ViewerSessionManager.INSTANCE.saveUserLastName(info.lastName)
            userInfo = info
            // The logo URL is stored only when the portal reports a logo and the URL is not blank;
            // otherwise it is null.
            val orgLogoUrl = if (portal.isLogoExistsParsed) portal.orgLogoUrl?.takeIf { it.isNotBlankText() } else null
            ViewerDataBase.getInstance().getClientLoginDataDao().insert(
                ClientLoginData(clientToken, orgLogoUrl, portal.orgName, info.userEmail, ViewerSessionManager.INSTANCE.domainSelected.domainDclBd)
            )
            return result
        }

        // The result is not a success here, so it holds an exception and the assertion cannot
        // throw.
        val error = result.exceptionOrNull()!!
        error.logException()
        val errorMessage = error.getErrorMessage() ?: error.message
        // Falls back from the extracted error message to the exception message and then to an
        // empty string.
        ShowTimeViewer.analytics.trackEvent("ClientPortalAuth-FetchUserInfoFailed", mapOf("errorMessage" to (errorMessage ?: "")))
        signOut(clientToken)
        return result
    }

    private fun initFromSelectedDomain(portalId: String) {
        initialize(portalId, ViewerSessionManager.INSTANCE.domainSelected)
    }

    /** Signs out of the portal after the push connection refused its token (see signOut). */
    suspend fun signOut2(portalId: String) = signOut(portalId)

    /**
     * When signed in, it calls logout on the main thread and suspends until SignOutCallback
     * resumes with true or false. Otherwise it only clears the stored data and reports true.
     */
    suspend fun signOut(portalId: String): Boolean {
        logDebug("signOut() called with: portalId = [$portalId]")
        initFromSelectedDomain(portalId)
        return if (isLoggedIn(portalId)) {
            withContext(Dispatchers.Main.immediate) {
                suspendCoroutine<Boolean> { cont ->
                    val context = ShowTimeViewer.appContext
                    if (AccountsClient.instance == null) {
                        AccountsClient.instance = com.zoho.accounts.clientframework.d.H0(context)
                    }
                    AccountsClient.instance.apply {
                        val logoutCallback: SignOutListener = SignOutCallback(cont)
                        logout(portalId, logoutCallback)
                    }
                }.also {
                    // Stored login data is removed only after a successful logout, and a failed
                    // logout leaves it in place.
                    if (it) removeClientLoginData(portalId)
                }
            }
        } else {
            removeClientLoginData(portalId)
            true
        }
    }

    // Debug and info lines under this object's name and identity, as PortalAuthListener writes them
    fun logDebug(message: String) {
        // The tag combines the class name with its identity hash, and nothing is written unless
        // logging is enabled.
        if (DebugFlags.loggingEnabled) ShowTimeViewer.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", message)
    }

    fun logInfo(message: String) {
        if (DebugFlags.loggingEnabled) ShowTimeViewer.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", message)
    }
}

private fun Throwable.logException() = CommonUtils.logException(this)
