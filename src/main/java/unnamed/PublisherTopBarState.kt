/*
 * Base view model for a publisher's top bar, holding the icons' visibility, scale, fade and
 * spacing. It uses StateFlows for on/off flags and data-binding observables for animation values.
 * Subclasses implement the icon refresh, show, hide and reset actions and the control clicks. Two
 * derived flows are built from the flags. One numbers each distinct change of the mute, camera,
 * screen share and recording flags. The other reports whether the reactions, raise hand or camera
 * flag is on.
 */
package unnamed
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.zoho.showtime.viewer.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

abstract class PublisherTopBarState : ViewModel() {
    val iconsVisible = MutableStateFlow(true)
    val iconsTranslation = ObservableBoolean()

    val iconsScale = ObservableFloat(1.0f)
    val iconsFade = ObservableBoolean()

    val muteEnabled = MutableStateFlow(false)
    val cameraEnabled = MutableStateFlow(false)

    val iconsSpacing = ObservableInt(0)

    val muteScale = ObservableFloat(1.0f)
    val muteFade = ObservableBoolean()

    val screenShareEnabled = MutableStateFlow(false)

    val recordingEnabled = MutableStateFlow(false)


    val recordingScale = ObservableFloat(1.0f)
    val recordingFade = ObservableBoolean()


    val chatFade = ObservableBoolean()
    val chatScale = ObservableFloat(1.0f)

    val raiseHandEnabled = MutableStateFlow(false)

    val reactionsEnabled = MutableStateFlow(false)
    val reactionsIconId = ObservableInt(R.id.no_id)

    abstract fun refreshIcons()
    
    abstract fun showIcons()
    abstract fun hideIcons()
    abstract fun resetIcons()

    /**
     * Packs the four flags into nested Pairs, so distinctUntilChanged can compare whole snapshots
     * by value.
     */
    class StateChangeCombiner {
        fun invoke(
            muteEnabled: Boolean,
            cameraEnabled: Boolean,
            screenShareEnabled: Boolean,
            recordingEnabled: Boolean
        ) = Pair(
            Pair(
                Pair(muteEnabled, cameraEnabled),
                screenShareEnabled
            ),
            recordingEnabled
        )
    }

    /**
     * Replaces each upstream snapshot with the current counter value and then advances the
     * counter. The first snapshot yields 0, the next 1, and so on.
     */
    private class StateChangeFlow(
        private val upstream: Flow<Pair<Pair<Pair<Boolean, Boolean>, Boolean>, Boolean>>,
        private val counter: Ref.LongRef
    ) : Flow<Long> {
        private class StateChangeMapper(
            private val downstream: FlowCollector<Long>,
            private val counter: Ref.LongRef
        ) : FlowCollector<Pair<Pair<Pair<Boolean, Boolean>, Boolean>, Boolean>> {
            override suspend fun emit(value: Pair<Pair<Pair<Boolean, Boolean>, Boolean>, Boolean>) {
                downstream.emit(counter.element++)
            }
        }

        override suspend fun collect(collector: FlowCollector<Long>) {
            upstream.collect(StateChangeMapper(collector, counter))
        }
    }

    /**
     * Gives true when at least one of its three flags is true.
     */
    class InProgressCombiner {
        fun invoke(
            muteEnabled: Boolean,
            cameraEnabled: Boolean,
            screenShareEnabled: Boolean
        ) = muteEnabled || cameraEnabled || screenShareEnabled
    }

    /**
     * The LongRef is created once with this property. Every collection of the flow therefore
     * shares and continues the same count, and a second collector does not restart at 0. Because
     * StateFlows always hold a value, combine emits at once on collection.
     */
    private val stateFlowCollector: Flow<Long> =
        Ref.LongRef().let {
            StateChangeFlow(
                combine(
                    muteEnabled,
                    cameraEnabled,
                    screenShareEnabled,
                    recordingEnabled,
                    StateChangeCombiner()::invoke
                ).distinctUntilChanged(),
                it
            )
        }

    /**
     * Arguments arrive in the order reactions, raise hand, camera. Any one of them being true
     * makes the result true. For example, (false, false, true) gives true.
     */
    val topBarIconsInProgress: Flow<Boolean> =
        combine(
            reactionsEnabled,
            raiseHandEnabled,
            cameraEnabled,
            InProgressCombiner()::invoke
        )

    // The publisher's controls (audio_video_controls, PublishControlsBinding2): the screen, video and
    // mic icons (shown, selected while on, faded while unavailable), the stop icon, the progress bars
    // of a start, an upload and an encoding, and the icons' clicks.
    @JvmField val iconVisible = MutableStateFlow(false)
    @JvmField val iconAlpha = ObservableFloat(1.0f)
    @JvmField val micVisible = MutableStateFlow(false)
    @JvmField val micSelected = ObservableBoolean()
    @JvmField val micAlpha = ObservableFloat(1.0f)
    @JvmField val videoVisible = MutableStateFlow(false)
    @JvmField val videoSelected = ObservableBoolean()
    @JvmField val videoAlpha = ObservableFloat(1.0f)
    @JvmField val screenVisible = MutableStateFlow(false)
    @JvmField val screenSelected = ObservableBoolean()
    @JvmField val screenAlpha = ObservableFloat(1.0f)
    @JvmField val loadingVisible = MutableStateFlow(false)
    @JvmField val progressVisible = MutableStateFlow(false)
    @JvmField val uploadVisible = ObservableBoolean()
    @JvmField val encodingVisible = MutableStateFlow(false)

    abstract fun onIconClick()
    abstract fun onMicClick()
    abstract fun onVideoClick()
    abstract fun onScreenClick()
}
