package unnamed


/** The app as a whole started or stopped (ProcessLifecycleOwner); onDestroy takes no owner. */
interface AppLifecycleCallbacks : androidx.lifecycle.DefaultLifecycleObserver {
    fun onDestroy()
}
