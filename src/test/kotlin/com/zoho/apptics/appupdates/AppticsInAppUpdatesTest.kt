package com.zoho.apptics.appupdates

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.zoho.apptics.AppticsStart
import stubs.server.AppSetup
import stubs.server.addAppUpdate
import stubs.server.analytics
import unnamed.AppDependencies

@RunWith(RobolectricTestRunner::class)
class AppticsInAppUpdatesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theUpdateThatTheServerAnnouncesIsPromptedAndOpensTheStore() {
        AppticsStart.freshProcess(app)
        val backend = AppSetup.start(app)
        try {
            backend.addAppUpdate(app.getString(R.string.apptics_app_version_id), "13.0", "A new version", "Faster joins", "2", "https://store.vendor.example/viewer")
            AppticsStart.initApptics(app)
            waitFor { AppDependencies.INSTANCE.trackingStore.getDeviceId() != -1 }

            val activity = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).setup().get()
            val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
            assertEquals("A new version", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            assertEquals(1, backend.analytics.devices.size)

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://store.vendor.example/viewer", opened.dataString)
        } finally {
            backend.shutdown()
        }
    }

    private fun <T : Any> waitFor(condition: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
