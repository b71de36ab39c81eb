/*
 * Holds the bindable state of one conference participant's feed tile, built from its ConfUserJson.
 * Coroutines started in init write the plain observable fields, and the derived observables beside
 * them recompute from those fields so bindings refresh. The collectors cover the name and avatar,
 * the mic icon, the video frame and placeholder, and the spotlight combined with the user's flag.
 * All of them run in scope until cancel(), and the assisted factory supplies the user.
 */
package unnamed
import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.conf.AudioOutputState
import com.zoho.showtime.viewer.conf.ConfUserJson
import com.zoho.showtime.viewer.model.TalkPresenterDetail
import com.zoho.showtime.viewer.view.custom.AvatarView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

class PublisherFeedViewModel @AssistedInject constructor(
    coroutineScope: CoroutineScope,
    private val analytics: Analytics,
    val context: Context,
    @Assisted val confUserJson: ConfUserJson
) {

    /**
     * Has no parent: adding it to coroutineScope replaces that scope's Job, so only cancel() stops
     * the collections started in init, and one failing collector does not cancel the others.
     */
    val job = SupervisorJob()
    val scope = coroutineScope + job

    val speakerName = ObservableField<String>()

    // Presenter roles: 1 is the trainer, 2 and 4 are co-trainers
    val roleLabel = if (confUserJson.isBroadcastUser) {
        context.getString(R.string.you_text)
    } else {
        // A missing presenter falls back to role 3, which gives no label like any unlisted role,
        // so showRoleLabel stays false.
        when (confUserJson.presenter?.role ?: 3) {
            1 -> context.getString(R.string.trainer)
            2, 4 -> context.getString(R.string.co_trainer)
            else -> null
        }
    }

    val isMuted = ObservableBoolean(true)

    val showRoleLabel = ShowRoleLabelLiveData(confUserJson.flag, this)

    /**
     * True only while neither confUserJson.flag nor isMuted is set; presenters reuse this same
     * instance as canRequestVideo.
     */
    val hasNoMedia = NoneActiveLiveData(confUserJson.flag, isMuted)

    val avatarInfo = ObservableField<AvatarView.Data>()

    val micIcon = ObservableInt(R.drawable.mic_off)

    /**
     * Reads flag, icon and isMuted in that order; e.g. flag false and icon mic_off reads true
     * whatever isMuted holds.
     */
    val micOff = MicOffLiveData(confUserJson.flag, micIcon, isMuted)

    val spotlighted = ObservableBoolean(false)

    val videoVisible = ObservableBoolean()

    val placeholderHidden = InvertedLiveData(videoVisible)

    val showPlaceholder = ObservableBoolean()

    val clickListener = ObservableField<View.OnClickListener>()

    val hasClickListener = HasClickListenerLiveData(clickListener)

    val clickVisibility = VisibilityLiveData(hasClickListener)

    /**
     * Not observable: it is read only when a video state arrives, so a new bitmap reaches
     * videoFrame only at the next video state emission.
     */
    var avatarBitmap: Bitmap? = null

    val videoFrame = ObservableField<Bitmap>()

    val videoOff = ObservableBoolean()

    val placeholderDrawable = PlaceholderDrawableLiveData(videoFrame, this)

    /**
     * For the broadcast user, true while no media flag is set and video is visible; for other
     * users, a constant false.
     */
    val showSpotlightTile = when {
        confUserJson.isBroadcastUser -> AndLiveData(hasNoMedia, videoVisible)
        else -> ObservableBoolean(false)
    }

    /**
     * Presenters get hasNoMedia itself, so both change together; other users get a constant false.
     */
    val canRequestVideo = if (confUserJson.isPresenter) hasNoMedia else ObservableBoolean(false)

    val placeholderIcon = ObservableInt(R.drawable.ic_videostop_darkgray)

    /**
     * Property initializers and init run in source order, so every field the collectors below
     * write must stay declared above this block.
     */
    init {
        // Picks the name source: presenters follow the talk's presenter list, others with a
        // numeric media client id follow the audience map, and the rest get their display name
        // once; e.g. "42" looks up audience 42, while "abc" or null gets the fixed name.
        val nameFlow: Flow<String?> = if (confUserJson.isPresenter) {
            confUserNameFlow(confUserJson)
        } else {
            val clientId = confUserJson.mediaClientId
            val id = clientId?.toLongOrNull()
            if (id != null) {
                audienceIdFlow(id, confUserJson)
            } else {
                audienceInfoIdFlow()
            }
        }
        nameFlow
            .onEach { name ->
                speakerName.set(name)

                // A null name clears the avatar too; an audience zuid is kept only if it parses to
                // a positive number, while a presenter's zuid is used as given.
                val data = name?.let {
                    val userZuid = if (confUserJson.isPresenter) {
                        confUserJson.presenter?.zuid
                    } else {
                        confUserJson.audience?.zuid?.takeIf { zuid -> zuid.isValidZuid() }
                    }

                    AvatarView.Data(userZuid, name)
                }

                avatarInfo.set(data)
            }.launchIn(scope)

        // combine first emits once both flows have emitted and then on each change of either;
        // talkState is only logged, and the mic icon follows the output state alone.
        confUserJson.audioOutputFlow
            .combine(confUserJson.confUserIdFlow) { outputState, talkState ->
                if (!confUserJson.isBroadcastUser) {
                    if (LogSettings.isEnabled) {
                        try {
                            AppGlobals.analytics.logDebug(
                                "${javaClass.simpleName}:${System.identityHashCode(this)}",
                                "${confUserJson.displayName} audioOutputStateFlowable() called with: audioOutputState = [$outputState], talkState = [$talkState]"
                            )
                        } catch (e: Exception) {
                            // Logging failures are ignored
                        }
                    }
                }
                when (outputState) {
                    is AudioOutputState.Enabled -> micIcon.set(R.drawable.mic_on)
                    AudioOutputState.Disabled -> micIcon.set(R.drawable.mic_off)
                    else -> throw NoWhenBranchMatchedException()
                }
            }.launchIn(scope)

        // Each video or connection change reruns the combiner, so a connection change alone can
        // switch the tile to EnableProgress and back.
        confUserJson.videoStateFlow
            .combine(confUserJson.memberConnectionStateFlow) { videoState, connectionState ->
                VideoStateCombiner(videoState, connectionState).combine()
            }.onEach { videoState ->
                if (LogSettings.isEnabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "${confUserJson.displayName} videoOutputStateFlowable() called with: videoState = [$videoState]"
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored
                    }
                }
                // Every state except Enabled, EnableProgress included, marks the video as off.
                videoOff.set(videoState != VideoState.Enabled)
                // Branches on VideoState's declaration order, so adding or reordering its
                // constants changes the branch a state takes.
                when (videoState.ordinal) {
                    0 -> {
                        videoFrame.set(null)
                        showPlaceholder.set(false)
                        videoVisible.set(true)
                    }
                    // Ordinal 1 shows the avatar bitmap, which may be null, as the still frame,
                    // with no video and no placeholder icon.
                    1 -> {
                        videoFrame.set(avatarBitmap)
                        showPlaceholder.set(false)
                        videoVisible.set(false)
                    }
                    2 -> {
                        videoFrame.set(null)
                        showPlaceholder.set(false)
                        videoVisible.set(false)
                    }
                    // Ordinals 3 and 4 show the avatar as the frame and show the placeholder icon
                    // only when there is no avatar bitmap.
                    3, 4 -> {
                        videoFrame.set(avatarBitmap)
                        videoVisible.set(false)
                        showPlaceholder.set(avatarBitmap == null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }.launchIn(scope)

        val spotlightFlow = SpotlightUserFlow(TalkState.mediaLayoutState, this)

        val flag = confUserJson.flag
        // The property callback stays registered only while the combine below collects, and the
        // flag's current value seeds the state so combine can emit before any change.
        val flagState = flag.asFlow()
            .flowOn(Dispatchers.Default)
            .stateIn(scope, SharingStarted.WhileSubscribed(), flag.get())

        // Spotlight shows only when the layout spotlights this user and the flag is clear; e.g.
        // spotlighted true with the flag set gives false.
        spotlightFlow
            .combine(flagState) { isSpotlighted, isFlagSet ->
                MuteCombiner(isSpotlighted, isFlagSet).combine()
            }
            .flowOn(Dispatchers.Default)
            .onEach {
                spotlighted.set(it)
            }.launchIn(scope)
    }

    /**
     * Cancelling job ends every collection launched in init and, through awaitClose, unregisters
     * the flag callback; the fields keep their last values.
     */
    fun cancel() {
        if (LogSettings.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "${PublisherFeedViewModel::class.java.simpleName}:${System.identityHashCode(this)}",
                    "cancel() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        job.cancel()
    }

    /**
     * A presenter's name as the talk's presenter list has it, or the name the conference gives.
     */
    private fun confUserNameFlow(confUser: ConfUserJson): Flow<String?> =
        TalkState.presentersMapFlow.map { presenters ->
            ((presenters as Map<*, *>)[confUser.presenterId] as? TalkPresenterDetail)?.name ?: confUser.displayName
        }

    /**
     * An attendee's name as the audience list has it (by audience id), or the name the conference
     * gives.
     */
    private fun audienceIdFlow(audienceId: Long, confUser: ConfUserJson): Flow<String?> =
        PexManager.audienceMap.map { audiences -> audiences[audienceId]?.name ?: confUser.displayName }

    /**
     * The name of an attendee whose audience id is unknown: the one the conference gives.
     */
    private fun audienceInfoIdFlow(): Flow<String?> = flowOf(confUserJson.displayName)

    /**
     * Dagger builds instances through this: the caller passes the user, and Dagger injects the
     * scope, analytics and context.
     */
    @AssistedFactory
    interface PublisherFeedViewModelFactory {
        fun create(confUserJson: ConfUserJson): PublisherFeedViewModel
    }
}

/** A user id of the accounts service is a positive number. */
private fun String.isValidZuid(): Boolean = toLongOrNull()?.let { it > 0 } == true

/** The flag's value now and at each change, while collected. */
private fun ObservableBoolean.asFlow(): Flow<Boolean> = callbackFlow {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Re-reads the flag at each notification and uses trySend because the callback cannot
            // suspend.
            trySend(get())
        }
    }
    addOnPropertyChangedCallback(callback)
    send(get())
    // Keeps the channel open until collection stops, then unregisters so the flag no longer calls
    // into a closed channel.
    awaitClose { removeOnPropertyChangedCallback(callback) }
}
