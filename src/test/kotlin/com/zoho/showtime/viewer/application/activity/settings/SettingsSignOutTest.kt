/*
 * Robolectric tests take the settings screen through a confirmed sign-out and through a sign-out
 * tried while offline. Each test runs against a stub backend that is started when JUnit creates
 * the test instance and is shut down after the test. Each test signs the account in before
 * building the activity, so the screen is already signed in when it is set up. Results are read
 * from three places: OAuthLoginUtil's logged-in flag, the rows of AccountDatabase, and the
 * screen's name field and toolbar menu.
 */
package com.zoho.showtime.viewer.application.activity.settings

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.zoho.accounts.zohoaccounts.h
import com.zoho.accounts.zohoaccounts.j
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.application.ViewerApplication
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AppSetup
import unnamed.AccountDatabase
import unnamed.ViewerSessionManager

/** A user signed in through the accounts SDK is shown as such by settings and signs out from its menu. */
@RunWith(RobolectricTestRunner::class)
class SettingsSignOutTest {
    private val app = ApplicationProvider.getApplicationContext<ViewerApplication>()
    /**
     * JUnit 4 creates a new instance for every test method, so each test starts its own backend,
     * and stop() shuts that backend down.
     */
    private val backend = AppSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theSignedInUserSignsOutFromSettings() {
        ViewerSessionManager.INSTANCE.saveUserName("Ann Lee") // typed in as a guest, before signing in
        h.f.a(app).signIn(j("ann@example.test", "us", "1", "Ann"), "token-ann")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Runs the work that setup() left queued on the main looper, so the fields and menu read
        // below show the signed-in state.
        shadowOf(Looper.getMainLooper()).idle()
        val name = activity.findViewById<EditText>(R.id.text_user_name)
        // The menu is fetched only once, and the checks after sign-out read this same instance, so
        // they see the items the screen changes on this toolbar.
        val menu = activity.findViewById<Toolbar>(R.id.inflate_toolbar_tb).menu
        // Signed in: the profile is the account's and cannot be edited; the menu offers sign-out.
        assertEquals("Ann", name.text.toString())
        assertEquals("ann@example.test", activity.findViewById<EditText>(R.id.text_user_email).text.toString())
        assertFalse(name.isEnabled)
        assertNotNull(menu.findItem(R.id.action_logout))
        assertNull(menu.findItem(R.id.action_edit))

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the confirmation click before the signed-out state is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Signed out: the account and the profile saved on this device are gone.
        assertFalse(OAuthLoginUtil.isLoggedIn())
        assertEquals(emptyList<Any>(), AccountDatabase.getInstance(app).allUsers)
        // The guest name saved before sign-in is not brought back, and the field shows the
        // join_by_user_name text instead.
        assertEquals(app.getString(R.string.join_by_user_name), name.text.toString())
        assertTrue(name.isEnabled)
        assertNotNull(menu.findItem(R.id.action_edit))
        assertNull(menu.findItem(R.id.action_logout))
    }

    /** Offline, sign-out is not offered: the user is told there is no connection and stays signed in. */
    @Test
    fun offlineTheUserStaysSignedIn() {
        h.f.a(app).signIn(j("ann@example.test", "us", "1", "Ann"), "token-ann")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The networks are marked disconnected only after the screen is built, so the screen
        // starts online and is offline when the item is tapped.
        for (network in app.getSystemService(ConnectivityManager::class.java).allNetworkInfo) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
        }

        // The logout item is still there and handled while offline; only what it leads to differs.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_logout))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())
        assertTrue(OAuthLoginUtil.isLoggedIn())
        assertEquals(listOf("1"), AccountDatabase.getInstance(app).allUsers.map { it.zuid })
    }
}
