/*
 * Tests the in-app update prompt under Robolectric against the backend replacement that
 * AppticsStart.start sets up for each test instance. An update announced by the server shows a
 * dialog whose positive button opens the store URL. Later and Ignore close the dialog without
 * leaving a back-stack entry. Whether the prompt appears follows the update option, the stored
 * ignore flag and any cached answer. Dismissing the store flow counts as remind-me-later only when
 * the update is not forced.
 */
package com.zoho.apptics.appupdates

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zoho.apptics.AppticsStart
import stubs.server.addAppUpdate
import stubs.server.analytics
import unnamed.AppUpdateActivityCallbacks
import unnamed.CallbackTask

@RunWith(RobolectricTestRunner::class)
class AppticsInAppUpdatesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started per instance, so each test gets its own backend and a freshly started analytics
     * core; stop shuts the backend down after the test.
     */
    private val backend = AppticsStart.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theUpdateThatTheServerAnnouncesIsPromptedAndOpensTheStore() {
        // Option "2" is the remind-me-later kind of update, announced for this app's version id;
        // the settings screen checks for it when it starts.
        backend.addAppUpdate(app.getString(R.string.apptics_app_version_id), "13.0", "A new version", "Faster joins", "2", "https://store.vendor.example/viewer")

        val activity = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).setup().get()
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        assertEquals("A new version", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // A single registered device shows that the analytics start reached the backend before the
        // prompt appeared.
        assertEquals(1, backend.analytics.devices.size)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.vendor.example/viewer", opened.dataString)
    }

    /** Later or Ignore closes the prompt with its back-stack entry: one Back then leaves the screen under it. */
    @Test
    fun laterOrIgnoreClosesThePromptAndOneBackLeaves() {
        backend.addAppUpdate(app.getString(R.string.apptics_app_version_id), "13.0", "A new version", "Faster joins", "1", "https://store.vendor.example/viewer")
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            // Clears the preferences before each round, so the choice made with the previous
            // button does not silence this round's prompt.
            AppticsInAppUpdates.instance.preferences.edit().clear().commit()
            val screen = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).setup()
            await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(button).performClick()
            // Idles the main looper so the dialog's dismissal and any fragment pop have run before
            // the back stack is counted.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, screen.get().supportFragmentManager.backStackEntryCount)
            screen.get().onBackPressedDispatcher.onBackPressed()
            assertTrue(screen.get().isFinishing)
            screen.pause().stop().destroy()
        }
    }

    /**
     * Which answers of the server prompt: option "4" never; an update the user ignored stays silent
     * for the same version unless it must be installed; a cached answer (no fresh one) only when it
     * must be installed.
     */
    @Test
    fun thePromptFollowsTheUpdateOptionAndTheUsersChoices() {
        assertFalse(prompted(update("4")))

        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // Marks the installed version as checked with 13.0 ignored. Option "1" then stays silent,
        // while "3", which must be installed, still prompts.
        AppticsInAppUpdates.instance.preferences.edit().putString("updateCheckedVersion", version)
            .putBoolean("isUpdateIgnored", true).putString("versionToUpdate", "13.0").commit()
        assertFalse(prompted(update("1")))
        assertTrue(prompted(update("3")))

        // prompted(null) gives no fresh answer, so the handler falls back on lastNetworkResponse:
        // a cached option "1" stays silent and a cached "3" prompts.
        AppticsInAppUpdates.instance.preferences.edit().putString("lastNetworkResponse", update("1").toString()).commit()
        assertFalse(prompted(null))
        AppticsInAppUpdates.instance.preferences.edit().putString("lastNetworkResponse", update("3").toString()).commit()
        assertTrue(prompted(null))
    }

    /** Dismissing the store's update flow puts a remind-me-later update off (counted, dated); a forced one is not. */
    @Test
    fun aDismissedUpdateFlowIsRememberedAsRemindMeLater() {
        val activity = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).create().get()
        val callbacks = AppUpdateActivityCallbacks()
        val preferences = AppticsInAppUpdates.instance.preferences

        AppticsInAppUpdates.updateInfo = AppticsInAppUpdates.instance.parseUpdateInfo(update("3"))
        // Request code 500 with result 0 (RESULT_CANCELED) on a forced update ("3") records no
        // remind-me-later click.
        callbacks.onActivityResult(activity, 500, 0)
        assertEquals(0, preferences.getInt("remindMeLaterClicks", 0))

        AppticsInAppUpdates.updateInfo = AppticsInAppUpdates.instance.parseUpdateInfo(update("2"))
        // -1 is RESULT_OK: an accepted flow is not a dismissal, so nothing is counted.
        callbacks.onActivityResult(activity, 500, -1)
        assertEquals(0, preferences.getInt("remindMeLaterClicks", 0))
        callbacks.onActivityResult(activity, 500, 0)
        // A cancel under both 500 and 501 is counted, giving 2 clicks, and a last-shown date is
        // stored.
        callbacks.onActivityResult(activity, 501, 0)
        assertEquals(2, preferences.getInt("remindMeLaterClicks", 0))
        assertTrue(preferences.getString("updateLastShownDate", "")!!.isNotEmpty())
    }

    /** Whether the update screen's answer handler puts the prompt up on a new screen. */
    private fun prompted(answer: JSONObject?): Boolean {
        val activity = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).create().get()
        // onChanged receives the answer as the update check would deliver it; the prompt is a
        // fragment tagged appupdatealert, found once pending transactions have run.
        CallbackTask("com.android.vending", activity, 2).onChanged(answer)
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("appupdatealert") != null
    }

    /**
     * Builds a server answer offering version 13.0. Only the option varies between calls, and
     * toforce is always 0.
     */
    private fun update(option: String) = JSONObject(
        """{"hasupdate":true,"updateid":"u1","currentversion":"13.0","popupinfo":{"title":"A new version","description":"Faster joins",""" +
        """"remindmelater":"Later","updatenow":"Update","ignore":"Ignore"},"updatedetails":{"option":"$option","reminder":"1","toforce":0,""" +
        """"popuptype":1,"storeurl":"https://store.vendor.example/viewer"}}"""
    )
}
