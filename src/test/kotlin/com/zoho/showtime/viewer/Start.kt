package com.zoho.showtime.viewer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup

/**
 * The README's start: runs the program in Robolectric with the backend replacement on a loopback
 * port, opens the launcher activity that the manifest names, and prints the texts its screen shows.
 * Not a test (surefire runs it only when asked: -Dtest=Start).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        try {
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest names no launcher activity")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            println("${app.javaClass.name} with the backend at ${backend.url}; ${type.name} shows:")
            texts(activity.window.decorView).forEach { println("  $it") }
        } finally {
            backend.shutdown()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf(if (view.text.isNullOrEmpty()) "[${view.hint ?: ""}]" else "[${view.text}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString()?.takeIf { it.isNotBlank() }?.let { "($it)" })
    }
}
