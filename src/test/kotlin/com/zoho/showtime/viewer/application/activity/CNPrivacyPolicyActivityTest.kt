/*
 * Drives the privacy-policy screen under Robolectric and checks its bottom sheet through the views
 * that sheet inflates. open builds the activity, runs the main looper so the sheet fragment tagged
 * "privacy_policy" is attached, and returns the activity with the sheet's root view. Each test
 * then clicks one of the sheet's buttons and reads the "privacy_policy" flag from the
 * "iamlib.properties" preferences, which must be true only after Accept.
 */
package com.zoho.showtime.viewer.application.activity

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrivacyPolicyBottomSheet

/** The privacy policy can be accepted only once it is acknowledged, and accepting is kept. */
@RunWith(RobolectricTestRunner::class)
class CNPrivacyPolicyActivityTest {
    @Test
    fun acceptIsEnabledByTheAcknowledgmentAndStored() {
        val (_, view) = open()
        val accept = view.findViewById<Button>(R.id.accept)
        // Accept starts disabled while the acknowledgment box is unticked.
        assertFalse(accept.isEnabled)

        view.findViewById<CheckBox>(R.id.acknowledgment_note).isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()

        // Mode 0 is MODE_PRIVATE; the default of false makes a missing key read as not accepted.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("iamlib.properties", 0)
        assertTrue(prefs.getBoolean("privacy_policy", false))
    }

    /** The screen as it opens, with its policy sheet. */
    private fun open(): Pair<CNPrivacyPolicyActivity, View> {
        val activity = Robolectric.buildActivity(CNPrivacyPolicyActivity::class.java).setup().get()
        // The idle runs what the screen posted to the main looper, so the sheet can be found by
        // its tag before the cast.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to (activity.supportFragmentManager.findFragmentByTag("privacy_policy") as PrivacyPolicyBottomSheet).requireView()
    }

    /** Rejecting closes the sheet and the screen, and nothing is accepted. */
    @Test
    fun rejectEndsTheScreenWithoutAccepting() {
        val (activity, sheet) = open()
        sheet.findViewById<Button>(R.id.reject).performClick()
        // Dismissing the sheet and finishing run on the main looper, so the checks below come
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("privacy_policy") == null)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("iamlib.properties", 0)
        assertFalse(prefs.getBoolean("privacy_policy", false))
    }
}
