package com.zoho.showtime.viewer.remote.session

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.AudioDevice
import unnamed.ComponentHolder
import unnamed.ConfStates
import unnamed.LiveTalkSetup
import unnamed.MediaChannelImpl
import unnamed.MediaChannelListener
import unnamed.MediaComponent
import unnamed.ScoStateReceiver
import unnamed.SessionHost

/** Audio routing: the running talk's conference routes its audio, and a headset plugged in during the talk takes it. */
@RunWith(RobolectricTestRunner::class)
class AudioRouteTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    @Test
    fun aHeadsetPluggedInDuringTheTalkTakesItsAudioUntilItIsPulledOut() {
        val talk = LiveTalkSetup.runningTalk(backend)
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        val activity = LiveTalkSetup.openTalkScreen()
        val audio = app.getSystemService(AudioManager::class.java)
        ScreenTestSetup.advance(100) { activity.confSessionRepository.connectionState.value == ConfStates.SessionState.SESSION_CONNECTED }
        assertEquals(ConfStates.SessionState.SESSION_CONNECTED, activity.confSessionRepository.connectionState.value)
        val router = activity.remoteConference!!.audioRouter
        // (route, speakerphone) as the device plays the talk's audio
        val route = { shadowOf(Looper.getMainLooper()).idle(); router.selectedDevice to audio.isSpeakerphoneOn }
        // In the talk's call, on the speaker.
        assertEquals(AudioDevice.SPEAKER to true, route())
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)

        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1))
        assertEquals(AudioDevice.WIRED_HEADSET to false, route())
        // Pulled out (a plug broadcast without a state): back to the speaker.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG))
        assertEquals(AudioDevice.SPEAKER to true, route())

        // Leaving the talk ends its routing: the device's audio is as before, and a plug no longer reroutes.
        activity.disconnectSession(false)
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        assertEquals(null to true, route())
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    }

    /** The Bluetooth side of the routing: only SCO audio's connected and disconnected states reach the router, other states and actions are dropped. */
    @Test
    fun scoAudioStatesReachTheRouterAsConnectedOrNot() {
        val sco = mutableListOf<Boolean>()
        val receiver = ScoStateReceiver { _, connected -> sco += connected }
        val update = "android.media.ACTION_SCO_AUDIO_STATE_UPDATED"
        for (state in listOf(1, 2, 0, -1)) {
            receiver.onReceive(app, Intent(update).putExtra("android.media.extra.SCO_AUDIO_STATE", state))
        }
        receiver.onReceive(app, Intent("android.media.OTHER").putExtra("android.media.extra.SCO_AUDIO_STATE", 1))
        // Connecting (2) and error (-1) are only logged; other actions are ignored.
        assertEquals(listOf(true, false), sco)
    }

    /** A media channel routes the audio while a conference runs on it; its last conference's end gives the device's audio back. */
    @Test
    fun aMediaChannelsRoutingEndsWithItsLastConference() {
        // A stand-in of the interface: factories make stand-ins, the context is the app's, the rest does nothing.
        fun <T> standIn(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                "getContext" -> app
                "create", "audioConferenceFactory", "videoConferenceFactory" -> standIn(m.returnType)
                else -> null
            }
        })
        val media = standIn(MediaComponent::class.java)
        runBlocking { ComponentHolder.add(media) }
        val audio = app.getSystemService(AudioManager::class.java)
        val channel = MediaChannelImpl(standIn(SessionHost::class.java), null, null, standIn(MediaChannelListener::class.java), CoroutineScope(Dispatchers.Unconfined))
        channel.onConferenceStarted(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        channel.onConferenceEnded(7)
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { ComponentHolder.remove(media) }
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    }
}
