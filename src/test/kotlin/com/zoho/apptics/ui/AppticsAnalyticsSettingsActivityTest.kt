/*
 * Checks that toggling the usage-statistics switch on the analytics settings screen changes the
 * session manager's tracking flag, and that a newly built screen shows the toggled state.
 */
package com.zoho.apptics.ui

import android.app.Application
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.AppticsStart
import com.zoho.showtime.viewer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppDependencies

@RunWith(RobolectricTestRunner::class)
class AppticsAnalyticsSettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The analytics consent: switching usage statistics is kept, and the screen shows it so next time. */
    @Test
    fun theConsentChosenIsKept() {
        val backend = AppticsStart.start(app)
        try {
            val first = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity::class.java).setup().get()
            val usage = first.findViewById<Switch>(R.id.share_stats_switch)
            val before = usage.isChecked

            // One click flips whatever state the switch started in, so the test holds for either
            // stored consent.
            usage.performClick()
            assertEquals(!before, AppDependencies.INSTANCE.sessionManager.isUsageTrackingEnabled())
            // A second instance reads the consent afresh, which shows that it outlives the first
            // screen.
            val again = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity::class.java).setup().get()
            assertEquals(!before, again.findViewById<Switch>(R.id.share_stats_switch).isChecked)
        } finally {
            backend.shutdown()
        }
    }
}
