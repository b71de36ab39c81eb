package com.zoho.showtime.viewer.activity.join

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppSetup
import stubs.server.addTicket
import stubs.server.payments

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = AppSetup.start(app).also {
        // The in-app update check that the Application hangs on every screen is another job's.
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
    }

    @After
    fun stop() = backend.shutdown()

    private fun <T> await(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun started(from: Activity, type: String): Intent {
        val intent = await { shadowOf(from).nextStartedActivity }!!
        assertEquals(type, intent.component?.className ?: intent.action)
        return intent
    }

    private fun field(root: View, label: String): TextInputLayout? = when {
        root is TextInputLayout && root.hint?.startsWith(label) == true -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { field(root.getChildAt(it), label) }
        else -> null
    }

    @Test
    fun aPaidRegistrationOpensTheHostedPageAndTheReturnLinkMeetsTheUnpaidAnswer() {
        val session = backend.store.addSession("Paid course", registrationRequired = true)
        backend.store.addTalk(session)
        backend.addTicket(session, "Standard", "10")
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java,
            Intent(app, JoinSessionActivity::class.java).putExtra("session_url", "${backend.url}/join#/${session.zaid}/${session.sessionId}")).setup().get()
        val details = Robolectric.buildActivity(SessionDetailsActivity::class.java, started(join, SessionDetailsActivity::class.java.name)).setup().get()
        await { details.findViewById<View>(R.id.register_btn).takeIf { it.isShown } }!!.performClick()
        val form = Robolectric.buildActivity(SessionRegistrationActivity::class.java, started(details, SessionRegistrationActivity::class.java.name)).setup().get()
        await { field(form.window.decorView, "email") }!!.editText!!.setText("ann@example.test")
        field(form.window.decorView, "name")!!.editText!!.setText("Ann")
        form.findViewById<View>(R.id.register_btn).performClick()

        // The registration answers with the ticket's pending payment: the payment screen opens its hosted page.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started(form, PaymentActivity::class.java.name)).setup()
        val page = started(payment.get(), Intent.ACTION_VIEW)
        val ticketPayment = backend.payments.payments.single()
        assertEquals(ticketPayment.hostedPageUrl, page.dataString)
        payment.pause().stop()

        // The page returns through the app's link; the backend still answers unpaid, so the screen says the payment failed and closes.
        val member = backend.store.members.single { it.sessionId == session.sessionId }
        val redirect = Robolectric.buildActivity(PaymentRedirectionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("sessionviewer://payment/paymentsuccess?audienceId=${member.encryptedSessionMemberId}"))).setup().get()
        payment.newIntent(started(redirect, PaymentActivity::class.java.name)).restart().resume()
        val text = await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.payment_process_current_state_text)?.text?.toString()?.takeIf { it == app.getString(R.string.payment_process_failed) } }
        assertEquals(app.getString(R.string.payment_process_failed), text)
        assertEquals(0, ticketPayment.paymentStatus)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(payment.get().isFinishing)
    }
}
