package com.zoho.apptics

import android.app.Application
import androidx.work.WorkManager
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.core.feedback.SendFeedbackWorker
import java.lang.reflect.Modifier
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup
import stubs.server.Backend
import unnamed.ActivityLifecycleTracker
import unnamed.AppDependencies
import unnamed.AppGlobals
import unnamed.AppticsModule
import unnamed.LazyValue

/**
 * Test-side: each test is a new process of the app (NewProcessPerTest); this makes sure that the
 * program started for this test's Application, installed from the store, and starts its analytics
 * against the backend replacement (forget: what a lazy value of the analytics core built).
 */
object AppticsStart {
    private val initializers = HashMap<String, Any?>()

    fun freshProcess(app: Application) {
        if (AppGlobals.appContext !== app) {
            AppGlobals.flagEnabled = false
            app.onCreate()
        }
        // The app is installed from the store (the update module asks for its installer).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    /**
     * A new process of the app with the backend replacement, once the analytics core has stored the
     * device. The app's start (ViewerApplication) started its analytics (AnalyticsImpl.initApptics)
     * before this test pointed it at the backend and trusted its certificate: that start is made
     * again, as a new process would make it now, on a core that forgets what it built.
     */
    fun start(app: Application): Backend {
        freshProcess(app)
        val backend = AppSetup.start(app)
        forgetCore(app)
        AppGlobals.analytics.initialize(app)
        checkNotNull(ScreenTestSetup.await { AppDependencies.INSTANCE.trackingStore.getDeviceId() != -1 }) { "the device was not registered" }
        return backend
    }

    /** The input of the report send (SendFeedbackWorker) that the feedback module last queued with WorkManager. */
    fun queuedFeedback(app: Application): androidx.work.Data {
        val work = checkNotNull(ScreenTestSetup.await { WorkManager.getInstance(app).getWorkInfosByTag(SendFeedbackWorker::class.java.name).get().lastOrNull() })
        // Room refuses the main thread.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit<androidx.work.Data> {
            (WorkManager.getInstance(app) as androidx.work.impl.WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }.get()
    }

    /** The parameters WorkManager hands a worker that it runs with this input. */
    fun workerParameters(input: androidx.work.Data): androidx.work.WorkerParameters {
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        return androidx.work.WorkerParameters(java.util.UUID.randomUUID(), input, emptyList(), androidx.work.WorkerParameters.RuntimeExtras(), 0, 0,
            executor, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor), androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            androidx.work.ProgressUpdater { _, _, _ -> error("no progress") }, androidx.work.ForegroundUpdater { _, _, _ -> error("no foreground") })
    }

    /**
     * The analytics core as a new process has it: no context, no started modules, nothing built, and
     * none of its activity callbacks on [app].
     */
    fun forgetCore(app: Application? = null) {
        if (app != null) {
            val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }.get(app) as ArrayList<*>
            synchronized(callbacks) { callbacks.removeAll { it is ActivityLifecycleTracker } }
        }
        AppDependencies.appContext = null
        AppticsModule.appContext = null
        (AppticsModule::class.java.getDeclaredField("modules").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        forget(AppDependencies::class.java)
        forget(AppticsInAppUpdates::class.java)
    }

    fun forget(owner: Class<*>) {
        val initializer = LazyValue::class.java.getField("initializer")
        val value = LazyValue::class.java.getField("p")
        for (field in owner.fields) {
            if (field.type != LazyValue::class.java || !Modifier.isStatic(field.modifiers)) continue
            val lazy = field.get(null)
            val key = owner.name + "." + field.name
            if (initializer.get(lazy) != null) {
                initializers.putIfAbsent(key, initializer.get(lazy))
            } else if (key in initializers) {
                initializer.set(lazy, initializers[key])
                value.set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
            }
        }
    }
}
