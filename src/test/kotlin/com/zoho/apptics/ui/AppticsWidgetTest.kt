/*
 * Checks the same consent round trip through the consent widget on the app's privacy settings
 * screen: a click on its usage switch changes the session manager's tracking flag, and a new
 * privacy screen shows the toggled state.
 */
package com.zoho.apptics.ui

import android.app.Application
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.AppticsStart
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.application.activity.settings.PrivacySettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppDependencies

@RunWith(RobolectricTestRunner::class)
class AppticsWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The app's privacy settings: the consent widget keeps what the user switches and shows it next time. */
    @Test
    fun theConsentSwitchedOnThePrivacyScreenIsKept() {
        val backend = AppticsStart.start(app)
        try {
            val first = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
            // appticsWidget must exist once setup has run; the !! fails the test otherwise.
            val usage = first.appticsWidget!!.findViewById<Switch>(R.id.share_stats_switch)
            val before = usage.isChecked

            // Comparing against the starting state keeps the test independent of the stored
            // default.
            usage.performClick()
            assertEquals(!before, AppDependencies.INSTANCE.sessionManager.isUsageTrackingEnabled())
            val again = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
            assertEquals(!before, again.appticsWidget!!.findViewById<Switch>(R.id.share_stats_switch).isChecked)
        } finally {
            backend.shutdown()
        }
    }
}
