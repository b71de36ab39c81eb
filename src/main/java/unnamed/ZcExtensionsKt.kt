/*
 * Shared helpers for gated logging, aspect ratios and running work on the main thread or a
 * background scheduler. Every log helper checks FileLogger's debug flag first. Most take the
 * message as a lambda, so the string is built only when logging is on. Tags join the receiver's
 * class name with either its identity hash or a name the caller gives. completeOnce and
 * subscribeLogged adapt RxJava emitters and observables, and tap runs a block on a disposable and
 * returns that same disposable.
 */
@file:JvmName("ZcExtensionsKt")
@file:JvmMultifileClass

package unnamed

import android.os.Looper
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.FileLogger as Log3

// Emits the produced value and completes, unless the emitter is already disposed
inline fun <T : Any> ObservableEmitter<T>.completeOnce(value: () -> T) {
    if (!isDisposed) {
        onNext(value.invoke())
        onComplete()
    }
}

fun Any.logThreadInfo(str: String) {
    // Logs only when both debug and verbose are on, reporting whether the calling thread's looper
    // is the main looper.
    if (Log3.debugEnabled && Log3.verboseEnabled) Log.i(javaClass.simpleName + "-" + str, "UIThread? " + (Looper.myLooper() == Looper.getMainLooper()))
}

fun Any.logDebug(message: () -> String) {
    // The identity hash in the tag tells separate instances of the same class apart.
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

/** Prints a failure's stack trace when debug logging is on. */
@JvmName("logThrowable")
fun Throwable?.logError() {
    if (Log3.debugEnabled) this?.printStackTrace()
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



fun computeRatio(w: Int, h: Int): String {
    var gcd = w
    var rem = h
    // Subtraction form of Euclid's algorithm: 1920 and 1080 end with both at 120, so the ratio is
    // 16:9.
    while (gcd != rem) {
        // Repeatedly subtract the smaller
        // number from the larger one
        if (gcd > rem)
            gcd -= rem
        else
            rem -= gcd
    }
    val ratio = "${w / gcd}:${h / gcd}"
    if (Log3.debugEnabled && Log3.verboseEnabled) Log.i((w as Any).javaClass.simpleName + "-wf7", "$w & $h :: Hcf=$gcd, Ratio=$ratio")
    return ratio
}

fun runMain(block: suspend () -> Unit) {
    // Immediate dispatch runs the block at once when already on the main thread instead of
    // reposting it. The job belongs to no caller's scope.
    GlobalScope.launch(Dispatchers.Main.immediate) {
        block()
    }
}

fun <T : Any> Observable<T>.subscribeLogged(onNext: (T) -> Unit): Disposable {
    // The flag is read once here, so later changes do not affect this subscription's error
    // printing.
    val debug = Log3.debugEnabled
    // Subscribes on the background scheduler; errors are only printed when debugging is enabled
    return subscribeOn(Schedulers.io()).subscribe(
        { t ->
            onNext(t)
        }, { stretchable ->
            if (debug) stretchable.printStackTrace()
        })
}

inline fun Disposable.tap(block: (t: Disposable) -> Unit) = apply {
    block(this)
}
