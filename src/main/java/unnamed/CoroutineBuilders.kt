@file:JvmName("CoroutineBuildersKt")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * kotlinx.coroutines' builders under the names the Java callers use: the compiled
 * launch$default(scope, context, start, block, mask) and withContext. (CoroutineBuildersKt.java
 * is a copy of the library's internals and stays out of the build.) In the mask, bit 1 leaves
 * the context empty and bit 2 starts the coroutine the default way; otherwise start is a
 * CoroutineStart ordinal (DEFAULT when out of range). The Kotlin names differ from kotlinx's so
 * that Kotlin code of this package never picks these up.
 */

private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
    if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

private fun startOf(start: Int, mask: Int): CoroutineStart =
    if (mask and 2 != 0) CoroutineStart.DEFAULT
    else CoroutineStart.entries.getOrElse(start) { CoroutineStart.DEFAULT }

@Suppress("UNCHECKED_CAST")
private fun blockOf(block: Function2<*, *, *>) = block as suspend CoroutineScope.() -> Unit

@JvmName("launchWithDefaults")
fun launchFromJava(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
    scope.launch(contextOf(context, mask), startOf(start, mask), blockOf(block))

@JvmName("launchWithDefaults\$default")
fun launchFromJava2(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
    launchFromJava(scope, context, start, block, mask)

@JvmName("launchDefault")
fun launchFromJava3(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
    launchFromJava(scope, context, start, block, mask)

@JvmName("launch")
fun launchFromJava4(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
    launchFromJava(scope, context, start, block, mask)

/** withContext for Java callers that pass the continuation themselves. */
@JvmName("withContextInternal")
suspend fun withContextFromJava(context: CoroutineContext, block: Function2<*, *, *>): Any? {
    @Suppress("UNCHECKED_CAST")
    return withContext(context, block as suspend CoroutineScope.() -> Any?)
}

/** Passes the throwable to the context's exception handler, or the uncaught handler without one. */
@OptIn(InternalCoroutinesApi::class)
@JvmName("handleCoroutineException")
fun handleCoroutineExceptionFromJava(context: CoroutineContext, exception: Throwable) =
    kotlinx.coroutines.handleCoroutineException(context, exception)

