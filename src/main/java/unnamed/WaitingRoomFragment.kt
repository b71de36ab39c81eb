package unnamed

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext

/**
 * The waiting room, shown in a ComposeView: an animation, a title and a message, which say that the
 * trainer moved the attendee here when the attendee was inside the session before. It shares the
 * home screen's PresentationViewModel and names the screen "waiting_room" on it.
 */
class WaitingRoomFragment : BaseAnalyticsFragment() {
    val fragmentTag = "WaitingRoomFragment"

    private val viewModel: PresentationViewModel by activityViewModels()

    override fun getAnalyticsName(): String = fragmentTag

    @Composable
    fun renderLottieAnimation(modifier: Modifier) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.waiting_room_animation))
        // The speed follows the system's animator duration scale: a scale of 0.5 plays twice as fast, and a scale of 0 keeps the normal speed.
        val scale = Settings.Global.getFloat(LocalContext.current.contentResolver, "animator_duration_scale", 1f)
        val speed = if (scale == 0f) 1f else 1f / scale
        val progress = animateLottieCompositionAsState(composition.value, iterations = Int.MAX_VALUE, speed = speed)
        LottieAnimation(composition.value, { progress.value }, modifier)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back on the network, the status that may have changed meanwhile is read again.
        ExitFilterFlow(ConnectedFilterFlow(requireContext().networkChangeFlow(), this), this)
            .flowOn(Dispatchers.Default)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.currentScreen.value = "waiting_room"
        val wasInsideSession = requireArguments().getBoolean(ARG_WAS_ATTENDEE_INSIDE_SESSION)
        (view as ComposeView).setContent {
            AppTheme {
                WaitingRoomContent(this, wasInsideSession)
            }
        }
    }

    /**
     * On each reconnect: a rejection that came while offline ends the session, as the home
     * screen does when the status changes online.
     */
    class ExitFilterFlow(private val reconnects: Flow<Boolean>, private val fragment: WaitingRoomFragment) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            reconnects.collect {
                if (fragment.viewModel.waitingRoomStatus().value == JoinRequestStatus.RejectedForSession) {
                    withContext(Dispatchers.Main) {
                        (fragment.activity as? PresentationHomeActivity)?.onPresentationExit(false)
                    }
                }
                collector.emit(Unit)
            }
        }
    }

    companion object {
        const val ARG_WAS_ATTENDEE_INSIDE_SESSION = "arg_was_attendee_inside_session_before"
    }
}

@Composable
fun WaitingRoomContent(fragment: WaitingRoomFragment, movedToWaitingRoom: Boolean) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        fragment.renderLottieAnimation(Modifier.size(140.dp))
        Text(
            text = stringResource(if (movedToWaitingRoom) R.string.waiting_room_moved else R.string.waiting_room),
            color = MaterialTheme.colors.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        // The message is the text colour at half alpha.
        Text(
            text = stringResource(if (movedToWaitingRoom) R.string.waiting_room_moved_message else R.string.waiting_room_message),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
}
