/*
 * Keeps one push connection for the viewer and the audience state that arrives over it. All shared
 * state sits in the companion: the two listener lists and their count, three audience stores, the
 * closing, loggingIn and forceClosed flags, and a lazily created instance. connect picks one of
 * three credential paths (OAuth token, client portal token or anonymous id). Each path builds a
 * config and hands it to connectPex, which resets system properties, attaches handlers to the
 * WebSocketManager session and then connects. Closing clears the session and drops the instance,
 * and notifyPexDisconnected passes the new state to both listener kinds and PexStateStore. A close
 * with forceClosed set makes every later connectPex return false until restartPex or
 * setForceClosed clears the flag.
 */
package unnamed

import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.model.pex.Data
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse
import com.zoho.showtime.viewer.model.question.AudienceQuestion
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

/**
 * The constructor is private, so getInstance is the only way to make one. Every instance reads and
 * writes the companion's state, so a new instance made after a close sees the same listeners and
 * audiences.
 */
class PexManager private constructor() {

    companion object {

        /**
         * getInstance fills this lazily, and the close handlers set it back to null, so the first
         * getInstance after a close returns a new object.
         */
        @JvmField
        var instance: PexManager? = null
        /**
         * Holds -1 until updateListenerCount first runs, then the sum of both list sizes; for
         * example, two message listeners and one talk listener give 3.
         */
        val listenerCount: MutableStateFlow<Int> = MutableStateFlow(-1)
        /**
         * addPexChangeMsgListener puts the newest listener first, and notifyPexDisconnected walks
         * the list in that order.
         */
        @JvmField val pexChangeMsgListeners: ArrayList<PexChangeMsgListener> = arrayListOf()
        /**
         * Changing this list does not update listenerCount on its own; updateListenerCount has to
         * be called afterwards.
         */
        @JvmField val talkListeners: ArrayList<PexTalkListener> = arrayListOf()

        /**
         * Keyed by audienceInfoId; getAudience reads from here.
         */
        val audiencesById: ConcurrentHashMap<Long, Audience> = ConcurrentHashMap()
        /**
         * Keyed by audienceInfoId; addAudience calls the matching entry after each update.
         */
        val audienceCallbacks: HashMap<Long, AudienceListener> = hashMapOf()
        /**
         * Keyed by the audience's id rather than its audienceInfoId. Every update assigns a whole
         * new map, because a StateFlow emits only when the new value differs from the old one.
         */
        val audienceMap: MutableStateFlow<Map<Long?, Audience>> = MutableStateFlow(mapOf<Long?, Audience>())

        /**
         * While this is true, handleClosePex does nothing; notifyPexDisconnected sets it back to
         * false when the connection is cancelled.
         */
        @JvmField
        var closing: Boolean = false
        /**
         * Cleared at the start of every connect and again when notifyPexDisconnected cancels the
         * connection.
         */
        @JvmField
        var loggingIn: Boolean = false
        /**
         * While true, connectPex returns false without connecting; handleClosePex sets it from its
         * argument.
         */
        @JvmField
        var forceClosed: Boolean = false

        /** True while the viewer's push socket is open (its session is keyed by the anonymous user id). */
        val connected: Boolean
            @JvmStatic get() = WebSocketManager.isConnected(ViewerSessionManager.INSTANCE.anonymousUserId)
        /**
         * Reports the same socket check as connected; no separate login state is kept.
         */
        val isLoggedIn: Boolean get() = connected

        /** The talk's audiences by their id as text, as the push keeps them. */
        val audiencesFlow: kotlinx.coroutines.flow.Flow<Map<String, Audience>>
            get() = kotlinx.coroutines.flow.flow { audienceMap.collect { emit(it.mapKeys { entry -> entry.key.toString() }) } }
        val isLoggingIn: Boolean get() = loggingIn

        @JvmStatic
        fun getInstance(): PexManager {
            // Creates the instance on the first call, or on the first call after a close has
            // cleared it.
            if (instance == null) {
                instance = PexManager()
            }
            return instance!!
        }

        fun updateListenerCount() {
            listenerCount.value = pexChangeMsgListeners.size + talkListeners.size
        }

        fun addPexChangeMsgListener(listener: PexChangeMsgListener) {
            pexChangeMsgListeners.run {
                // The first listener is appended. Each later one goes to the front unless it is
                // already present, so adding A, then B, then C gives [C, B, A], and adding B again
                // changes nothing.
                if (size == 0) {
                    add(listener)
                }
                else if (!contains(listener)) {
                    add(0, listener)
                }
            }
            updateListenerCount()
        }

        /**
         * Returns the live shared list rather than a copy. The logging sits in try/catch so a
         * logging failure can never stop the list from being returned.
         */
        fun getTalkListeners(): ArrayList<PexTalkListener> {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose("${javaClass.simpleName}:${System.identityHashCode(this)}", "sPexChangeMsgListeners :: $talkListeners")
                } catch (e: Exception) {
                }
            }
            return talkListeners
        }

        fun getPexChangeMsgListeners(): ArrayList<PexChangeMsgListener> {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose("${javaClass.simpleName}:${System.identityHashCode(this)}", "pexChangeMsgListeners :: $pexChangeMsgListeners")
                } catch (e: Exception) {
                }
            }
            return pexChangeMsgListeners
        }

        /**
         * Does nothing for null. Otherwise it writes the audience to all three stores and fires
         * the callback registered for it.
         */
        fun addAudience(audience: Audience?) {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "addAudience() called with: audience = [$audience]")
                } catch (e: Exception) {
                }
            }
            if (audience != null) {
                var audienceInfo: Audience? = null
                // Only the first audience in the talk details is checked; if its audienceInfoId
                // matches, its status is overwritten so the talk details agree with the pushed
                // value.
                val audiencePresenterInfo = TalkDetails.audiencePresenterInfo
                if (audiencePresenterInfo != null) {
                    val audiences = audiencePresenterInfo.audiences
                    if (audiences != null) {
                        val firstAudience = audiences.firstOrNull()
                        if (firstAudience != null && firstAudience.audienceInfoId == audience.audienceInfoId) {
                            audienceInfo = firstAudience
                        }
                    }
                }

                audienceInfo?.status = audience.status

                // For example, an audience with audienceInfoId 7 and id 42 lands in audiencesById
                // under 7, in audienceMap under 42, and fires the callback stored under 7.
                audiencesById[audience.audienceInfoId] = audience
                audienceMap.value = audienceMap.value + (audience.id to audience.copy())
                audienceCallbacks[audience.audienceInfoId]?.onAudienceChanged(audience)
            }
        }

        fun handleClosePex(forceClose: Boolean): Boolean {
            // The flag is recorded before any check, so it changes even when nothing gets closed.
            forceClosed = forceClose
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "handleClosePex")
                } catch (e: Exception) {
                }
            }
            try {
                // Returns true only when an instance exists and no close is in progress; calling
                // it twice in a row gives true and then false, because the first call clears the
                // instance.
                if (PexManager.instance != null && !closing) {
                    if (DebugFlags.isEnabled) {
                        try {
                            AppGlobals.analytics.logWarn("${javaClass.simpleName}:${System.identityHashCode(this)}", "ZohoService disconnected")
                        } catch (e: Exception) {
                        }
                    }
                    disconnectZohoService()
                    PexManager.instance = null
                    return true
                }
            }
            catch (exception: Exception) {
                printStackTraceIfDebug(exception)
            }
            return false
        }

        /**
         * Unlike handleClosePex, this ignores the closing flag and leaves forceClosed as it is.
         */
        fun handleForceClosePex() {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "handleForceClosePex")
                } catch (e: Exception) {
                }
            }
            try {
                if (PexManager.instance != null) {
                    if (DebugFlags.isEnabled) {
                        try {
                            AppGlobals.analytics.logWarn("${javaClass.simpleName}:${System.identityHashCode(this)}", "ZohoService disconnected on force")
                        } catch (e: Exception) {
                        }
                    }
                    disconnectZohoService()
                }
            }
            catch (exception: Exception) {
                printStackTraceIfDebug(exception)
            }
            finally {
                // Runs in finally, so the instance is dropped even if disconnecting throws.
                PexManager.instance = null
            }
        }

        /**
         * Both steps use the anonymous user id as the session key: the session is cleared first,
         * then the socket is disconnected. It catches Error as well as Exception, so neither close
         * handler ever receives a throwable from here.
         */
        fun disconnectZohoService() {
            try {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", "WMSPEXAdapter.clearSid")
                    } catch (e: Exception) {
                    }
                }
                val anonymousUserId = ViewerSessionManager.INSTANCE.anonymousUserId
                WebSocketManager.clearSession(anonymousUserId)
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", "ZohoService.disconnect")
                    } catch (e: Exception) {
                    }
                }
                WebSocketManager.disconnect(anonymousUserId)
            }
            catch (exception: Exception) {
                printStackTraceIfDebug(exception)
            }
            catch (error: Error) {
                printStackTraceIfDebug(error)
            }
        }

        fun notifyPexDisconnected(isClosed: Boolean, isDisconnect: Boolean) {
            val PEX_DISCONNECTED_ON_FORCE: PexConnectionState = PexConnectionState.PEX_DISCONNECTED_ON_FORCE
            val PEX_DISCONNECTED: PexConnectionState = PexConnectionState.PEX_DISCONNECTED
            // The connection is cancelled only when both flags are true.
            val shouldCancelConnection = isDisconnect && isClosed
            val pexChangeMsgListeners = getPexChangeMsgListeners()
            for (pexChangeMsgListener in pexChangeMsgListeners) {
                pexChangeMsgListener.onConnectionState(
                   if (isClosed) 3 else 2,
                    shouldCancelConnection
                )
            }
            val talkListeners: List<PexTalkListener> = getTalkListeners()
            val state = if (isClosed) PEX_DISCONNECTED_ON_FORCE else PEX_DISCONNECTED
            for (talkListener in talkListeners) {
                talkListener.onStateChanged(state)
            }
            // tryEmit does not suspend, so this can run from non-suspending callers.
            PexStateStore.stateEvents.tryEmit(state)
            if (shouldCancelConnection) {
                // Only a cancelled connection resets these flags, which lets a later close or
                // connect start again.
                closing = false
                loggingIn = false
            }
        }

        /**
         * The companion under the name its Java callers give it.
         */
        @JvmField
        val controller: Companion = this

        /** The instance that holds the audiences, as the question list reads it. */
        fun getController(): PexManager = getInstance()

        /** Re-counts the listeners after the list changed; the foreground service follows the count. */
        fun refreshConnection() = updateListenerCount()

        /**
         * This and updateAudience both simply forward to addAudience.
         */
        fun setAudience(audience: Audience?) = addAudience(audience)

        fun updateAudience(audience: Audience?) = addAudience(audience)

        /**
         * Clearing this is what lets connectPex connect again after a forced close without going
         * through restartPex.
         */
        fun setForceClosed(forceClosed: Boolean) {
            this.forceClosed = forceClosed
        }

        /** Ends the connection (keeping no audience) when the session's data is cleared. */
        fun clear() {
            // Passing true leaves forceClosed set, so connecting is refused after a clear. The
            // audience stores are emptied whether or not the close succeeded.
            handleClosePex(true)
            audiencesById.clear()
            audienceCallbacks.clear()
            audienceMap.value = mapOf()
        }

        fun stopPex() {
            // Leaves forceClosed true, so later connect calls return false until the flag is
            // cleared.
            handleClosePex(true)
        }

        /** Closes the connection when the push service is to stop, e.g. after the data center changed. */
        fun setActive(active: Boolean) {
            // Closes with forceClosed false, so a later connect can still go ahead; passing true
            // does nothing.
            if (!active) {
                handleClosePex(false)
            }
        }

        fun getInstance2(): PexManager = getInstance()

        /**
         * Copy-on-write, so snapshot can be taken and iterated while others register or
         * unregister.
         */
        @JvmField val listeners: Listeners = Listeners()

        /** PollDataLoader's end: the listener count is taken again before the poll listeners hear. */
        @JvmStatic fun onPexClosed() = updateListenerCount()

        /** Closes the connection and connects again, e.g. to the servers of another data center. */
        suspend fun restartPex(forceClose: Boolean): Boolean {
            // forceClosed is cleared after the close so that connect is not refused. If the close
            // cleared the instance, getInstance builds a new one.
            handleClosePex(forceClose)
            forceClosed = false
            return getInstance().connect()
        }
    }

    /** Told by PollDataLoader, from a snapshot of [listeners], once new polls are loaded. */
    interface Listener {
        fun onPollsLoaded()
    }

    /**
     * snapshot copies the current entries into a plain list that later registrations do not
     * change.
     */
    class Listeners : java.util.concurrent.CopyOnWriteArrayList<Listener>() {
        fun snapshot(): ArrayList<Listener> = ArrayList(this)
    }

    /**
     * onConnectionState receives 3 or 2 together with the cancel flag from notifyPexDisconnected.
     */
    interface PexChangeMsgListener {
        fun onDataReceived(data: Data?)
        fun onMessageChanged(response: PEXMessageChangeResponse?, triggerType: MessageType)
        fun onConnectionState(status: Int, isClosed: Boolean)
        fun onAudienceQuestion(question: AudienceQuestion?, isMultipleGroup: Boolean)
    }

    /**
     * onStateChanged receives the PexConnectionState that notifyPexDisconnected picks.
     */
    interface PexTalkListener {
        fun onTalkChanged(talk: RunningTalk?)
        fun onDataReceived(data: Data?)
        fun onClosed()
        fun onError(e: MessageType)
        fun onStateChanged(state: PexConnectionState)
        fun onAudienceQuestion(question: AudienceQuestion?)
    }

    /**
     * This is an instance method, but it clears the companion's stores, which every instance
     * shares.
     */
    fun clearAudienceList()
    {
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", "clearAudienceList() called")
            } catch (e: Exception) {
            }
        }
        audiencesById.clear()
        audienceCallbacks.clear()
        audienceMap.value = mapOf()
    }

    /**
     * Looks up by audienceInfoId, not by the id that keys audienceMap.
     */
    fun getAudience(audienceId: Long): Audience? = audiencesById[audienceId]

    /** Ends the connection for good when the app's task is removed. */
    fun release() = handleForceClosePex()

    /**
     * The branch is chosen by OAuthLoginUtil.isRefreshing, not by the token itself. If it is true,
     * a logged-in OAuth user gets the OAuth path and anyone else the anonymous one; if it is
     * false, the client portal is checked. The value passed on is the talk's pexCode, or
     * EMPTY_ZONE when the talk has no integPropDetails.
     */
    suspend fun connect(): Boolean {
        loggingIn = false
        DebugFlags.refresh()
        val isAuthenticated = OAuthLoginUtil.isRefreshing
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logVerbose("${javaClass.simpleName}:${System.identityHashCode(this)}", "PEXUtility :: connect() :: $isAuthenticated")
            } catch (e: Exception) {
            }
        }
        val response = TalkDetails.talkDetailsResponse
        val wms = if (response?.integPropDetails != null) WrappedString(response.integPropDetails!!.pexCode) else WrappedString.EMPTY_ZONE
        return if (isAuthenticated) {
            if (OAuthLoginUtil.isLoggedIn()) {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "connect :: initWithOAuthTokenBlockingAsync")
                    } catch (e: Exception) {
                    }
                }
                initWithOAuthTokenBlockingAsync(wms)
            }
            else {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logVerbose("${javaClass.simpleName}:${System.identityHashCode(this)}", "connect :: initWithWmsAnnon")
                    } catch (e: Exception) {
                    }
                }
                initWithWmsAnon(wms)
            }
        }
        else if (!ClientPortalAuth.loggedIn || !runBlocking { ClientPortalAuth.portalId?.let { ClientPortalAuth.isLoggedIn(it) } == true }) {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "connect :: initWithWmsAnnon")
                } catch (e: Exception) {
                }
            }
            initWithWmsAnon(wms)
        }
        else {
            initWithOAuthTokenClientLogin(wms)
        }
    }

    /**
     * If no token is available, listeners are told the connection is cancelled (which also clears
     * closing and loggingIn) and false is returned. Otherwise the token and a PortalTokenProvider
     * with no portal and the value 12 build the config, three scope keys are added, and connectPex
     * is called.
     */
    suspend fun initWithOAuthTokenBlockingAsync(wms: WrappedString): Boolean {
        val oauthToken = OAuthLoginUtil.getOauthTokenForWms()
        if (oauthToken != null) {
            val anonymousUserId = ViewerSessionManager.INSTANCE.anonymousUserId
            val config = RepeatingTimer.obtain(oauthToken, PortalTokenProvider(null, anonymousUserId, 12))
            config.put("orgscope", "ZohoShowTime")
            config.put("userscope", "userapi")
            config.put("oprscope", "ALL")
            AppGlobals.analytics.trackEvent("PexManager-ConnectUsingSSO", null)
            return connectPex(config, wms)
        }
        else {
            AppGlobals.analytics.trackEvent("PexManager-ConnectionErrorFromIAMToken", hashMapOf("IAMToken" to "null"))
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", "initWithOAuthTokenBlockingAsync failed..!")
                } catch (e: Exception) {
                }
            }
            notifyPexDisconnected(true, true)
            AppGlobals.analytics.trackEvent("Viewer-PexOauthFetchFailed", null)
            return false
        }
    }

    suspend fun initWithOAuthTokenClientLogin(wms: WrappedString): Boolean {
        var token: String?
        try {
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose("${javaClass.simpleName}:${System.identityHashCode(this)}", "initWithOAuthTokenClientLoginBlockingAsync() called")
                } catch (e: Exception) {
                }
            }
            // If portalId is null, the !! throws a NullPointerException; the catch below handles
            // it, which leaves token null and takes the failure path.
            token = ClientPortalAuth.getToken(ClientPortalAuth.portalId!!)
        }
        catch (curException: Exception) {
            token = null
            AppGlobals.analytics.trackEvent("PexManager-ConnectionErrorFromIAMToken", hashMapOf("error" to (curException.message ?: "")))
            printStackTraceIfDebug(curException)
            AppGlobals.analytics.logException(curException, null, null)
        }

        if (token != null) {
            val anonymousUserId = ViewerSessionManager.INSTANCE.anonymousUserId
            val portalId = ClientPortalAuth.portalId
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${ClientPortalAuth::class.java.simpleName}:${System.identityHashCode(ClientPortalAuth)}",
                        "pexLoginConfigBlockingAsync() called with: portalId = [$portalId]"
                    )
                } catch (e: Exception) {
                }
            }
            // Unlike the OAuth path, this passes the portal id and the value 4 to the provider and
            // uses a different set of scope values.
            val config = RepeatingTimer.obtain(token, PortalTokenProvider(portalId, anonymousUserId, 4))
            config.put("orgscope", "TrainerCentral")
            config.put("userscope", "talkapi")
            config.put("oprscope", "READ")
            AppGlobals.analytics.trackEvent("PexManager-ConnectUsingSSO", null)
            return connectPex(config, wms)
        }
        else {
            AppGlobals.analytics.trackEvent("PexManager-ConnectionErrorFromIAMToken", hashMapOf("IAMToken" to "null"))
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", "initWithOAuthTokenBlockingAsync failed..!")
                } catch (e: Exception) {
                }
            }
            notifyPexDisconnected(true, true)
            AppGlobals.analytics.trackEvent("Viewer-PexOauthFetchFailed", null)
            return false
        }
    }

    /**
     * An empty anonymous id returns false without notifying any listener. Otherwise the id gets a
     * leading "$" unless it already has one, so "abc" becomes "$abc" and "$abc" stays as it is.
     */
    fun initWithWmsAnon(wms: WrappedString): Boolean {
        val wmsUniqueID = ViewerSessionManager.INSTANCE.anonymousUserId
        if (wmsUniqueID.isNotEmpty()) {
            val cleanedWmsUniqueID = if (wmsUniqueID.startsWith("\$")) wmsUniqueID else "\$$wmsUniqueID"
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "initWithWmsAnnon = $cleanedWmsUniqueID")
                } catch (e: Exception) {
                }
            }
            val config = ErrorMessageException(cleanedWmsUniqueID)
            val userAgent = AppGlobals.getUserAgent()
            // The user agent is stored both as a config entry and on the config's userAgent
            // property.
            config.put("useragent", userAgent)
            config.userAgent = userAgent
            AppGlobals.analytics.trackEvent("PexManager-ConnectUsingWmsID", null)
            return connectPex(config, wms)
        }
        AppGlobals.analytics.trackEvent("PexManager-AnonIdNotPresent", null)
        return false
    }

    /**
     * Clears the session and the wmsserver property before each connect, so the value logged below
     * is always null. enablelog and the FlowUtils logger are set only when debug flags are on and
     * are cleared otherwise; all of these are JVM-wide system properties.
     */
    fun initZohoService() {
        WebSocketManager.clearSession(ViewerSessionManager.INSTANCE.anonymousUserId)
        System.clearProperty("wmsserver")
        System.setProperty("useragent", AppGlobals.getUserAgent())
        if (DebugFlags.isEnabled) System.setProperty("enablelog", "true") else System.clearProperty("enablelog")
        DebugFlags.log("w14", "enablelog = " + System.getProperty("enablelog"))
        if (DebugFlags.isEnabled) FlowUtils.logger = Logger.getLogger("PexLog") else FlowUtils.logger = null
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "initZohoService :: WMS_SERVER = " + System.getProperty("wmsserver"))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Connects only for an ErrorMessageException config, or a RepeatingTimer config whose key is
     * not empty; any other config returns false without connecting.
     */
    fun connectZohoService(pexCredentials: PexCredentials, wmsServicePex: WrappedString): Boolean {
        val key = pexCredentials.key
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "ZohoService.connect :: pexCredentials = " + key + ", type = " + pexCredentials::class.java.simpleName +
                        ", wmsServicePex = " + wmsServicePex + ", WMS_SERVER = " + System.getProperty("wmsserver")
                )
            } catch (e: Exception) {
            }
        }
        val isNotAnon = pexCredentials is ErrorMessageException
        val isValidConfig = isNotAnon || (pexCredentials is RepeatingTimer && pexCredentials.key.isNotEmpty())
        var result = false
        if (isValidConfig) {
            val anonymousUserId = ViewerSessionManager.INSTANCE.anonymousUserId
            val flow = LongValueHolder(111)
            // Sets bits 2, 4 and 8 on the holder's timeout while keeping any bits already set.
            flow.timeout = flow.timeout or 2L or 8L or 4L
            try {
                WebSocketManager.connect(anonymousUserId, pexCredentials, wmsServicePex, flow, Hashtable<Any, Any>())
                result = true
            }
            catch (exception: MessageException) {
                printStackTraceIfDebug(exception)
            }
        }
        return result
    }

    fun connectPex(pexCredentials: PexCredentials, wmsServicePex: WrappedString): Boolean {
        var connectCalledAfterExplicitDisconnect = false
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "connectPex()")
            } catch (e: Exception) {
            }
        }
        // A forced close stops every connect path here and returns false.
        if (forceClosed) {
            AppGlobals.analytics.trackEvent("PexManager-ConnectCalledWhenForceClosed", null)
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo("${javaClass.simpleName}:${System.identityHashCode(this)}", "connectPex() force closed previously, ignoring connect call...")
                } catch (e: Exception) {
                }
            }
            connectCalledAfterExplicitDisconnect = false
        }
        else {
            try {
                if (DebugFlags.isEnabled) {
                    try {
                        AppGlobals.analytics.logDebug("${javaClass.simpleName}:${System.identityHashCode(this)}", "connectPex :: pexCredentials = " + pexCredentials.key)
                    } catch (e: Exception) {
                    }
                }
                initZohoService()
                val sessionId = ViewerSessionManager.INSTANCE.anonymousUserId
                // The collaboration handler is registered, and both handlers are attached to the
                // session, before connectZohoService runs, so they are in place when the
                // connection starts.
                SessionRegistry.register(sessionId, PieCollaborationHandler())
                val connectionManager = PexConnectionManager()
                if (sessionId != null) {
                    WebSocketManager.getSession(sessionId).sessionId = connectionManager
                }
                val messageHandler = PexMessageHandler()
                if (sessionId != null) {
                    WebSocketManager.getSession(sessionId).eventListener = messageHandler
                }
                // The result is whatever connectZohoService returns; if MessageException2 is
                // caught below, false is returned.
                connectCalledAfterExplicitDisconnect = connectZohoService(pexCredentials, wmsServicePex)
            }
            catch (exception: MessageException2) {
                AppGlobals.analytics.trackEvent("PexManager-PexConnectionError", null)
                printStackTraceIfDebug(exception)
                AppGlobals.analytics.logException(exception, null, null)
            }
        }
        return connectCalledAfterExplicitDisconnect
    }
}
