package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** The Rx error handler: logs each error that reaches no subscriber, then hands it on to [next]. */
class LoggingErrorHandler(private val next: Consumer<in Throwable>?) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        DebugFlags.error("RxJavaPlugins", "Undeliverable error", error)
        next?.accept(error)
    }
}
