/*
 * Exercises the launcher screen against a stub backend that AppSetup starts for each test and that
 * is shut down after it. Tests build JoinScreenActivity with Robolectric, idle the main looper so
 * its loading finishes, act through its binding, and read what it started from its shadow.
 * register seeds the stub store and saves a registered talk into ViewerSessionManager from the
 * session's JSON, so the launcher's list has rows. A join that answers with a result is run for
 * real: JoinSessionActivity is built from the captured intent, awaited until it finishes, and its
 * result is fed back to the launcher with receiveResult.
 */
package com.zoho.showtime.viewer.application.activity.join

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import com.zoho.showtime.viewer.activity.ScreenTestSetup.texts
import com.zoho.showtime.viewer.application.ViewerApplication
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import unnamed.ViewerSessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppSetup

/** The program starts (ViewerApplication) and its launcher joins what the field holds. */
@RunWith(RobolectricTestRunner::class)
class JoinScreenActivityTest {
    private val app = ApplicationProvider.getApplicationContext<ViewerApplication>()
    private val backend = AppSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun launcherOpensAndJoinsTheTypedLink() {
        // The package's launch intent opens the screen as the system starts it from the home
        // screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(JoinScreenActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // No registered sessions yet: the list stays hidden and the join button waits for text.
        assertEquals(View.GONE, activity.binding.sessionsContainer.visibility)
        assertTrue(!activity.binding.joinButton.isEnabled)

        activity.binding.urlEditText.setText("${backend.url}/meeting/12345")
        activity.binding.joinButton.performClick()

        // nextStartedActivity takes the intent off the shadow's queue, so a second read would give
        // the next one or null.
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(JoinSessionActivity::class.java.name, next.component!!.className)
        assertEquals("${backend.url}/meeting/12345", next.getStringExtra("session_url"))
        // The link is remembered, so the clipboard does not offer it again.
        assertTrue(app.getSharedPreferences("join_url_clipboard", 0).contains("${backend.url}/meeting/12345"))
    }

    /** The field offers a session link from the clipboard once: not other meeting services' links, nor one joined in the last day. */
    @Test
    fun clipboardOffersASessionLinkOnce() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // Each call puts the link on the clipboard and then builds a fresh launcher, because the
        // field is filled as the screen opens; an empty string means nothing was offered.
        fun offered(link: String): String {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
            val activity = Robolectric.buildActivity(JoinScreenActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity.binding.urlEditText.text.toString()
        }
        assertEquals("https://training.example.com/meeting/1", offered("https://training.example.com/meeting/1"))
        assertEquals("", offered("https://meet.google.com/abc-defg-hij"))
        assertEquals("", offered("https://us02web.zoom.us/j/123456"))

        val used = app.getSharedPreferences("join_url_clipboard", 0)
        // The preferences map a link to the time it was joined, in milliseconds, kept as a string;
        // one stamped now falls inside the last day.
        used.edit().putString("https://training.example.com/meeting/2", System.currentTimeMillis().toString()).commit()
        assertEquals("", offered("https://training.example.com/meeting/2"))
        // Joined two days ago: forgotten, so offered again.
        used.edit().putString("https://training.example.com/meeting/3", (System.currentTimeMillis() - 2 * 86400000L).toString()).commit()
        assertEquals("https://training.example.com/meeting/3", offered("https://training.example.com/meeting/3"))
        // The stale entry is dropped from the preferences once the link is offered again.
        assertFalse(used.contains("https://training.example.com/meeting/3"))
    }

    /** The sessions the user registered for are listed with their talk and presenter (a session without a trainer too); a past one is dropped. */
    private fun register(name: String, startsIn: Long, trainer: String? = "Dana Presenter"): stubs.server.Session {
        val session = backend.store.addSession(name, startsIn = startsIn)
        val talk = backend.store.addTalk(session)
        trainer?.let { backend.store.addPresenter(talk, it) }
        // The session's details are read as the stub server serves them and parsed with the app's
        // own parser, so the saved talk matches what a real join stores.
        val json = java.net.URL("${backend.url}/api/v1/sessions/${session.sessionId}.json").readText()
        ViewerSessionManager.INSTANCE.saveRegisteredTalk(
            ApiUrls.parseResponse(json, SessionDetailsResponse::class.java), session.zaid, session.sessionId, talk.talkId, true)
        return session
    }

    @Test
    fun registeredSessionsAreListedUntilTheyArePast() {
        // startsIn is in milliseconds: 3_600_000 is one hour ahead, 7_200_000 two hours.
        register("Kotlin in depth", 3_600_000L)
        register("Open day", 7_200_000L, trainer = null)
        // Starts two days ago (-2 × 86_400_000 ms), so it is past and must not be listed.
        register("Yesterday's talk", -2 * 86_400_000L)

        val activity = Robolectric.buildActivity(JoinScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.sessionsContainer.visibility)
        val list = activity.binding.sessionsList
        // Three were saved and only the two upcoming ones remain.
        assertEquals(2, list.adapter!!.itemCount)
        val texts = rows(list).flatMap { texts(it) }
        // The message shows every listed text when the check fails.
        assertTrue(texts.toString(), "Kotlin in depth" in texts && "Dana Presenter" in texts && "Open day" in texts)
    }

    /** A long press on a registered session offers to remove it from the list. */
    @Test
    fun aLongPressRemovesARegisteredSession() {
        register("Kotlin in depth", 3_600_000L)
        register("Open day", 7_200_000L)
        val activity = Robolectric.buildActivity(JoinScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        rows(activity.binding.sessionsList).first { "Open day" in texts(it) }.findViewById<View>(R.id.action_container).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = rows(activity.binding.sessionsList).flatMap { texts(it) }
        assertTrue(texts.toString(), "Kotlin in depth" in texts && "Open day" !in texts)
    }

    /** What the launcher can't join is said under its field: a bare code, and the join's error for a session that doesn't exist, typed or listed, until a join succeeds. */
    @Test
    fun theLauncherSaysWhyItJoinsNothing() {
        // register returns the session, so removing it from the store keeps it in the launcher's
        // list while the server no longer knows it.
        backend.store.sessions.remove(register("Deleted", 3_600_000L))
        register("Open day", 7_200_000L)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(JoinScreenActivity::class.java).setup().get()
        // A bare code is rejected on the screen itself: the error shows and no activity is
        // started.
        activity.binding.urlEditText.setText("1011")
        activity.binding.joinButton.performClick()
        assertEquals(app.getString(R.string.join_by_link_invalid), activity.binding.joinError.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.binding.urlEditText.setText("${backend.url}/join#/10000/999999")
        activity.binding.joinButton.performClick()
        // The join is started for a result, so its outcome can be passed back to the launcher.
        val started = shadowOf(activity).nextStartedActivityForResult
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java, started.intent).setup().get()
        await { join.isFinishing }
        // Handing the join's result code and intent back, as the system would when it finishes, is
        // what makes the launcher set the error under the field.
        shadowOf(activity).receiveResult(started.intent, shadowOf(join).resultCode, shadowOf(join).resultIntent)
        assertEquals(app.getString(R.string.invalid_session), activity.binding.joinError.text.toString())

        fun joinListed(name: String) {
            rows(activity.binding.sessionsList).first { name in texts(it) }.findViewById<View>(R.id.action_container).performClick()
            val picked = shadowOf(activity).nextStartedActivityForResult
            // Joins picked from the list use request code 100.
            assertEquals(100, picked.requestCode)
            val rejoin = Robolectric.buildActivity(JoinSessionActivity::class.java, picked.intent).setup().get()
            await { rejoin.isFinishing }
            shadowOf(activity).receiveResult(picked.intent, shadowOf(rejoin).resultCode, shadowOf(rejoin).resultIntent)
        }
        // Cleared first, so the next check proves the listed join set the message and the typed
        // join did not leave it behind.
        activity.binding.joinError.text = ""
        joinListed("Deleted")
        assertEquals(app.getString(R.string.invalid_session), activity.binding.joinError.text.toString())
        // A later join that succeeds leaves no old message under the field.
        joinListed("Open day")
        assertEquals(View.GONE, activity.binding.joinError.visibility)
    }
}
