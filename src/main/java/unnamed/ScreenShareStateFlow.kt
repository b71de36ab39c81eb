/*
 * Turns screen-share states into an optional message resource, emitting one value per upstream
 * state. The shared ref records whether the previous state was active and is updated before each
 * emit, so it carries over between collections.
 */
package unnamed

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenShareStateFlow(
    private val upstream: Flow<ScreenShareState>,
    private val state: Ref.BooleanRef,
    private val activity: RemotePresentationHomeActivity
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect { mState ->
            val lastState = state.element
            state.element = mState is ScreenShareState.ScreenShareActive
            // Example: an active state, then Revoked while the activity is stopped, emits
            // revoked_screen_share; every other case emits null.
            collector.emit(if (lastState && activity.isStopped) {
                when (mState) {
                    ScreenShareState.Revoked -> R.string.revoked_screen_share
                    is ScreenShareState.StoppedByTrainer -> R.string.trainer_stopped_your_screen_share
                    else -> null
                }
            } else {
                null
            })
        }
    }
}
