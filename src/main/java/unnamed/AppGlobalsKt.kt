package unnamed

import android.content.Context

/** AppGlobals' context and analytics under the names the Kotlin code reads them by. */
val appContext: Context
    get() = AppGlobals.getAppContext()

val analytics: Analytics
    get() = AppGlobals.analytics
