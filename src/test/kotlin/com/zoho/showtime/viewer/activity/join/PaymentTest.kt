/*
 * Tests a session that needs paid registration, end to end across several screens. The
 * registration form starts PaymentActivity, and that screen opens the hosted payment page in a
 * view intent. The return goes through PaymentRedirectionActivity, whose intent is handed back to
 * the stopped payment screen. register drives the flow up to the hosted page and packs the
 * screens, the backend's member and the payment into Paying. returnFromPage then plays the return
 * link and waits for the state text in the payment dialog. Tests change the backend's payment, or
 * the way the page closes, between these two steps.
 */
package com.zoho.showtime.viewer.activity.join

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import stubs.server.TicketPayment
import stubs.server.Member
import stubs.server.markPaid
import stubs.server.addRefundPolicy
import stubs.server.addTicket
import stubs.server.payments

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    /**
     * An intent that opens the hosted page has no component, so its action (ACTION_VIEW) is
     * compared instead of a class name.
     */
    private fun started(from: Activity, type: String): Intent {
        val intent = await { shadowOf(from).nextStartedActivity }!!
        assertEquals(type, intent.component?.className ?: intent.action)
        return intent
    }

    /**
     * Holds what the tests need after register returns: the details screen that receives the
     * outcome, the payment controller for driving the lifecycle, the page intent for faking a
     * result, and the backend records for the member and payment.
     */
    private class Paying(val details: SessionDetailsActivity, val payment: ActivityController<PaymentActivity>, val page: Intent, val member: Member, val ticketPayment: TicketPayment)

    /** Opens the registration form of a paid session from its details screen. */
    private fun openForm(refundWeeks: Int? = null): Pair<SessionDetailsActivity, SessionRegistrationActivity> {
        val session = backend.store.addSession("Paid course", registrationRequired = true)
        backend.store.addTalk(session)
        backend.addTicket(session, "Standard", "10")
        /**
         * With no refundWeeks, the session gets no refund policy at all.
         */
        refundWeeks?.let { backend.addRefundPolicy(session, it, refundTimingType = 1) }
        return ScreenTestSetup.registrationForm(app, backend, session)
    }

    /** Registers for a paid session through its form: the payment screen opens the ticket's hosted page (the details screen stops behind it). */
    private fun register(): Paying {
        val (details, form) = openForm()
        ScreenTestSetup.fillIn(form, "ann@example.test")
        form.findViewById<View>(R.id.register_btn).performClick()

        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started(form, PaymentActivity::class.java.name)).setup()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(details)
        // The payment screen opens the page with a plain ACTION_VIEW, and the check below requires
        // that it opens exactly the URL the backend stored for the single payment.
        val page = started(payment.get(), Intent.ACTION_VIEW)
        val ticketPayment = backend.payments.payments.single()
        assertEquals(ticketPayment.hostedPageUrl, page.dataString)
        // Stopped the way a browser covering the screen would stop it. returnFromPage and the
        // tests later bring it back with restart().resume().
        payment.pause().stop()
        // The member whose status is 1 is taken as the registrant, and single() fails the test if
        // there is not exactly one.
        return Paying(details, payment, page, backend.store.members.single { it.status == 1 }, ticketPayment)
    }

    /** The hosted page returns through the app's link; gives the state the payment screen's alert ends in. */
    private fun Paying.returnFromPage(expected: Int): String? {
        val redirect = Robolectric.buildActivity(PaymentRedirectionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("sessionviewer://payment/paymentsuccess?audienceId=${member.encryptedSessionMemberId}"))).setup().get()
        // newIntent hands the redirect's intent to the stopped payment screen, and only then is it
        // restarted and resumed, matching how a running activity is brought back to the front.
        payment.newIntent(started(redirect, PaymentActivity::class.java.name)).restart().resume()
        // Polls until the dialog's state text equals the expected string, so a passing caller
        // always gets exactly that string back.
        return await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.payment_process_current_state_text)?.text?.toString()?.takeIf { it == app.getString(expected) } }
    }

    @Test
    fun aPaidRegistrationOpensTheHostedPageAndTheReturnLinkMeetsTheUnpaidAnswer() {
        val paying = register()
        // The backend still answers unpaid: the screen says the payment failed and closes.
        assertEquals(app.getString(R.string.payment_process_failed), paying.returnFromPage(R.string.payment_process_failed))
        // 0 is the status the payment still has, since the backend was never told it was paid.
        assertEquals(0, paying.ticketPayment.paymentStatus)
        // Moves the main looper clock on by 3 s so that the screen's delayed close can run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(paying.payment.get().isFinishing)
    }

    @Test
    fun aPaymentThePageRecordedIsConfirmedOnReturn() {
        val paying = register()
        // Marks the payment as paid before the return link runs, so the recheck on return finds it
        // paid.
        backend.markPaid(paying.ticketPayment.id)
        assertEquals(app.getString(R.string.payment_process_success), paying.returnFromPage(R.string.payment_process_success))
        // The session's screen, told by the payment screen, rechecks and shows the payment's success.
        val alert = paying.details.findViewById<TextView>(R.id.payment_alert_message_text)
        // Only the text before the first "%" is compared, because the rest of the alert depends on
        // the formatted argument.
        val paid = app.getString(R.string.payment_success_alert).substringBefore("%")
        assertEquals(paid, await { alert.text?.toString()?.takeIf { it.startsWith(paid) } }?.substring(0, paid.length))
    }

    @Test
    fun closingTheHostedPageWithoutTheReturnLinkLeavesThePaymentPending() {
        val paying = register()
        // A canceled result for the page intent with no redirect fakes the user closing the hosted
        // page.
        shadowOf(paying.payment.get()).receiveResult(paying.page, Activity.RESULT_CANCELED, null)
        paying.payment.restart().resume()
        assertEquals(app.getString(R.string.payment_process_still_going_on),
            await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.payment_process_current_state_text)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(paying.payment.get().isFinishing)
    }

    /** Back on the payment screen (the page is in a custom tab) leaves it. */
    @Test
    fun backLeavesThePaymentScreen() {
        val paying = register()
        paying.payment.restart().resume().get().onBackPressed()
        assertTrue(paying.payment.get().isFinishing)
    }

    @Test
    fun theRegistrationFormShowsTheTicketsRefundPolicy() {
        val (_, form) = openForm(refundWeeks = 2)
        // The refund text only shows once a policy is loaded; clicking it opens the sheet tagged
        // "refund_policy".
        await { form.findViewById<View>(R.id.refund_policy_text).takeIf { it.isShown } }!!.performClick()
        val sheet = await { form.supportFragmentManager.findFragmentByTag("refund_policy")?.view }!!
        // Two weeks, from openForm(refundWeeks = 2), are formatted into the limited-period
        // message.
        assertEquals(app.getString(R.string.payment_process_refund_policy_limited_period_weeks).format(2),
            sheet.findViewById<TextView>(R.id.refund_policy).text.toString())
    }
}
