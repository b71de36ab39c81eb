/*
 * Receives push messages through the WmsEventListener callbacks and turns them into changes to app
 * state, listener calls and signals. Most callbacks only write a debug log. onMessage passes every
 * message type to handleAuthenticationFailure, one at a time behind a mutex. onCustomMessage turns
 * the payload into JSON, parses it as Data and routes it first by action and then by model. A
 * final branch for messages that carry both ends in dispatchAnswerChange. Results leave through
 * dispatchData, dispatchAnswerChange, TalkState signals, QuestionDatabase and the shared
 * audienceJoinedEvents live data.
 */
package unnamed
import androidx.lifecycle.MutableLiveData as ObservableSelection

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.AudienceProperty
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.Talk
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.model.pex.Data
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Objects

/**
 * Apart from the companion's live data, the only state declared here is the mutex below.
 * Everything else it reads or changes is global (AppGlobals, PexManager.controller, TalkState,
 * TalkDetails, ViewerSessionManager), so separate instances act on the same shared state.
 */
@Suppress("DEPRECATION")
class PexMessageHandler : WmsEventListener() {

    /**
     * Each instance has its own lock, so it orders onMessage work only among coroutines launched
     * by this instance. A second PexMessageHandler would not wait on it.
     */
    private val authMessageLock = Mutex()

    /**
     * Logs the call only when debug flags are on. An Exception thrown by the analytics logger is
     * swallowed, so logging cannot make the callback fail.
     */
    override fun onCrossProductMessage(prd: WrappedString?, msg: Any?) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onCrossProductMessage() called with: prd = [$prd], msg = [$msg]"
                )
            } catch (ignore: Exception) {}
        }
    }

    /**
     * Debug logging only: none of these message fields is acted on.
     */
    override fun onZohoMessage(
        prd: WrappedString?,
        msg: Any?,
        url: String?,
        urlstring: String?,
        category: String?,
        sender: String?,
        attachments: Any?,
        params: String?,
        id: String?,
        dname: String?,
        orgs: String?,
        groups: String?
    ) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onZohoMessage() called with: prd = [$prd], msg = [$msg], url = [$url], urlstring = [$urlstring], category = [$category], sender = [$sender], attachments = [$attachments], params = [$params], id = [$id], dname = [$dname], orgs = [$orgs], groups = [$groups]"
                )
            } catch (ignore: Exception) {}
        }
    }

    /**
     * Debug logging only: neither type nor msg is used otherwise.
     */
    override fun onACSMessage(type: String?, msg: Any?) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onACSMessage() called with: type = [$type], data = [$msg]"
                )
            } catch (ignore: Exception) {}
        }
    }

    override fun onMessage(mType: Int) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    javaClass.simpleName + ":" + System.identityHashCode(this),
                    "onMessage mtype :: $mType"
                )
            } catch (ignore: Exception) {}
        }
        // handleAuthenticationFailure is a suspend function, so it runs in GlobalScope, which is
        // not tied to any screen's lifecycle. Every message type goes through it, not only
        // failures.
        // Calls are handled one at a time, in the order the messages arrived.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            authMessageLock.withLock {
                handleAuthenticationFailure(mType)
            }
        }
    }

    /**
     * Does nothing for a null payload. Otherwise a new Gson turns msg back into a JSON string, so
     * the same text can be parsed as Data and, in some branches, also as PEXMessageChangeResponse.
     */
    override fun onCustomMessage(msg: Any?) {
        msg ?: return
        val messageJson = Gson().toJson(msg)
        val logTag = PexMessageHandler::class.java.simpleName
        val logMessage = "onCustomMessage message :: $messageJson"
        if (DebugFlags.enabled) {
            // Log in chunks of 1000 characters
            var chunk = 0
            // For example, a 2500-character message gives 2500 / 1000 = 2, so chunks 0, 1 and 2
            // run and log the ranges 0–1000, 1000–2000 and 2000–2500.
            while (chunk <= logMessage.length / 1000) {
                val start = chunk * 1000
                // chunk is incremented before the substring call, so chunk * 1000 is the end
                // offset of the current piece.
                chunk++
                Log.i(logTag, logMessage.substring(start, Math.min(chunk * 1000, logMessage.length)))
            }
        }
        // The block runs only when parsing gives a non-null Data, and inside run the Data's
        // properties are in scope. Every bare return in it leaves onCustomMessage as a whole, not
        // just the run block.
        ApiUrls.parseResponse(messageJson, Data::class.java)?.run {
            // A message with neither model nor action has nothing to route. return@run ends only
            // the block, which here is also the end of the method.
            if (Objects.isNull(model) && Objects.isNull(action)) {
                return@run
            }
            // Actions are checked first. An action not listed here falls through to the model
            // checks below, and so does waitingAttendeeUpdated, which has no return.
            action?.let { actionValue ->
                when (actionValue) {
                    "attendeeKickout" -> {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                    "ShowtimeModel.ATTENDEE_KICK_OUT_ACTION"
                                )
                            } catch (ignore: Exception) {}
                        }
                        // Listeners hear of a kick-out only when it carries talkAudience, and what
                        // is sent is the whole Data object, not just that field.
                        talkAudience?.let {
                            dispatchData(this)
                        }
                        return
                    }
                    "breakoutSessionMemberAddition" -> {
                        TalkState.breakoutMemberAdditionSignal.publish(true)
                        return
                    }
                    "projectRunningTalk" -> {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                    "ShowtimeModel.PROJECT_RUNNING_TALK_ACTION"
                                )
                            } catch (ignore: Exception) {}
                        }
                        DebugFlags.logInfo("onCustomMessage :: PROJECT_RUNNING_TALK_ACTION")
                        val runningTalk: RunningTalk? = runningTalk
                        val talks: List<Talk> = talks

                        // Only a running talk with status 2 or lower and a non-empty talks list
                        // can be forwarded. A status of 3, a null running talk or an empty list
                        // returns without dispatching.
                        if (runningTalk != null && runningTalk.status <= 2
                            && talks.any()) {
                            val session = TalkDetails.session
                            // Only the first talk is compared: the Data is sent when the current
                            // session's id equals talks[0].sessionId. Nothing happens when
                            // TalkDetails has no session.
                            val talk = talks[0]
                            if (session != null && session.sessionId == talk.sessionId) {
                                dispatchData(this)
                            }
                        }
                        return
                    }
                    "audBreakoutRoomChange" -> {
                        TalkState.INSTANCE.emitScreenSignal()
                        return
                    }
                    "waitingAttendeeUpdated" -> {
                        // A message without audience, or for a talk other than the current one,
                        // leaves onCustomMessage. Otherwise the controller gets the audience, and
                        // because this branch does not return, the model checks and the
                        // model-plus-action branch below still run on the same Data.
                        val waitingAudience = audience ?: return
                        if (!TalkDetails.isCurrentTalk(waitingAudience.talkId)) return

                        PexManager.controller.updateAudience(waitingAudience)
                    }
                    "answer_deleted" -> {
                        // The MessageType is fixed up front. The answer is deleted from the local
                        // database before listeners hear of it through dispatchAnswerChange. JSON
                        // that does not parse as PEXMessageChangeResponse ends the method with
                        // nothing deleted.
                        val messageToLookFor = MessageType.PRESENTER_ANSWER_DELETED
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                    "ShowtimeModel.ANSWER_DELETED_ACTION"
                                )
                            } catch (ignore: Exception) {}
                        }
                        if (TalkDetails.isCurrentTalk(talkId)) {
                            val response = PEXMessageChangeResponse.parseJson(messageJson)
                            response ?: return
                            QuestionDatabase.getInstance()
                                .deletePresenterAnswer(response.data.qaSessionAnswerId)
                            if (DebugFlags.enabled) {
                                try {
                                    AppGlobals.analytics.logDebug(
                                        PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                        "messageToLookFor : $messageToLookFor action : $actionValue"
                                    )
                                } catch (ignore: Exception) {}
                            }
                            dispatchAnswerChange(response, messageToLookFor)
                        }
                        return
                    }
                    "mediaStateUpdate" -> {
                        // Mic and cam are published independently, so a payload with only mic set
                        // fires only the mic signal. Nothing is published for a talk other than
                        // the current one.
                        if (TalkDetails.isCurrentTalk(talkId)) {
                            micAndCamData?.let {
                                it.mic?.let { mic ->
                                    if (DebugFlags.enabled) {
                                        try {
                                            AppGlobals.analytics.logDebug(
                                                TalkState::class.java.simpleName + ":" + System.identityHashCode(TalkState.INSTANCE),
                                                "updateMicMediaState() called with: mic = [$mic"
                                            )
                                        } catch (ignore: Exception) {}
                                    }
                                    TalkState.micMediaStateSignal.publish(mic)
                                }
                                it.cam?.let { cam ->
                                    if (DebugFlags.enabled) {
                                        try {
                                            AppGlobals.analytics.logDebug(
                                                TalkState::class.java.simpleName + ":" + System.identityHashCode(TalkState.INSTANCE),
                                                "updateCamMediaState() called with: cam = [$cam"
                                            )
                                        } catch (ignore: Exception) {}
                                    }
                                    TalkState.camMediaStateSignal.publish(cam)
                                }
                            }
                        }
                        return
                    }
                    "accessRequestNew" -> {
                        // The debug log runs before the talk check, but the update is applied only
                        // for the current talk. isMicToAllToggle is true only when reason is
                        // exactly "micToAllToggle".
                        accessRequestData?.let {
                            if (DebugFlags.enabled) {
                                try {
                                    AppGlobals.analytics.logDebug(
                                        PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                        "onCustomAccessRequest() called with: accessRequestData = [$it]"
                                    )
                                } catch (ignore: Exception) {}
                            }
                            if (TalkDetails.isCurrentTalk(talkId)) {
                                val isMicToAllToggle =
                                    reason == "micToAllToggle"
                                TalkState.updateAccessRequestData2(
                                    it,
                                    isMicToAllToggle
                                )
                            }
                        }
                        return
                    }
                    "audienceJoinedASIDChange" -> {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                    "ShowtimeModel.AUDIENCE_JOINED_ON_DIFFERENT_DEVICE"
                                )
                            } catch (ignore: Exception) {}
                        }
                        audienceProperty?.let {
                            if (TalkDetails.isCurrentTalk(it.talkId)) {
                                // An audJoinedASID equal to this device's UUID is only logged. A
                                // different one is posted to audienceJoinedEvents, and the same
                                // happens for an AudienceProperty that belongs to another talk: it
                                // is dropped.
                                if (it.audJoinedASID == ViewerSessionManager.INSTANCE.getOrCreateUuid()) {
                                    if (DebugFlags.enabled) {
                                        try {
                                            AppGlobals.analytics.logError(
                                                PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(
                                                    this@PexMessageHandler
                                                ),
                                                "onSessionConnectedOnDifferentDevice() custom message for same device uuid, ignoring... ${it.audJoinedASID}"
                                            )
                                        } catch (ignore: Exception) {}
                                    }
                                } else {
                                    DebugFlags.logInfo("Session disconnect message received since connected on different device.")
                                    // postValue can be called from any thread. If several values
                                    // are posted before the main thread delivers them, observers
                                    // see only the latest one.
                                    audienceJoinedEvents.postValue(
                                        it
                                    )
                                }
                            }
                        }
                        return
                    }
                }
            }
            // Model cases have no return, so a message carrying both a model and an action still
            // reaches the final branch below after them.
            model?.let { modelValue ->
                when (modelValue) {
                    "answer" -> {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                    "ShowtimeModel.ANSWER_MODEL"
                                )
                            } catch (ignore: Exception) {}
                        }

                        // The incoming answer takes the local copy's viewerSeen and isNew flags,
                        // so flags already set on the device survive a re-sent answer. When there
                        // is no local copy, the answer is marked unseen and its question's
                        // viewerSeen flag is cleared too.
                        presenterAnswer?.let { answer ->
                            if (TalkDetails.isCurrentTalk(answer.talkId)) {
                                val localAnswer =
                                    QuestionDatabase.getInstance()
                                        .getPresenterAnswer(answer.answerId)
                                answer.apply {
                                    if (localAnswer != null) {
                                        viewerSeen = localAnswer.viewerSeen
                                        isNew = localAnswer.isNew
                                        this@run.presenterAnswer.isNew = localAnswer.isNew
                                    } else {
                                        viewerSeen = false
                                        QuestionDatabase.getInstance().updateQuestionViewerSeen(
                                            questionId,
                                            false
                                        )
                                    }
                                    pexTime = answerTime
                                }
                                // The merged answer is stored before the whole Data goes to
                                // listeners.
                                QuestionDatabase.getInstance().postPresenterAnswer(answer)
                                dispatchData(this)
                            }
                        }
                    }
                    "runningTalk" -> {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                                    "ShowtimeModel.RUNNING_TALK_MODEL"
                                )
                            } catch (ignore: Exception) {}
                        }
                        // A running talk with status 5 or higher fires the layout signal. Lower
                        // statuses do nothing here.
                        if (runningTalk.status >= 5) {
                            TalkState.layoutSignal.publish(Unit)
                        }
                    }
                }
            }
            // Runs only when both model and action are set, after any action branch that did not
            // return. For any action other than newchatcreated, messageToLookFor stays null, so
            // the JSON is parsed but dispatchAnswerChange does nothing with it.
            if (Objects.nonNull(model) && Objects.nonNull(action)) {
                val messageToLookFor: MessageType?
                val response = PEXMessageChangeResponse.parseJson(messageJson)
                response ?: return
                if (action == "newchatcreated") {
                    val chat = response.data.chat
                    // A new chat is dropped when it belongs to another talk or when its
                    // participantId equals this session's getWmsId value. Otherwise it is marked
                    // unseen and stored in TalkState.sharedState before listeners are told.
                    if (!TalkDetails.isCurrentTalk(chat.talkId)) return
                    if (chat.participantId == ViewerSessionManager.INSTANCE.getWmsId()) return
                    messageToLookFor = MessageType.AUDIENCE_CHAT_GROUP_MSG
                    chat.viewerSeen = false
                    TalkState.sharedState.value = response.data.chat
                } else {
                    messageToLookFor = null
                }
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            PexMessageHandler::class.java.simpleName + ":" + System.identityHashCode(this@PexMessageHandler),
                            "messageToLookFor : " + messageToLookFor + " action : " + action
                        )
                    } catch (ignore: Exception) {}
                }
                dispatchAnswerChange(response, messageToLookFor)
            }
        }
    }

    /**
     * Does nothing when messageToLookFor is null. Otherwise it calls onMessageChanged on every
     * change-message listener and then stores the response on the MessageType value itself. Only
     * after that does it hand that MessageType to each talk listener's onError, so those listeners
     * can read the response from it. A later dispatch of the same type replaces the stored
     * response. Null entries in either list are skipped.
     */
    fun dispatchAnswerChange(
        response: PEXMessageChangeResponse?,
        messageToLookFor: MessageType?
    ) {
        if (messageToLookFor != null) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "Calling " + PexManager.controller.pexChangeMsgListeners
                    )
                } catch (ignore: Exception) {}
            }
            for (listener in PexManager.controller.pexChangeMsgListeners) {
                listener?.onMessageChanged(response, messageToLookFor)
            }
            messageToLookFor.response = response
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "Calling " + PexManager.controller.talkListeners
                    )
                } catch (ignore: Exception) {}
            }
            for (listener in PexManager.controller.talkListeners) {
                listener?.onError(messageToLookFor)
            }
        }
    }

    /**
     * Maps a message type code to authentication state. -5 and -2 mark authentication invalid and
     * call onAuthenticationFailed(-1) on the current activity, if there is one. -17 decides
     * whether an OAuth logout is needed. Any other code reapplies the stored preference.
     */
    suspend fun handleAuthenticationFailure(authFailedType: Int) {
        when (authFailedType) {
            -5, -2 -> {
                ViewerSessionManager.INSTANCE.setAuthenticationValid(false)
                ActivityLifecycleTracker2.currentActivity?.onAuthenticationFailed(-1)
            }
            -17 -> {
                val oAuthRequiresLogout: Boolean
                AppGlobals.analytics.trackEvent("Viewer-PexAuthenticationFailedInvalidOauth", null)
                PexManager.controller.setForceClosed(false)
                // While a refresh is running, OAuthLoginUtil decides. Otherwise a logout is needed
                // only when a client portal session exists, has a portal id, and signOut returns
                // true.
                oAuthRequiresLogout = if (OAuthLoginUtil.isRefreshing) {
                    OAuthLoginUtil.isOAuthRequiresLogout()
                } else {
                    if (ClientPortalAuth.loggedIn) {
                        val portalId = ClientPortalAuth.portalId
                        portalId != null && ClientPortalAuth.signOut(portalId)
                    } else {
                        false
                    }
                }
                if (DebugFlags.enabled) {
                    try {
                        AppGlobals.analytics.logError(
                            javaClass.simpleName + ":" + System.identityHashCode(this),
                            "AUTHENTICATION_FAILED_INVALID_TOKEN :: oAuthRequiresLogout = $oAuthRequiresLogout"
                        )
                    } catch (ignore: Exception) {}
                }
                // The -17 case ends one of two ways: the current activity, if any, is told
                // authentication is invalid, or authentication is marked valid again.
                if (oAuthRequiresLogout) {
                    ActivityLifecycleTracker2.currentActivity?.onAuthenticationInvalid(R.string.oauth_failed_logged_out)
                } else {
                    ViewerSessionManager.INSTANCE.setAuthenticationValid(true)
                }
            }
            else -> {
                // Reads prefAuthenticationValid from view_mote_prefs, treating a missing key as
                // false, and applies it. A false value is then overwritten with true, so this
                // branch always ends with authentication valid. For example, a stored false gives
                // setAuthenticationValid(false) followed by setAuthenticationValid(true).
                val authenticationValid = AppGlobals.getAppContext().getSharedPreferences(
                    "view_mote_prefs",
                    Context.MODE_PRIVATE
                ).getBoolean("prefAuthenticationValid", false)
                ViewerSessionManager.INSTANCE.setAuthenticationValid(authenticationValid)
                if (!authenticationValid) {
                    ViewerSessionManager.INSTANCE.setAuthenticationValid(true)
                }
            }
        }
    }

    /**
     * Sends the same Data, which may be null, to every change-message listener and then to every
     * talk listener, skipping null entries. Listeners run synchronously on the caller's thread in
     * their collections' iteration order.
     */
    fun dispatchData(data: Data?) {
        for (listener in PexManager.controller.pexChangeMsgListeners) {
            listener?.onDataReceived(data)
        }
        for (listener in PexManager.controller.talkListeners) {
            listener?.onDataReceived(data)
        }
    }

    companion object {
        @JvmField
        val audienceJoinedEvents = ObservableSelection<AudienceProperty>()
    }
}

/** Hands a value to the collectors of a push signal; with none collecting, it is dropped. */
private fun <T> kotlinx.coroutines.flow.MutableSharedFlow<T>.publish(value: T) {
    // tryEmit never suspends, which lets the non-suspending message callbacks call publish
    // directly.
    tryEmit(value)
}
