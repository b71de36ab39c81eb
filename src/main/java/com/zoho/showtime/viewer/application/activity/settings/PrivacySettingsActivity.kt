/*
 * Shows the privacy screen. Once the layout is set, the toolbar gets its title and back control
 * with no click handler, and the consent widget is looked up and kept.
 */
package com.zoho.showtime.viewer.application.activity.settings

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.showtime.viewer.R
import unnamed.SessionBaseActivity

/** Privacy settings (settings, Privacy policy): the analytics and crash-report consent. */
class PrivacySettingsActivity : SessionBaseActivity() {
    @JvmField
    var appticsWidget: AppticsWidget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_settings)
        setupToolbar(findViewById<Toolbar>(R.id.inflate_toolbar_tb), null, getString(R.string.privacy_settings_title), true)
        appticsWidget = findViewById(R.id.apptics_widget)
    }
}
