/*
 * Robolectric tests of an on-demand session's listing, its material viewer and its test screen.
 * They run against a backend whose store holds a session that ended before the tests run.
 * openListing and openViewer first load the talk's details and then build the activity. The tests
 * poll with await until the background work has landed in views or in the store. Every viewer
 * opened is kept in viewers so that the @After method destroys it before the backend shuts down.
 */
package com.zoho.showtime.viewer.ondemand.listing

import android.content.DialogInterface
import android.content.Intent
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
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import com.zoho.showtime.viewer.activity.ScreenTestSetup.texts
import stubs.server.addMaterialFile
import stubs.server.addVideoMaterial
import unnamed.PdfView
import unnamed.RetrofitClientProvider

@RunWith(RobolectricTestRunner::class)
class OnDemandListingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)
    // A session that has ended: its talk is on demand.
    private val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
    /**
     * The talk belongs to the ended session, and every material and quiz below is added to it.
     */
    private val talk = backend.store.addTalk(session)

    /** The viewers that the test opened: they close before the backend stops, or a download still running fails with it, on the next test's main thread. */
    private val viewers = ArrayList<ActivityController<MaterialViewerActivity>>()

    @After
    fun stop() {
        // Each viewer goes through pause, stop and destroy in lifecycle order before shutdown()
        // runs.
        viewers.forEach { it.pause().stop().destroy() }
        backend.shutdown()
    }

    @Test
    fun theSessionsTestIsTakenAndGraded() {
        // The returned form is where the answers, graded fields and attempts are read later.
        val form = ScreenTestSetup.addQuiz(backend, talk)
        val listing = openListing().get()
        val takeTest = listing.findViewById<View>(R.id.take_test)
        // The listing fills in the button asynchronously, so the test waits until it is both shown
        // and clickable.
        await { takeTest.isShown && takeTest.hasOnClickListeners() }
        takeTest.performClick()
        // !! fails the test if no start for a result was recorded.
        val started = await { shadowOf(listing).nextStartedActivityForResult }!!
        assertEquals(TestHostActivity::class.java.name, started.intent.component!!.className)

        val test = Robolectric.buildActivity(TestHostActivity::class.java, started.intent).setup().get()
        await { options(test).isNotEmpty() }
        assertEquals("Which keyword declares a constant?", test.findViewById<TextView>(R.id.question_text).text.toString())
        // Picks the option row whose texts include "val", then moves to the next question.
        options(test).first { "val" in texts(it) }.performClick()
        test.findViewById<View>(R.id.next_question).performClick()
        await { test.findViewById<TextView>(R.id.question_text).text.toString() == "Which type is nullable?" }
        options(test).first { "String" in texts(it) }.performClick()
        test.findViewById<View>(R.id.submit_test).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Two answers, one for each question.
        await { form.answers.size == 2 }

        // The grading's status for each field, in field order.
        assertEquals(listOf("1", "2"), form.fields.map { it.fieldResultStatus })
        await { test.isFinishing }
        // The listing hears of the submission and takes the test's button away.
        shadowOf(listing).receiveResult(started.intent, shadowOf(test).resultCode, null)
        await { !takeTest.isShown }
        assertFalse(takeTest.isShown)
        // The success message is looked for among all texts in the listing's window.
        assertTrue(listing.getString(R.string.test_submit_success) in texts(listing.window.decorView))
        // The submission completed the attempt that the test started with: the next join offers the test no more.
        assertTrue(form.attempts.single().isCompleted)
        val again = openListing().get()
        // A fresh listing for the same attendee, once attached, keeps the button hidden.
        await { !again.isDetached && !again.binding.takeTest.isShown }
        assertFalse(again.binding.takeTest.isShown)
        // Another attendee (the device forgets the first) is offered the test still.
        unnamed.ViewerSessionManager.INSTANCE.clearData()
        val other = openListing().get()
        await { other.binding.takeTest.hasOnClickListeners() }
        assertTrue(other.binding.takeTest.isShown)
    }

    /** A material picked in the list opens in the viewer; back in the list, it shows as viewed. */
    @Test
    fun aMaterialPickedInTheListOpensInTheViewerAndShowsViewedOnReturn() {
        // The content holds two page objects, and the viewer later reports 2 pages.
        val notes = backend.addMaterialFile(talk, "Course notes", "%PDF-1.4 1 0 obj << /Type /Page >> endobj 2 0 obj << /Type /Page >> endobj".toByteArray())
        val listingScreen = openListing()
        val listing = listingScreen.get()
        val list = listing.findViewById<RecyclerView>(R.id.material_list)
        // The list can be missing at first, so the null check keeps await polling.
        await { list != null && list.childCount == 1 }
        assertEquals("Course notes", list.getChildAt(0).findViewById<TextView>(R.id.material_title).text.toString())
        list.getChildAt(0).performClick()

        // The viewer is started plainly, not for a result.
        val started = shadowOf(listing).nextStartedActivity
        assertEquals(MaterialViewerActivity::class.java.name, started.component!!.className)
        val viewer = Robolectric.buildActivity(MaterialViewerActivity::class.java, started).setup().get()
        val shown = viewer.findViewById<ViewGroup>(R.id.material_view)
        await { shown.isShown }
        assertEquals("Course notes", viewer.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(2, (shown.getChildAt(0) as PdfView).pageCount)
        // Opening it tells the backend, which lists it as viewed from then on.
        await { backend.store.materials.viewed.any { it.first == notes.talkResourceId } }
        assertTrue(backend.store.materials.viewed.any { it.first == notes.talkResourceId })
        // The viewer closes and the listing comes back (again, until the viewer has heard the backend's answer).
        viewer.finish()
        // Each poll pauses and resumes the listing so that it reloads, until the first row's
        // viewed mark becomes visible.
        await { listingScreen.pause().resume(); rows(list).firstOrNull()?.findViewById<View>(R.id.material_viewed)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, rows(list)[0].findViewById<View>(R.id.material_viewed).visibility)
    }

    @Test
    fun theListNumbersTheMaterialsTellsTheirKindMarksTheViewedOnesAndCountsThem() {
        val notes = backend.addMaterialFile(talk, "Course notes", "%PDF-1.4 1 0 obj << /Type /Page >> endobj".toByteArray())
        backend.addVideoMaterial(talk, "Walkthrough")
        backend.addMaterialFile(talk, "Exercises", "%PDF-1.4 1 0 obj << /Type /Page >> endobj".toByteArray())
        // The attendee has read the notes before.
        openViewer(notes.id)
        await { backend.store.materials.viewed.isNotEmpty() }

        val listing = openListing().get()
        val list = listing.findViewById<RecyclerView>(R.id.material_list)
        await { list.childCount == 3 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Numbers are 1-based, and the rows follow the order in which the materials were added.
        assertEquals(listOf("1", "2", "3"), rows.map { it.findViewById<TextView>(R.id.material_number).text.toString() })
        assertEquals(listOf("Course notes", "Walkthrough", "Exercises"), rows.map { it.findViewById<TextView>(R.id.material_title).text.toString() })
        assertEquals(listOf(R.string.pdf, R.string.video, R.string.pdf).map { listing.getString(it) },
            rows.map { it.findViewById<TextView>(R.id.material_type).text.toString() })
        // Unviewed rows use INVISIBLE, not GONE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), rows.map { it.findViewById<View>(R.id.material_viewed).visibility })
        // The first tab's title is the count string formatted with 3.
        assertEquals(listing.getString(R.string.materials_count, 3), listing.binding.tabLayout.getTabAt(0)!!.text.toString())
    }

    @Test
    fun theViewerRetriesAFailedDownloadAndTellsOfADeletedMaterial() {
        val notes = backend.addMaterialFile(talk, "Course notes", "%PDF-1.4 1 0 obj << /Type /Page >> endobj".toByteArray())
        val old = backend.addMaterialFile(talk, "Old slides", "%PDF-1.4".toByteArray())
        // The flag marks the material as deleted, so its viewer shows the not-available state.
        old.deleted = true
        // The backend can't give the notes' file at first.
        val content = backend.store.files.remove(notes.id)!!

        val viewer = openViewer(notes.id)
        val retry = viewer.findViewById<View>(R.id.retry_rendering)
        await { retry.isShown }
        assertEquals(viewer.getString(R.string.material_rendering_failed), viewer.findViewById<TextView>(R.id.rendering_error_text).text.toString())
        backend.store.files[notes.id] = content
        // The retry succeeds only because the file is back in the store.
        retry.performClick()
        val shown = viewer.findViewById<ViewGroup>(R.id.material_view)
        await { shown.isShown }
        // After the page renders, the retry button is hidden.
        assertFalse(retry.isShown)
        assertEquals(1, (shown.getChildAt(0) as PdfView).pageCount)

        // A deleted material shows an error with no retry button and no material view.
        val deleted = openViewer(old.id)
        await { deleted.findViewById<View>(R.id.material_rendering_error).isShown }
        assertEquals(deleted.getString(R.string.material_not_available), deleted.findViewById<TextView>(R.id.rendering_error_text).text.toString())
        assertFalse(deleted.findViewById<View>(R.id.retry_rendering).isShown)
        assertFalse(deleted.findViewById<View>(R.id.material_view).isShown)
    }

    @Test
    fun aVideoMaterialPlaysFromItsManifest() {
        val video = backend.addVideoMaterial(talk, "Walkthrough")

        val viewer = openViewer(video.id)
        val shown = viewer.findViewById<ViewGroup>(R.id.material_view)
        // The manifest's duration (60 s) is known once the backend gave it.
        await { shown.isShown && (shown.getChildAt(0) as? VideoMaterialView)?.player?.duration == 60_000L }
        val player = (shown.getChildAt(0) as VideoMaterialView).player!!
        assertEquals(60_000L, player.duration)
        // Playback is set to start by itself once ready.
        assertTrue(player.playWhenReady)
        assertFalse(viewer.findViewById<View>(R.id.material_rendering_error).isShown)
    }

    /** The join loads the talk before it opens an on-demand session (SessionHelper.gotoOnDemandSession). */
    private fun loadTalk() {
        val api = RetrofitClientProvider.getEndPointService()
        // runBlocking makes the fetch finish on the test thread before the result is saved in
        // TalkDetails.
        TalkDetails.saveAudiencePresenterInfo(runBlocking { api.getAudiencePresenterInfo(ApiUrls.INSTANCE.versionPrefix, talk.talkId, null) })
    }

    private fun openListing(): ActivityController<OnDemandListingActivity> {
        loadTalk()
        val intent = Intent(app, OnDemandListingActivity::class.java)
            .putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId)
        return Robolectric.buildActivity(OnDemandListingActivity::class.java, intent).setup()
    }

    /** The viewer as the listing opens it on a picked material, the talk loaded. */
    private fun openViewer(materialId: String): MaterialViewerActivity {
        loadTalk()
        val intent = Intent(app, MaterialViewerActivity::class.java)
            .putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId).putExtra("material_id", materialId)
        // Each controller is added to viewers so the @After method can destroy it.
        return Robolectric.buildActivity(MaterialViewerActivity::class.java, intent).setup().also { viewers += it }.get()
    }

    /**
     * Gives an empty list while the options list is absent, so await in the test keeps polling.
     */
    private fun options(activity: android.app.Activity): List<View> = activity.findViewById<RecyclerView>(R.id.options_list)?.let { rows(it) } ?: emptyList()
}
