package unnamed

import android.app.Application

/** The base of the app's Application: keeps the running instance for code that has no context. */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
            private set
    }
}
