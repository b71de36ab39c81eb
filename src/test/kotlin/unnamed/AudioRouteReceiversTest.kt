package unnamed

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The audio routing of job 24 rests on these: headset plugs and SCO changes reach the router's callbacks. */
@RunWith(RobolectricTestRunner::class)
class AudioRouteReceiversTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun headsetPlugsAndScoChangesReachTheRouter() {
        val plugged = mutableListOf<Boolean>()
        val headset = WiredHeadsetReceiver { plugged += it }
        headset.onReceive(context, Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1))
        headset.onReceive(context, Intent(Intent.ACTION_HEADSET_PLUG))
        headset.onReceive(context, null)
        assertEquals(listOf(true, false), plugged)

        val sco = mutableListOf<Boolean>()
        val receiver = ScoStateReceiver { _, connected -> sco += connected }
        val update = "android.media.ACTION_SCO_AUDIO_STATE_UPDATED"
        for (state in listOf(1, 2, 0, -1)) {
            receiver.onReceive(context, Intent(update).putExtra("android.media.extra.SCO_AUDIO_STATE", state))
        }
        receiver.onReceive(context, Intent("android.media.OTHER").putExtra("android.media.extra.SCO_AUDIO_STATE", 1))
        // Connecting (2) and error (-1) are only logged; other actions are ignored.
        assertEquals(listOf(true, false), sco)
    }
}
