// Stand-in for the analytics library's analytics module and the core members that the app's
// analytics start and tracking (AnalyticsImpl) call (the maker's classes, which can't be had; the
// tree's AnalyticsProviders builds on classes that stand nowhere): the module's start, its screens
// (a screen is timed from its start to its stop), its events, its sessions (from the app's coming to
// the foreground to its going to the background, which also schedules the statistics sync,
// StatsSyncWorker) and its preferences; the core's context and lifecycle tracker (AppDependencies),
// its crash callbacks, the default tracking state, and the user-permission prompt's three answers.
// Screens, events and sessions go to the app's engagement manager (AppDependencies), which stores
// and sends them while the user's consent allows it.
package unnamed

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zoho.apptics.core.StatsSyncWorker
import org.json.JSONObject

/** The analytics module: sessions, screens and events. */
object EventsModule : AppticsModule() {
    var listener: Any? = null

    override fun getModuleType() = ModuleType.ANALYTICS

    /** Starts the module with the app; false when it had already started. */
    @JvmStatic
    fun g(application: Application): Boolean = start(application, this)

    @JvmStatic
    fun a(moduleListener: Any) {
        listener = moduleListener
    }

    @JvmStatic
    fun addEvent(event: AnalyticsEvent) = AppDependencies.INSTANCE.dataSource.bind(event)
}

object AnalyticsProviders {
    val config = AnalyticsConfig()
    val moduleListener = Any()
    val sessionObserver: SessionObserver = SessionTracker()
    val sharedPreferences: SharedPreferences
        get() = CoreComponents.getContext().getSharedPreferences("analytics_settings", Context.MODE_PRIVATE)

    /** The events' screen: the screen that started last. */
    fun getEventTracker() = config
}

/** The screens: each one timed from its start to its stop. */
class AnalyticsConfig {
    class Session {
        var screenName = ""
    }

    val session = Session()
    private val started = HashMap<String, Long>()

    fun start(screenName: String) = synchronized(this) {
        started[screenName] = System.currentTimeMillis()
        session.screenName = screenName
    }

    fun stop(screenName: String) {
        val startTime = synchronized(this) { started.remove(screenName) } ?: return
        AppDependencies.INSTANCE.dataSource.bind(ScreenRecord(screenName, startTime, System.currentTimeMillis()))
    }
}

/** A screen's view, sent among the usage statistics' screens. */
class ScreenRecord(val screenName: String, val startTime: Long, val endTime: Long) : JsonRecord {
    private val json = JSONObject().put("screenname", screenName).put("starttime", startTime).put("endtime", endTime)
        .put("sessionstarttime", AppticsModule.launchTime).put("networkstatus", AppticsModule.getNetworkStatus())
        .put("edge", AppticsModule.getEdgeStatus()).put("orientation", AppticsModule.helper.orientation)

    override fun getIndex() = 4

    override fun size() = json.toString().length

    override fun toJson() = json
}

/** The sessions: one from the app's coming to the foreground to its going to the background. */
class SessionTracker : SessionObserver {
    private var session: AnalyticsSession? = null

    override fun onLifecycleEvent(event: LifecycleEvent) {
        val helper = AppticsModule.helper
        if (event == LifecycleEvent.ON_START) {
            session = AnalyticsSession(System.currentTimeMillis(), AppticsModule.getBatteryStatus())
            return
        }
        val session = session ?: return
        this.session = null
        val preferences = AnalyticsProviders.sharedPreferences
        session.endTime = System.currentTimeMillis()
        session.firstSession = !preferences.contains("lastOpened")
        session.networkStatus = helper.connectionState
        session.edge = helper.networkType.toString()
        session.batteryOut = AppticsModule.getBatteryStatus()
        session.orientation = helper.orientation
        session.serviceProvider = helper.appKey
        session.ram = helper.appToken
        preferences.edit().putLong("lastOpened", session.startTime).apply()
        AppDependencies.INSTANCE.dataSource.bind(session)
        // The statistics the engagement manager stores on this return to the background are sent
        // once the device is online.
        WorkManager.getInstance(CoreComponents.getContext()).enqueueUniqueWork(
            StatsSyncWorker::class.java.name, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<StatsSyncWorker>().addTag(StatsSyncWorker::class.java.name)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        )
    }
}

object CoreComponents {
    /** The crash module's callbacks (the app's crashes are reported by its own handler, CrashReportHandler). */
    class ExceptionNotifier {
        val callbacks = ArrayList<Any>()
    }

    /** The tracking state used until the user chooses one. */
    class StateManager {
        fun setState(state: Int) {
            val store = AppDependencies.INSTANCE.sessionManager
            if (store.trackingState == 0) store.trackingState = state
        }
    }

    val exceptionNotifier = ExceptionNotifier()

    fun getContext(): Context = AppDependencies.INSTANCE.appContext

    fun getSessionTracker(): AppticsLifecycleTracker = AppDependencies.INSTANCE.repository

    fun getStateManager() = StateManager()
}

object CrashProviders {
    val crashCallback = Any()
}

object FeedbackProviders {
    val feedbackListener = Any()
}

/** The user-permission prompt's answers: usage and crash reports with the user id, without it, or nothing shared. */
open class ConsentOptionClickListener(private val status: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppDependencies.INSTANCE.sessionManager.saveTrackingStatus(SettingsValues.toStored(status))
        dialog.dismiss()
    }
}

class FirstOptionClickListener(unused: Any?, index: Int) : ConsentOptionClickListener(1)

class SecondOptionClickListener(unused: Any?, index: Int) : ConsentOptionClickListener(2)

class ThirdOptionClickListener(unused: Any?, index: Int) : ConsentOptionClickListener(7)
