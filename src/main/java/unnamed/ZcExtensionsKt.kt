@file:JvmName("ZcExtensionsKt")

package unnamed

import android.os.Looper
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Emits the produced value and completes, unless the emitter is already disposed
inline fun <T> rv3<T>.completeOnce(value: () -> T) {
    if (!a()) {
        e(value.invoke())
        b()
    }
}

fun Any.logThreadInfo(str: String) {
    if (Log3.debugEnabled && Log3.verboseEnabled) Log.i(javaClass.simpleName + "-" + str, "UIThread? " + (Looper.myLooper() == Looper.getMainLooper()))
}

fun Any.logDebug(message: () -> String) {
    if (Log3.debugEnabled) Log.d("" + javaClass.simpleName + "-" + System.identityHashCode(this), message())
}

fun Any.logDebug(callableName: String, message: () -> String) {
    if (Log3.debugEnabled) Log.d("" + javaClass.simpleName + "-" + callableName, message())
}

fun Any.logError(message: () -> String) {
    if (Log3.debugEnabled) Log.e("" + javaClass.simpleName + "-" + System.identityHashCode(this), message())
}

fun Any.logError(callableName: String, message: () -> String) {
    if (Log3.debugEnabled) Log.e("" + javaClass.simpleName + "-" + callableName, message())
}

fun Any.logInfo(message: () -> String) {
    if (Log3.debugEnabled) Log.i("" + javaClass.simpleName + "-" + System.identityHashCode(this), message())
}

fun Any.logInfo(callableName: String, message: () -> String) {
    if (Log3.debugEnabled) Log.i("" + javaClass.simpleName + "-" + callableName, message())
}

fun Throwable.printIfEnabled(flag: Boolean) {
    if (Log3.debugEnabled && flag) printStackTrace()
}



/**
 * Expects positive w and h. With a zero, neither value shrinks and the subtraction loop does not
 * end.
 */
fun computeRatio(w: Int, h: Int): String {
    var gcd = w
    var rem = h
    while (gcd != rem) {
        // Repeatedly subtract the smaller
        // number from the larger one
        if (gcd > rem)
            gcd -= rem
        else
            rem -= gcd
    }
    // Both sides are divided by their greatest common divisor. For example, 1920 and 1080 give
    // 120, so the result is "16:9".
    val ratio = "${w / gcd}:${h / gcd}"
    if (Log3.debugEnabled && Log3.verboseEnabled) Log.i((w as Any).javaClass.simpleName + "-wf7", "$w & $h :: Hcf=$gcd, Ratio=$ratio")
    return ratio
}

fun runMain(block: suspend () -> Unit) {
    // Main.immediate skips re-dispatch when already on the main thread. GlobalScope ties the block
    // to no lifecycle, so no screen cancels it.
    GlobalScope.launch(Dispatchers.Main.immediate) {
        block()
    }
}

fun <T> et1<T>.createPluginStream(
    pluginType: PluginType,
    isPublisher: Boolean?,
    idType: IdType?,
    filterId: Any,
    filter: () -> Any?,
    logTag: String,
    callback: (Any?, Any?) -> Unit,
    send: (Any?) -> Unit
): z61 {
    // A null isPublisher uses logTag as the role label instead of Publisher or Subscriber.
    val publisherText = if (isPublisher == null) logTag else if (isPublisher) "Publisher" else "Subscriber"
    val type = pluginType.name
    val id = idType?.name ?: ""

    // A null idType leaves the id segment empty, giving two adjacent dashes in the tag.
    val streamTag = "PluginStream-$type-$publisherText-$id-$filterId"

    val logger = StreamLogger(this, logTag, streamTag)
    val doOnEach: et1<T> = gt1<T>(this, t22.a(logger), logger)

    val pluginFilter = PluginFilter(streamTag, filter, this, logTag, callback)
    val forwardingCallback = ForwardingCallback(send)
    val subscriber = kt2<T>({ pluginFilter(it) }, { forwardingCallback(it) })
    doOnEach.e(subscriber)

    // The caller gets the same subscriber that was attached to the logged stream.
    return subscriber
}

fun <T : Any> gv3<T>.subscribeLogged(onNext: (T) -> Unit): z61 {
    // The flag is read once here, so toggling debugging later does not change error printing for
    // this subscription.
    val debug = Log3.debugEnabled
    // Subscribes on the background scheduler; errors are only printed when debugging is enabled
    return w(u75.c).u(
        { t ->
            onNext(t)
        }, { stretchable ->
            if (debug) stretchable.printStackTrace()
        })
}

fun z61.attachToMediator(mediator: SessionHost): z61 {
    // Registers this as the mediator's listener and returns it for chaining.
    mediator.setListener(this)
    return this
}

inline fun z61.tap(block: (t: z61) -> Unit) = apply {
    block(this)
}
