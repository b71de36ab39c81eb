package com.zoho.showtime.viewer.activity.presentation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.zoho.apptics.AppticsStart

/** Another app starts a join through the static helpers and through the activity-result contract. */
@RunWith(RobolectricTestRunner::class)
class EmbeddingTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = AppticsStart.start(app)

    /** The join screens that the test opened: closed after it, as a join left running goes on in the next test. */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        backend.shutdown()
    }

    @Test
    fun anExternalTalkJoinsTheSessionAndTheContractHandsBackTheResult() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        // Notifications were allowed before (else the join asks for them first).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // The form without a data center: the join takes the app's own.
        ViewerJoinActivity.joinExternalTalk(host, session.zaid, session.sessionId)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(103, started.requestCode)
        assertEquals(JoinSessionActivity::class.java.name, started.intent.component!!.className)
        screens += Robolectric.buildActivity(JoinSessionActivity::class.java, started.intent).setup()
        await { backend.store.audiences.any { it.talkId == talk.talkId } }
        assertEquals(1, backend.store.audiences.count { it.talkId == talk.talkId })

        // Through the contract: the join screen gets the link, and its result comes back as (code, intent).
        var result: kotlin.Pair<Int, Intent?>? = null
        val launcher = host.activityResultRegistry.register("join", LiveSessionContract()) { result = it }
        launcher.launch("https://academy.example.test/guest/trainer")
        val viaContract = shadowOf(host).nextStartedActivityForResult
        val guest = Robolectric.buildActivity(JoinSessionActivity::class.java, viaContract.intent).setup().also { screens += it }.get()
        await { guest.isFinishing }
        shadowOf(host).receiveResult(viaContract.intent, shadowOf(guest).resultCode, shadowOf(guest).resultIntent)
        assertNotNull(result)
        assertEquals(-3, result!!.first)
        assertEquals("https://academy.example.test/guest/trainer", result!!.second!!.getStringExtra("EXTRA_GUEST_TRAINER_URL"))
    }
}
