@file:JvmName("MoshiHolder")

package unnamed

import com.squareup.moshi.Moshi
import com.zoho.showtime.viewer.remote.session.zconf.messages.ZConfMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The conference messages' Moshi; it finds the generated adapters of the message classes. */
val moshi: Moshi = Moshi.Builder().build()

/** A room message's app property (a JSON string) parsed off the main thread; null if it doesn't parse. */
@Suppress("UNCHECKED_CAST")
suspend fun String.parseAppProperty(): ZConfMessage.AppProperty? =
    withContext(Dispatchers.IO, ParseAppPropertyJob(this, null) as suspend CoroutineScope.() -> ZConfMessage.AppProperty?)

/** The conference message as JSON, or null when it can't be written (as MoshiToJsonTask does). */
fun ZConfMessage.Message.asJson(): String? = try {
    moshi.adapter(ZConfMessage.Message::class.java).toJson(this)
} catch (e: Exception) {
    if (e is CancellationException) throw e
    e.printStackTraceIfDebug()
    null
}
