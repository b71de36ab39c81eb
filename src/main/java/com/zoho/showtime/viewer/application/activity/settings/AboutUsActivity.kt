/*
 * Shows the About screen. The layout is set first so that the toolbar and the version text can be
 * found. The toolbar gets the About title and a back control, and the version line is filled in
 * once, when the screen is created.
 */
package com.zoho.showtime.viewer.application.activity.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.showtime.viewer.R
import unnamed.AppGlobals
import unnamed.ClickDispatcher3
import unnamed.SessionBaseActivity

/** About the app (settings, About us): its version, and the way back. */
class AboutUsActivity : SessionBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val toolbar = findViewById<Toolbar>(R.id.inflate_toolbar_tb)
        setupToolbar(toolbar, ClickDispatcher3(this, 9), getString(R.string.settings_about_us), true)
        findViewById<TextView>(R.id.about_us_version).text =
            getString(R.string.about_us_version, AppGlobals.getAppVersionName())
    }
}
