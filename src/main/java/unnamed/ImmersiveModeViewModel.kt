package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The immersive mode of the remote home screen: contentView is true while the top bar must stay
 * up; otherwise the bars hide once the countdown, restarted by resetToCountdown, runs out.
 */
class ImmersiveModeViewModel : ViewModel() {
    @JvmField
    val contentView = MutableStateFlow(false)
    val countdownStarts = MutableStateFlow(0L)

    fun resetToCountdown() {
        countdownStarts.value = System.currentTimeMillis()
    }
}
