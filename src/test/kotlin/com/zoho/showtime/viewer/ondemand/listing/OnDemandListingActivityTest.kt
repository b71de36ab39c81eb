package com.zoho.showtime.viewer.ondemand.listing

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppSetup
import stubs.server.Session
import stubs.server.Talk
import stubs.server.addMaterialFile
import stubs.server.addVideoMaterial
import stubs.server.addTest
import unnamed.AppGlobals
import unnamed.PdfView
import unnamed.RetrofitClientProvider

@RunWith(RobolectricTestRunner::class)
class OnDemandListingActivityTest {
    @Test
    fun theSessionsTestIsTakenAndGraded() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        // The in-app update check needs the analytics modules started, which nothing does yet (analytics, job 23).
        app.unregisterActivityLifecycleCallbacks(AppGlobals.activityLifecycleListener)
        try {
            val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
            val talk = backend.store.addTalk(session)
            val form = backend.addTest(talk, "Quiz",
                Triple("Which keyword declares a constant?", listOf("var", "val"), setOf(1)),
                Triple("Which type is nullable?", listOf("String?", "String"), setOf(0)))
            val listing = openListing(session, talk)
            val takeTest = listing.findViewById<View>(R.id.take_test)
            idle { takeTest.isShown && takeTest.hasOnClickListeners() }
            takeTest.performClick()
            val started = shadowOf(listing).nextStartedActivityForResult
            assertEquals(TestHostActivity::class.java.name, started.intent.component!!.className)

            val test = Robolectric.buildActivity(TestHostActivity::class.java, started.intent).setup().get()
            idle { options(test).isNotEmpty() }
            assertEquals("Which keyword declares a constant?", test.findViewById<TextView>(R.id.question_text).text.toString())
            options(test).first { text(it) == "val" }.performClick()
            test.findViewById<View>(R.id.next_question).performClick()
            idle { test.findViewById<TextView>(R.id.question_text).text.toString() == "Which type is nullable?" }
            options(test).first { text(it) == "String" }.performClick()
            test.findViewById<View>(R.id.submit_test).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle { form.answers.size == 2 }

            assertEquals(listOf("1", "2"), form.fields.map { it.fieldResultStatus })
            idle { test.isFinishing }
            // The listing hears of the submission and takes the test's button away.
            shadowOf(listing).receiveResult(started.intent, shadowOf(test).resultCode, null)
            idle { !takeTest.isShown }
            assertFalse(takeTest.isShown)
            assertTrue(listing.getString(R.string.test_submit_success) in texts(listing.window.decorView))
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun aMaterialPickedInTheListOpensInTheViewer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        app.unregisterActivityLifecycleCallbacks(AppGlobals.activityLifecycleListener)
        try {
            val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
            val talk = backend.store.addTalk(session)
            val notes = backend.addMaterialFile(talk, "Course notes", "%PDF-1.4 1 0 obj << /Type /Page >> endobj 2 0 obj << /Type /Page >> endobj".toByteArray())
            val listing = openListing(session, talk)
            val list = listing.findViewById<RecyclerView>(R.id.material_list)
            idle { list != null && list.childCount == 1 }
            assertEquals("Course notes", list.getChildAt(0).findViewById<TextView>(R.id.material_title).text.toString())
            list.getChildAt(0).performClick()

            val started = shadowOf(listing).nextStartedActivity
            assertEquals(MaterialViewerActivity::class.java.name, started.component!!.className)
            val viewer = Robolectric.buildActivity(MaterialViewerActivity::class.java, started).setup().get()
            val shown = viewer.findViewById<ViewGroup>(R.id.material_view)
            idle { shown.isShown }
            assertEquals("Course notes", viewer.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(2, (shown.getChildAt(0) as PdfView).pageCount)
            // Opening it tells the backend, which lists it as viewed from then on.
            idle { backend.store.materials.viewed.any { it.first == notes.talkResourceId } }
            assertTrue(backend.store.materials.viewed.any { it.first == notes.talkResourceId })
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun theListNumbersTheMaterialsTellsTheirKindMarksTheViewedOnesAndCountsThem() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        app.unregisterActivityLifecycleCallbacks(AppGlobals.activityLifecycleListener)
        try {
            val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
            val talk = backend.store.addTalk(session)
            val notes = backend.addMaterialFile(talk, "Course notes", "%PDF-1.4 1 0 obj << /Type /Page >> endobj".toByteArray())
            backend.addVideoMaterial(talk, "Walkthrough")
            backend.addMaterialFile(talk, "Exercises", "%PDF-1.4 1 0 obj << /Type /Page >> endobj".toByteArray())
            // The attendee has read the notes before.
            loadTalk(talk)
            openViewer(session, talk, notes.id)
            idle { backend.store.materials.viewed.isNotEmpty() }

            val listing = openListing(session, talk)
            val list = listing.findViewById<RecyclerView>(R.id.material_list)
            idle { list.childCount == 3 }
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            assertEquals(listOf("1", "2", "3"), rows.map { it.findViewById<TextView>(R.id.material_number).text.toString() })
            assertEquals(listOf("Course notes", "Walkthrough", "Exercises"), rows.map { it.findViewById<TextView>(R.id.material_title).text.toString() })
            assertEquals(listOf(R.string.pdf, R.string.video, R.string.pdf).map { listing.getString(it) },
                rows.map { it.findViewById<TextView>(R.id.material_type).text.toString() })
            assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), rows.map { it.findViewById<View>(R.id.material_viewed).visibility })
            assertEquals(listing.getString(R.string.materials_count, 3), listing.binding.tabLayout.getTabAt(0)!!.text.toString())
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun theViewerRetriesAFailedDownloadAndTellsOfADeletedMaterial() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        app.unregisterActivityLifecycleCallbacks(AppGlobals.activityLifecycleListener)
        try {
            val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
            val talk = backend.store.addTalk(session)
            val notes = backend.addMaterialFile(talk, "Course notes", "%PDF-1.4 1 0 obj << /Type /Page >> endobj".toByteArray())
            val old = backend.addMaterialFile(talk, "Old slides", "%PDF-1.4".toByteArray())
            old.deleted = true
            // The backend can't give the notes' file at first.
            val content = backend.store.files.remove(notes.id)!!
            loadTalk(talk)

            val viewer = openViewer(session, talk, notes.id)
            val retry = viewer.findViewById<View>(R.id.retry_rendering)
            idle { retry.isShown }
            assertEquals(viewer.getString(R.string.material_rendering_failed), viewer.findViewById<TextView>(R.id.rendering_error_text).text.toString())
            backend.store.files[notes.id] = content
            retry.performClick()
            val shown = viewer.findViewById<ViewGroup>(R.id.material_view)
            idle { shown.isShown }
            assertFalse(retry.isShown)
            assertEquals(1, (shown.getChildAt(0) as PdfView).pageCount)

            val deleted = openViewer(session, talk, old.id)
            idle { deleted.findViewById<View>(R.id.material_rendering_error).isShown }
            assertEquals(deleted.getString(R.string.material_not_available), deleted.findViewById<TextView>(R.id.rendering_error_text).text.toString())
            assertFalse(deleted.findViewById<View>(R.id.retry_rendering).isShown)
            assertFalse(deleted.findViewById<View>(R.id.material_view).isShown)
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun aVideoMaterialPlaysFromItsManifest() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        app.unregisterActivityLifecycleCallbacks(AppGlobals.activityLifecycleListener)
        try {
            val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
            val talk = backend.store.addTalk(session)
            val video = backend.addVideoMaterial(talk, "Walkthrough")
            loadTalk(talk)

            val viewer = openViewer(session, talk, video.id)
            val shown = viewer.findViewById<ViewGroup>(R.id.material_view)
            // The manifest's duration (60 s) is known once the backend gave it.
            idle { shown.isShown && (shown.getChildAt(0) as? VideoMaterialView)?.player?.duration == 60_000L }
            val player = (shown.getChildAt(0) as VideoMaterialView).player!!
            assertEquals(60_000L, player.duration)
            assertTrue(player.playWhenReady)
            assertFalse(viewer.findViewById<View>(R.id.material_rendering_error).isShown)
        } finally {
            backend.shutdown()
        }
    }

    /** The join loads the talk before it opens an on-demand session (SessionHelper.gotoOnDemandSession). */
    private fun loadTalk(talk: Talk) {
        val api = RetrofitClientProvider.getEndPointService()
        TalkDetails.saveAudiencePresenterInfo(runBlocking { api.getAudiencePresenterInfo(ApiUrls.INSTANCE.versionPrefix, talk.talkId, null) })
    }

    private fun openListing(session: Session, talk: Talk): OnDemandListingActivity {
        loadTalk(talk)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OnDemandListingActivity::class.java)
            .putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId)
        return Robolectric.buildActivity(OnDemandListingActivity::class.java, intent).setup().get()
    }

    /** The viewer as the listing opens it on a picked material. */
    private fun openViewer(session: Session, talk: Talk, materialId: String): MaterialViewerActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MaterialViewerActivity::class.java)
            .putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId).putExtra("material_id", materialId)
        return Robolectric.buildActivity(MaterialViewerActivity::class.java, intent).setup().get()
    }

    private fun options(activity: android.app.Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.options_list) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
