package com.zoho.showtime.viewer.application.activity.join

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.application.ViewerApplication
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup

/** Job 0: the program starts (ViewerApplication) and its launcher joins what the field holds. */
@RunWith(RobolectricTestRunner::class)
class JoinScreenActivityTest {
    @Test
    fun launcherOpensAndJoinsTheTypedLink() {
        val app = ApplicationProvider.getApplicationContext<ViewerApplication>()
        val backend = AppSetup.start(app)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(JoinScreenActivity::class.java, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // No registered sessions yet: the list stays hidden and the join button waits for text.
            assertEquals(View.GONE, activity.binding.sessionsContainer.visibility)
            assertTrue(!activity.binding.joinButton.isEnabled)

            activity.binding.urlEditText.setText("${backend.url}/meeting/12345")
            activity.binding.joinButton.performClick()

            val next: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(JoinSessionActivity::class.java.name, next.component!!.className)
            assertEquals("${backend.url}/meeting/12345", next.getStringExtra("session_url"))
            // The link is remembered, so the clipboard does not offer it again.
            assertTrue(app.getSharedPreferences("join_url_clipboard", 0).contains("${backend.url}/meeting/12345"))
        } finally {
            backend.shutdown()
        }
    }
}
