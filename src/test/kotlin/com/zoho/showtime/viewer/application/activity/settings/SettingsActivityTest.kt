/*
 * Checks the settings screen against a stub backend started for each test: the accent colour
 * choice, the server choice reached from its row or from the debug-logs prompt, and the guest's
 * name and email editing. Each test opens the screen, clicks its views, idles the main looper, and
 * reads the outcome from the "view_mote_prefs" preferences, ViewerSessionManager, the screen's
 * fields, or the latest dialog and toast.
 */
package com.zoho.showtime.viewer.application.activity.settings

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
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.accounts.zohoaccounts.h
import com.zoho.accounts.zohoaccounts.j
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AccentTheme
import unnamed.DebugFlags
import unnamed.ThemeAttrResolver
import unnamed.ViewerSessionManager

/** Settings saves the accent colour that is picked and restarts with it; the server switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = AppSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun pickingAnAccentSavesItAndRestarts() {
        val activity = ScreenTestSetup.openSettings(app)
        activity.findViewById<android.view.View>(R.id.settings_pink_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Pink is stored as 3 under prefVmColorScheme; a default of -1 makes a missing save fail.
        assertEquals(3, app.getSharedPreferences("view_mote_prefs", 0).getInt("prefVmColorScheme", -1))
        assertEquals(AccentTheme.PINK.value, ViewerSessionManager.INSTANCE.getColorScheme())
        // The restarted screen, and the screens after it, show the pink accent.
        val restarted = ScreenTestSetup.next(activity, SettingsActivity::class.java)
        // colorAccent is resolved against the restarted screen's theme; 0xFFC2185B is an ARGB
        // Long, so toInt gives the signed Int that the resolver returns.
        assertEquals(0xFFC2185B.toInt(), ThemeAttrResolver.resolveAttr(androidx.appcompat.R.attr.colorAccent, restarted))
    }

    /**
     * The server is chosen from its row, and after the debug-logs prompt (a long press on About us);
     * a signed-in user is asked to sign out first.
     */
    @Test
    fun theServerIsChosenFromItsRowAndAfterTheDebugLogsPrompt() {
        val activity = ScreenTestSetup.openSettings(app)
        val prefs = app.getSharedPreferences("view_mote_prefs", 0)
        // choose checks that the latest dialog is the server chooser with the production server
        // second, then clicks a row by its 0-based position.
        fun choose(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).run {
            assertEquals(app.getString(R.string.settings_server), findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            assertEquals("Production server", listView.adapter.getItem(1))
            shadowOf(listView).performItemClick(which)
        }
        activity.findViewById<View>(R.id.localzoho_server_layout).performClick()
        // Stored 0-based: 0 the local server, 1 the production server.
        choose(0)
        assertEquals(0, prefs.getInt("preferred_server_id", -1))

        // The positive button of this prompt turns on DebugFlags and opens the server chooser, so
        // choose(1) runs without clicking the row again.
        activity.findViewById<View>(R.id.about_us_text).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DebugFlags.enabled)
        choose(1)
        assertEquals(1, prefs.getInt("preferred_server_id", -1))

        // With a user signed in, the prompt's negative button leads to a toast and a sign-out
        // confirmation, and no server list.
        h.f.a(app).signIn(j("ann@example.test", "us", "1", "Ann"), "token-ann")
        activity.findViewById<View>(R.id.about_us_text).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.settings_lz_signout), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.logout_confirmation), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    /** A guest edits name and email: an invalid email keeps the editing open (the name is saved already), a valid one is saved and ends it. */
    @Test
    fun aGuestSavesNameAndEmailOnlyValid() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the blank name view opens editing.
        activity.findViewById<android.view.View>(R.id.user_name_blank_view).performClick()
        assertTrue(activity.isEditing)

        activity.nameEdit.setText("Ann Lee")
        activity.emailEdit.setText("ann.example.com")
        // clickMenuItem returns true only when the screen handled the item; action_edit saves what
        // the fields hold.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_edit))
        assertEquals(app.getString(R.string.join_by_user_email_invalid), activity.emailLayout.error.toString())
        assertTrue(activity.isEditing)
        // The name is saved before the email is checked, so it stays while the invalid email is
        // not stored and userEmail remains empty.
        assertEquals("Ann Lee", ViewerSessionManager.INSTANCE.userName)
        assertEquals("", ViewerSessionManager.INSTANCE.userEmail)

        activity.emailEdit.setText("ann@example.com")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_edit))
        // A valid email closes editing, and the field keeps the saved value.
        assertFalse(activity.isEditing)
        assertEquals("ann@example.com", ViewerSessionManager.INSTANCE.userEmail)
        assertEquals("ann@example.com", activity.emailEdit.text.toString())
    }
}
