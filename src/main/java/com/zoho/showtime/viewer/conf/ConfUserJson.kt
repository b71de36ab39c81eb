/*
 * Holds one conference member, parsed from JSON by a Moshi-generated adapter, together with that
 * member's live state for the UI. Identity is memberId, which is the presenter id or else the
 * audience mapping id, and equals, hashCode and compareTo all use it. The presenter, audience,
 * displayName and mediaClientId values are looked up in PexManager, TalkDetails and
 * ViewerSessionManager rather than read from the JSON. The audio, talk, video and connection
 * states live in flows that the setters update, and these are marked transient.
 */
package com.zoho.showtime.viewer.conf
import kotlinx.coroutines.flow.MutableStateFlow

import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.Presenter
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import unnamed.AppGlobals
import unnamed.MemberConnectionState as ConnectionState
import unnamed.DebugFlags
import androidx.databinding.ObservableBoolean as ObservableFlag
import unnamed.PexManager
import unnamed.ViewerSessionManager
import unnamed.TalkStatus
import unnamed.VideoState
import kotlinx.coroutines.flow.MutableSharedFlow as ak5
import kotlinx.coroutines.channels.BufferOverflow as j30
import com.squareup.moshi.Json as qn2
import com.squareup.moshi.JsonClass as yn2

@yn2(generateAdapter = true)
class ConfUserJson(
    val role: String,
    @JvmField val talkRole: Int,
    val presenterId: String?,

    @qn2(name = "SessionMemberId")
    val sessionMemberId: String?,

    val talkId: String,

    @qn2(name = "name")
    val userName: String? = null,

    val audienceTalkMappingId: String?
) : Comparable<ConfUserJson> {
    val audience: Audience?
        get() {
            // The result is null when the mapping id is missing or not numeric, for example "abc".
            // Otherwise the audience is looked up by that number on every read.
            val id = audienceTalkMappingId?.toLongOrNull() ?: return null
            return PexManager.getInstance().getAudience(id)
        }

    /**
     * Compares memberId as strings, so "10" sorts before "9".
     */
    override fun compareTo(other: ConfUserJson): Int {
        return this.memberId.compareTo(other.memberId)
    }

    val displayName: String?
        get() {
            // A presenter falls back to userName when no presenter matches. A non-presenter gets
            // null when the mapping id is missing or not numeric, and gets userName when the id
            // parses but no audience or display name is found.
            return if (isPresenter) presenter?.name ?: userName
            else audienceTalkMappingId?.toLongOrNull()?.let {
                PexManager.getInstance().getAudience(it)?.displayName ?: userName
            }
        }

    val presenter: Presenter?
        get() {
            // The id is searched in the current talk's presenter list; non-presenters and a
            // missing talk response give null.
            if (isPresenter) {
                TalkDetails.talkDetailsResponse?.presenterInfoList?.forEach {
                    if (it.id == presenterId) {
                        return it
                    }
                }
            }
            return null
        }

    /**
     * Matches hashCode and compareTo, so members with the same memberId count as one in sets and
     * maps.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ConfUserJson)
            (this.memberId == other.memberId)
        else super.equals(other)
    }

    val hasTalkRole: Boolean
        get() = talkRole != 0

    val isBroadcastUser: Boolean
        get() = talkRole == 0

    /**
     * Both fields must agree: talkRole 2 with role "1" is not a presenter.
     */
    val isPresenter: Boolean
        get() = talkRole == 2 && (role == "2" || role == "PUBLISHER")

    /**
     * True for the member that is this viewer: its audience mapping is the viewer's own.
     */
    val isCurrentUser: Boolean
        get() = audienceTalkMappingId != null && audienceTalkMappingId == ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()

    override fun hashCode(): Int {
        return memberId.hashCode()
    }

    /**
     * A replay of 1 gives new collectors the latest state, and with DROP_OLDEST tryEmit never
     * fails because a new value replaces the held one.
     */
    @Transient
    private val audioOutputChannel =
        ak5<AudioOutputState>(1, 0, j30.DROP_OLDEST)

    @Transient
    val audioOutputFlow = audioOutputChannel

    /**
     * Cached beside the flow so setAudioLevel can check the state without collecting.
     */
    @Transient
    private var audioOutputState: AudioOutputState = AudioOutputState.Disabled

    /**
     * Starts as NotTalking, tagged with the creation time in milliseconds. confUserIdFlow and
     * mutableConfUserIdState are this same object.
     */
    @Transient
    val confUserIdState = MutableStateFlow(
        TalkStatus.NotTalking(System.currentTimeMillis().toString())
    ) as MutableStateFlow<TalkStatus>

    @Transient
    val confUserIdFlow = confUserIdState

    /** The talk state as the audio level messages set it. */
    @Transient
    val mutableConfUserIdState = confUserIdState

    @Transient
    private val videoState = MutableStateFlow(VideoState.DisabledByPresenter) as MutableStateFlow<VideoState>

    @Transient
    val videoStateFlow = videoState

    fun setAudioLevel(level: Float) {
        // Levels are dropped while Disabled; for example, after Enabled(0f), setAudioLevel(0.4f)
        // emits Enabled(0.4f).
        if (audioOutputState == AudioOutputState.Disabled) return
        setAudioOutputState(AudioOutputState.Enabled(level))
    }

    fun setAudioOutputState(state: AudioOutputState) {
        if (!isBroadcastUser && DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "ConfUserJson:" + System.identityHashCode(this),
                    "setAudioOutputState() called with: state = [$state]"
                )
            } catch (e: Exception) {
                // No op. Ignore.
            }
        }

        this.audioOutputState = state
        audioOutputChannel.tryEmit(state)
    }

    fun setAudioOutputEnabled(isEnabled: Boolean) {
        setAudioOutputState(if (isEnabled) AudioOutputState.Enabled(0f) else AudioOutputState.Disabled)
    }

    @Transient
    private val memberConnectionState =
        MutableStateFlow(ConnectionState.Connected) as MutableStateFlow<ConnectionState>

    @Transient
    val memberConnectionStateFlow = memberConnectionState

    val flag = ObservableFlag(false)
    var mediaClientId: String? = null
        get() {
            // Once found, the id is cached; while the lookup gives null it is retried on each
            // read. Broadcast users take the first broadcast plugin's client id.
            if (field == null)
                field = if (isBroadcastUser)
                    TalkDetails.audiencePresenterInfo?.broadcastPlugins?.firstOrNull()?.clientId
                else
                    audience?.mediaClientId

            return field
        }

    fun resetForAudioOnlyUser() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "ConfUserJson:" + System.identityHashCode(this),
                    "resetForAudioOnlyUser() called"
                )
            } catch (e: Exception) {
                // No op. Ignore.
            }
        }

        // These are the same values the flows start with.
        setMemberConnectionState(ConnectionState.Connected)
        setVideoState(VideoState.DisabledByPresenter)
    }


    fun setMemberConnectionState(uh: ConnectionState) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "ConfUserJson:" + System.identityHashCode(this),
                    "setMemberConnectionState() called with: memberConnectionState = [$uh]"
                )
            } catch (e: Exception) {
                // No op. Ignore.
            }
        }

        memberConnectionState.value = uh
    }

    fun setVideoState(us: VideoState) {
        if (DebugFlags.enabled) {
            try {
                // Reading displayName here runs its lookups, but only when debug logging is on.
                AppGlobals.analytics.logDebug(
                    "ConfUserJson:" + System.identityHashCode(this),
                    "${displayName}: setVideoState() called with: videoState = [$us]"
                )
            } catch (e: Exception) {
                // No op. Ignore.
            }
        }

        videoState.value = us
    }

    /**
     * Takes back an Enabled video state while the feed's renderer restarts, so the tile waits for
     * the next frame before it shows the video again.
     */
    fun refreshVideoState() {
        // The value changes only when it is exactly Enabled; any other state stays as it is.
        videoState.compareAndSet(VideoState.Enabled, VideoState.EnableProgress)
    }

    override fun toString(): String {
        // Reading mediaClientId can fill its cache, and memberId throws when both ids are null.
        return "ConfUserJson(role='$role', " +
                "talkRole=$talkRole, " +
                "presenterId=$presenterId, " +
                "sessionMemberId=$sessionMemberId, " +
                "talkId='$talkId', audienceTalkMappingId=$audienceTalkMappingId, " +
                "confUserId=$mediaClientId, " +
                "memberId='${this.memberId}', " +
                "name=$displayName" +
                ")"
    }

    val memberId: String
        get() = presenterId
            ?: audienceTalkMappingId!!
}
