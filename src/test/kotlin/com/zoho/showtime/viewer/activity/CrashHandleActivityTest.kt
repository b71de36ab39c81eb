package com.zoho.showtime.viewer.activity

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.AppticsStart
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppGlobals

@RunWith(RobolectricTestRunner::class)
class CrashHandleActivityTest {
    /** The WebView's 32-bit library on a 64-bit app: the app asks to update the WebView instead of crashing. */
    @Test
    fun aWebViewOfTheWrongBitnessPromptsItsUpdateInTheStore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The app's analytics start: every screen asks the update module.
        val backend = AppticsStart.start(app)
        try {
            promptOnWrongWebView()
        } finally {
            backend.shutdown()
        }
    }

    private fun promptOnWrongWebView() {
        val crash = RuntimeException("dlopen failed: \"/data/app/webview/lib/libmonochrome.so\" is 32-bit instead of 64-bit")
        exitBlocked { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash) }
        // The handler opens the prompt from the app's context as the program's start kept it.
        val prompt = shadowOf(AppGlobals.getAppContext() as Application).nextStartedActivity
        assertEquals(CrashHandleActivity::class.java.name, prompt.component!!.className)

        val activity = Robolectric.buildActivity(CrashHandleActivity::class.java, prompt).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update the WebView", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The WebView's name in bold, not its markup.
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text as android.text.Spanned
        assertEquals("The app shows its pages with Android System WebView, which is older than the app needs. Update it from the store.", message.toString())
        assertEquals(android.graphics.Typeface.BOLD, message.getSpans(0, message.length, android.text.style.StyleSpan::class.java).single().style)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.webview", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    /** Runs block while System.exit (the handler ends the process after opening the prompt) only throws. */
    private fun exitBlocked(block: () -> Unit) {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            block()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
    }
}
