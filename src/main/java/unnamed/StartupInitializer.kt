package unnamed

import android.content.Context

/** Work that the start leaves for after the first screen: the profile installation (ViewTaskRunnable). */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        ViewTaskRunnable(null, context as Object, 0).run()
    }
}
