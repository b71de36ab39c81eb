/*
 * Maps this talk's focus-mode flag, taken from the shared media layout state, to banner states.
 * Each change emits a full banner, then a follow-up once focusModeProcessor is signalled or five
 * seconds pass. roomNameFlow is built on first access.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.model.Talk
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withTimeoutOrNull

class TopBannerViewModel(
    val talk: Talk
) : ViewModel() {

    val roomNameFlow: Lazy<RoomNameFlow> = lazy {
        RoomNameFlow(
            TopBannerRoomNameFlow(TalkState.presentersState.filterNotNull(), this),
            this
        )
    }

    /**
     * This is a rendezvous channel, so a send suspends until a banner flow waits in receive, and
     * signals sent at other times are not stored.
     */
    val focusModeProcessor = Channel<Unit>()

    /**
     * Sharing stops and drops the replayed state once the last collector leaves. wasFocused
     * survives this because the block runs once.
     */
    val focusModeStateFlow: SharedFlow<BannerState> = run {
        // This is the previous focused value, and its false start makes an initial unfocused state
        // hide the banner rather than announce a stop.
        var wasFocused = false
        TalkState.mediaLayoutState
            .filter { it?.talkId == talk.talkId }
            .map { it != null && it.enableFocusMode }
            .distinctUntilChanged()
            .flatMapLatest { focused ->
                val bannerFlow = when {
                    // If the flag flips during the wait, flatMapLatest cancels this flow and the
                    // mini banner is skipped.
                    focused -> flow {
                        emit(BannerState.ShowStartedFullBanner)
                        // wait for a signal on focusModeProcessor, at most five seconds
                        withTimeoutOrNull(5.seconds) { focusModeProcessor.receive() }

                        emit(BannerState.ShowStartedMiniBanner)
                    }
                    wasFocused -> flow {
                        emit(BannerState.ShowStoppedFullBanner)

                        // wait for a signal on focusModeProcessor, at most five seconds
                        withTimeoutOrNull(5.seconds) { focusModeProcessor.receive() }

                        emit(BannerState.Hide)
                    }
                    else -> flowOf(BannerState.Hide)
                }
                wasFocused = focused
                bannerFlow
            }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(0, 0), 1)
    }

    enum class BannerState {
        ShowStartedFullBanner,

        ShowStartedMiniBanner,

        ShowStoppedFullBanner,

        Hide
    }
}
