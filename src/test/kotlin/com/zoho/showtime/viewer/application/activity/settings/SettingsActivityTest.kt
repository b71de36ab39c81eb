package com.zoho.showtime.viewer.application.activity.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup
import unnamed.AccentTheme
import unnamed.ViewerSessionManager

/** Job 21: settings saves the accent colour that is picked and restarts with it. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun pickingAnAccentSavesItAndRestarts() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.settings_blue_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, app.getSharedPreferences("view_mote_prefs", 0).getInt("prefVmColorScheme", -1))
        assertEquals(AccentTheme.BLUE.value, ViewerSessionManager.INSTANCE.getColorScheme())
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A guest edits name and email: an invalid email keeps the editing open (the name is saved already), a valid one is saved and ends it. */
    @Test
    fun aGuestSavesNameAndEmailOnlyValid() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.user_name_blank_view).performClick()
        assertTrue(activity.isEditing)

        activity.nameEdit.setText("Ann Lee")
        activity.emailEdit.setText("ann.example.com")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_edit))
        assertEquals(app.getString(R.string.join_by_user_email_invalid), activity.emailLayout.error.toString())
        assertTrue(activity.isEditing)
        assertEquals("Ann Lee", ViewerSessionManager.INSTANCE.userName)
        assertEquals("", ViewerSessionManager.INSTANCE.userEmail)

        activity.emailEdit.setText("ann@example.com")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_edit))
        assertFalse(activity.isEditing)
        assertEquals("ann@example.com", ViewerSessionManager.INSTANCE.userEmail)
        assertEquals("ann@example.com", activity.emailEdit.text.toString())
    }
}
