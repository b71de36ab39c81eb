package com.zoho.showtime.viewer.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity
import com.zoho.showtime.viewer.joinSession.JoinResult
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup
import stubs.server.Backend
import stubs.server.Session
import stubs.server.Talk
import stubs.server.addTest

/** Test-side setup for the screens' tests: the backend replacement as the screens meet it, and waits on the main looper. */
object ScreenTestSetup {
    /** The backend replacement, with the notification permission as a device has it. */
    fun start(app: Application): Backend = AppSetup.start(app).also {
        // The in-app update check that the Application hangs on every screen is another job's.
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Runs the main looper until [what] gives a value other than null or false (at most about ten seconds); null if it never does. */
    fun <T> await(what: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Runs the main looper, its clock moving a tenth of a second a step, until [until] holds (at most [steps] steps) while the backend answers. */
    fun advance(steps: Int, until: () -> Boolean = { false }) {
        repeat(steps) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /** The join screen on [session]'s join link, as the launcher opens it. */
    fun openJoin(app: Application, backend: Backend, session: Session): JoinSessionActivity = Robolectric.buildActivity(JoinSessionActivity::class.java,
        Intent(app, JoinSessionActivity::class.java).putExtra("session_url", "${backend.url}/join#/${session.zaid}/${session.sessionId}")).setup().get()

    /** Starts the screen that [from] started, as the system would. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = checkNotNull(await { shadowOf(from).nextStartedActivity }) { "${from.javaClass.simpleName} started nothing" }
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Settings, opened as a user opens them: the launcher's settings icon. */
    fun openSettings(app: Application): SettingsActivity {
        val launcher = Robolectric.buildActivity(JoinScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        launcher.binding.settings.performClick()
        return next(launcher, SettingsActivity::class.java)
    }

    /** [session]'s registration form, opened as a user opens it (its join link, then the details screen's register button), with the details screen. */
    fun registrationForm(app: Application, backend: Backend, session: Session): Pair<SessionDetailsActivity, SessionRegistrationActivity> {
        val details = next(openJoin(app, backend, session), SessionDetailsActivity::class.java)
        await { details.findViewById<View>(R.id.register_btn).takeIf { it.isShown } }!!.performClick()
        return details to next(details, SessionRegistrationActivity::class.java)
    }

    /** Fills in the registration form's email and name (Ann). */
    fun fillIn(form: Activity, email: String) {
        await { field(form.window.decorView, "email") }!!.editText!!.setText(email)
        field(form.window.decorView, "name")!!.editText!!.setText("Ann")
    }

    /**
     * Joins [session] as the join screen does (JoinSessionManager), and gives the intent with which
     * the program opens its live talk's screen (SessionHelper.gotoPresentationScreen).
     */
    fun joinLiveTalk(app: Application, backend: Backend, session: Session): Intent {
        val joining = CoroutineScope(Dispatchers.Main).async {
            JoinSessionManager(app) {}.joinSession(JoinResult.UrlJoin.JoinUrl(session.zaid, session.sessionId,
                "${backend.url}/join#/${session.zaid}/${session.sessionId}", null, null, null, null, null, null, false, ApiUrls.DataCenter.ZOHO_COM)).getOrThrow()
        }
        advance(50) { joining.isCompleted }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        unnamed.SessionHelper(host.get()).gotoPresentationScreen((joining.getCompleted() as JoinSessionResult.OpenSession).audiencePresenterInfo, null)
        // The talk's screen covers the join's.
        return shadowOf(host.pause().stop().get()).nextStartedActivity
    }

    /** The screen of [session]'s live talk, joined as the join screen joins it and opened as the program opens it, once it has settled. */
    fun attendLiveTalk(app: Application, backend: Backend, session: Session): ActivityController<PresentationHomeActivity> {
        val intent = joinLiveTalk(app, backend, session)
        // The screen that the program opens (AudioOnlyVideoProvider's view class)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<PresentationHomeActivity>
        return Robolectric.buildActivity(screen, intent).setup().also { advance(20) }
    }

    /** The two-question test of the test-taking tests: "val" answers the first rightly, "String" the second wrongly. */
    fun addQuiz(backend: Backend, talk: Talk) = backend.addTest(talk, "Quiz",
        Triple("Which keyword declares a constant?", listOf("var", "val"), setOf(1)),
        Triple("Which type is nullable?", listOf("String?", "String"), setOf(0)))

    /** The texts that [view] shows. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text field under [root] whose label begins with [label]. */
    fun field(root: View, label: String): TextInputLayout? = when {
        root is TextInputLayout && root.hint?.startsWith(label) == true -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { field(root.getChildAt(it), label) }
        else -> null
    }

    /** The children of a list, laid out on a phone-sized screen. */
    fun rows(list: ViewGroup): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
