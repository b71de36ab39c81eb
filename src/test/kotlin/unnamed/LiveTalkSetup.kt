package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import stubs.server.AppSetup
import stubs.server.Backend
import stubs.server.Talk

/**
 * Test-side setup for the live session's tabs (questions, polls, chat, people): the backend
 * replacement, a device on Wi-Fi, and the state the home screen keeps of the running talk it joined.
 */
object LiveTalkSetup {
    fun start(app: Application): Backend {
        val backend = AppSetup.start(app)
        // No state of an earlier session: what the app clears when a session ends.
        ViewerSessionManager.INSTANCE.clearData()
        // The in-app update check of every screen is not what these tests are about.
        AppGlobals.activityLifecycleListener?.let { app.unregisterActivityLifecycleCallbacks(it) }
        // The device's networks, named as a device names them (WIFI, MOBILE).
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        connectivity.allNetworkInfo.forEach {
            ReflectionHelpers.setField(it, "mTypeName", if (it.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE")
        }
        return backend
    }

    /** The talk's screens and tabs that a test opened, which [stop] closes (their collectors would follow the next test's talk). */
    val screens = ArrayList<ActivityController<*>>()

    /** Closes the test's talk screens, leaves the talk as the app does when its session ends, and stops the backend. */
    fun stop(backend: Backend) {
        if (screens.isNotEmpty()) {
            screens.onEach { it.pause().stop().destroy() }.clear()
            idle()
        }
        ViewerSessionManager.INSTANCE.clearData()
        backend.shutdown()
    }

    /** A running talk of a new session, presented by Pat. */
    fun runningTalk(backend: Backend): Talk =
        backend.store.addTalk(backend.store.addSession("Kotlin basics"), running = true).also { backend.store.addPresenter(it, "Pat") }

    /** Opens [fragment] in a session screen, as the home screen adds its tabs, and lets it load. */
    fun <F : Fragment> open(fragment: F): F {
        val activity = Robolectric.buildActivity(SessionBaseActivity::class.java).setup().also { screens += it }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** What the home screen keeps of the running talk it joined (ProcessRunningTalkCoroutine). */
    fun joinRunningTalk(app: Application, talkId: String) {
        val api = RetrofitClientProvider.getEndPointService()
        val info = api.fetchRunningTalk(ApiUrls.INSTANCE.versionPrefix, talkId, null).blockingGet()
        TalkDetails.saveAudiencePresenterInfo(info)
        TalkDetails.INSTANCE.talkDetailsResponse = SessionDetailsResponse().apply {
            integPropDetails = runBlocking { api.getIntegrationProperties(talkId = talkId) }
        }
        ViewerSessionManager.INSTANCE.saveTalkConnectionDetails(app, info)
    }

    /** The talk's screen as the program opens it for the running talk joined (SessionHelper.gotoPresentationScreen). */
    fun openTalkScreen(): RemotePresentationHomeActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionHelper(host).gotoPresentationScreen(TalkDetails.INSTANCE.audiencePresenterInfo, null)
        return Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { screens += it }.get()
    }

    /** The home screen's push connection (PexManager.connect), logged in to the backend's socket. */
    fun connectPush(backend: Backend) {
        // As each session screen starts (SessionBaseActivity.onCreate), after a session's end closed it.
        PexManager.forceClosed = false
        runBlocking { PexManager.getInstance().connect() }
        check(backend.push.awaitConnected()) { "the push socket did not connect" }
        repeat(50) {
            if (PexManager.isLoggedIn) return
            idle()
        }
        error("the push did not log in")
    }

    /** The home screen's load of the talk's polls (its fetchAllPolls), as it keeps them. */
    fun loadPolls(talkId: String) {
        val home = Robolectric.buildActivity(PresentationHomeActivity::class.java).get()
        home.talkId = talkId
        runBlocking { home.fetchAllPolls() }
    }

    /** Runs the main looper (moving the clock past click debouncing) while the backend answers. */
    fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }
}
