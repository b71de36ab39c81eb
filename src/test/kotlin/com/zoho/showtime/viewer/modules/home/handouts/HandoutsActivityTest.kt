package com.zoho.showtime.viewer.modules.home.handouts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.addHandout
import unnamed.HandoutsRepository
import unnamed.RetrofitClientProvider

@RunWith(RobolectricTestRunner::class)
class HandoutsActivityTest {
    @Test
    fun aHandoutDownloadsIntoTheFileTheAttendeeChose() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // WorkManager, whose constraints the test meets.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val backend = ScreenTestSetup.start(app)
        try {
            val session = backend.store.addSession("Kotlin basics")
            val talk = backend.store.addTalk(session)
            val content = "%PDF-1.4 course notes".toByteArray()
            val handout = backend.addHandout(session, "Course notes", "notes.pdf", content)
            // In the session: the app holds its talk and has fetched its handouts (HandoutsEmitter).
            val api = RetrofitClientProvider.getEndPointService()
            TalkDetails.saveAudiencePresenterInfo(runBlocking { api.getAudiencePresenterInfo(ApiUrls.INSTANCE.versionPrefix, talk.talkId, null) })
            runBlocking { HandoutsRepository(session.sessionId, talk.talkId).fetchHandouts(talk.status) }

            val intent = Intent(app, HandoutsActivity::class.java).putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId)
            val screen = Robolectric.buildActivity(HandoutsActivity::class.java, intent).setup()
            val activity = screen.get()
            val list = activity.findViewById<RecyclerView>(R.id.handouts_list)
            await { rows(list).size == 1 }
            assertEquals("Course notes", rows(list)[0].findViewById<TextView>(R.id.handout_title).text.toString())

            rows(list)[0].performClick()
            await { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
            val file = File(app.filesDir, "notes.pdf")
            // The picker covers the screen; back from it, the screen starts again before it gets the chosen file, and opens no second picker.
            screen.pause().stop().restart()
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            screen.resume()
            assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())

            val workManager = WorkManager.getInstance(app)
            await { workManager.getWorkInfosForUniqueWork(handout.id).get().isNotEmpty() }
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(workManager.getWorkInfosForUniqueWork(handout.id).get()[0].id)
            await { runBlocking { ViewerDataBase.getInstance().getDataDownloadDao().getFileInfo(handout.id) }?.isDownloaded == true }

            assertArrayEquals(content, file.readBytes())
            // Saved, the handout opens: its row starts a view of the saved file as a PDF (after the picker, still in the started list).
            rows(list)[0].performClick()
            val view = await { shadowOf(activity).nextStartedActivity?.takeIf { it.action != Intent.ACTION_CREATE_DOCUMENT } }
            assertEquals(listOf(Intent.ACTION_VIEW, Uri.fromFile(file), "application/pdf"), listOf(view?.action, view?.data, view?.type))
            // The work ends and the screen goes with the test: left open, its list redrew (its keyboard listener reading the display) as the next test set up, before its Application was made.
            await { workManager.getWorkInfosForUniqueWork(handout.id).get()[0].state.isFinished }
            screen.pause().stop().destroy()
        } finally {
            backend.shutdown()
        }
    }

    /** Turned, the handouts' screen is made again and still shows one list of the handouts. */
    @Test
    fun aTurnedScreenShowsOneList() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = ScreenTestSetup.start(app)
        try {
            val session = backend.store.addSession("Kotlin basics")
            val talk = backend.store.addTalk(session)
            backend.addHandout(session, "Course notes", "notes.pdf", "%PDF-1.4".toByteArray())
            val api = RetrofitClientProvider.getEndPointService()
            TalkDetails.saveAudiencePresenterInfo(runBlocking { api.getAudiencePresenterInfo(ApiUrls.INSTANCE.versionPrefix, talk.talkId, null) })
            runBlocking { HandoutsRepository(session.sessionId, talk.talkId).fetchHandouts(talk.status) }

            val intent = Intent(app, HandoutsActivity::class.java).putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId)
            val screen = Robolectric.buildActivity(HandoutsActivity::class.java, intent).setup()
            await { rows(screen.get().findViewById(R.id.handouts_list)).size == 1 }
            screen.recreate()
            await { rows(screen.get().findViewById(R.id.handouts_list)).size == 1 }
            assertEquals(1, screen.get().supportFragmentManager.fragments.count { it.tag == "HandoutsListFragment" })
            screen.pause().stop().destroy()
        } finally {
            backend.shutdown()
        }
    }

    /** In a running talk the talk's menu offers the session's handouts, and their screen lists them. */
    @Test
    fun aRunningTalksMenuOpensItsHandouts() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = ScreenTestSetup.start(app)
        try {
            val session = backend.store.addSession("Kotlin basics")
            backend.store.addPresenter(backend.store.addTalk(session, running = true), "Bob")
            backend.addHandout(session, "Course notes", "notes.pdf", "%PDF-1.4".toByteArray())
            val talkScreen = ScreenTestSetup.attendLiveTalk(app, backend, session)
            val home = talkScreen.get()
            await { shadowOf(home).optionsMenu?.findItem(R.id.menu_handouts)?.isVisible == true }
            assertTrue(shadowOf(home).clickMenuItem(R.id.menu_handouts))

            val list = ScreenTestSetup.next(home, HandoutsActivity::class.java).findViewById<RecyclerView>(R.id.handouts_list)
            await { rows(list).size == 1 }
            assertEquals(listOf("Course notes"), rows(list).map { it.findViewById<TextView>(R.id.handout_title).text.toString() })
            // The talk's screen goes with the test (left open, it would take the next test's projected questions).
            talkScreen.destroy()
        } finally {
            backend.shutdown()
        }
    }
}
