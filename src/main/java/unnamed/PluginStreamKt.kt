/*
 * Builds a subscription to a plugin's server events and logs when it is subscribed and disposed,
 * under a tag naming the plugin, its side and its ids. Each event must pass the caller's filter
 * and is then parsed for a media event, which goes to callback with the response payload. Stream
 * errors go to send. The returned Disposable can be registered with a session host through
 * attachToMediator.
 */
@file:JvmName("ZcExtensionsKt")
@file:JvmMultifileClass

package unnamed
import unnamed.LogUtil.logDebug

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

fun createPluginStream(
    events: Observable<ServerEvent>,
    pluginType: PluginType,
    isPublisher: Boolean?,
    idType: Int?,
    filterId: Any,
    filter: () -> Any?,
    logTag: String,
    callback: (RoomEvent, String) -> Any?,
    send: (Throwable) -> Any?
): Disposable {
    // Side label: logTag when isPublisher is null, otherwise Publisher or Subscriber.
    val publisherText = if (isPublisher == null) logTag else if (isPublisher) "Publisher" else "Subscriber"
    val type = pluginType.name
    val id = idType?.toString() ?: ""

    // For plugin type name X, isPublisher false, a null idType and filterId 7 the tag is
    // PluginStream-X-Subscriber--7; the null idType leaves the id slot empty.
    val streamTag = "PluginStream-$type-$publisherText-$id-$filterId"

    val logger = StreamLogger(events, logTag, streamTag)
    // The same logger serves as the subscribe hook (its accept) and the dispose hook (its run).
    val doOnEach: Observable<ServerEvent> = events.doOnLifecycle(logger, logger)

    val pluginFilter = PluginFilter(streamTag, filter, events, logTag, callback)
    val forwardingCallback = ForwardingCallback(send)
    // Events go to the filter and errors to send; disposing the returned subscription triggers the
    // logger's disposed line.
    val subscriber = doOnEach.subscribe({ pluginFilter(it) }, { forwardingCallback(it) })

    return subscriber
}

/** The same, called on the plugin's event stream. */
@JvmName("createPluginStreamOn")
fun Observable<ServerEvent>.createPluginStream(
    pluginType: PluginType,
    isPublisher: Boolean?,
    idType: Int?,
    filterId: Any,
    filter: () -> Any?,
    logTag: String,
    callback: (RoomEvent, String) -> Any?,
    send: (Throwable) -> Any?
): Disposable = createPluginStream(this, pluginType, isPublisher, idType, filterId, filter, logTag, callback, send)

fun Disposable.attachToMediator(mediator: SessionHost): Disposable {
    // Registers the subscription as the host's listener and returns it, so the call can be
    // chained.
    mediator.setListener(this)
    return this
}

/**
 * Logs when a plugin's event stream is subscribed and when it is disposed.
 */
class StreamLogger(
    private val source: Observable<ServerEvent>,
    private val logTag: String,
    private val streamTag: String
) : Consumer<Disposable>, Action {
    override fun accept(disposable: Disposable) {
        logDebug(logTag) { "$streamTag :: subscribed to $source" }
    }

    override fun run() {
        logDebug(logTag) { "$streamTag :: disposed" }
    }
}

/**
 * Hands each server event of a plugin stream to its handler as the media event it carries and its
 * response payload, while the stream's filter lets events through.
 */
class PluginFilter(
    private val streamTag: String,
    private val filter: () -> Any?,
    private val source: Observable<ServerEvent>,
    private val logTag: String,
    private val callback: (RoomEvent, String) -> Any?
) : (ServerEvent) -> Unit {
    override fun invoke(event: ServerEvent) {
        // Anything but true from filter, null included, drops the event with a debug line.
        if (filter() != true) {
            logDebug(logTag) { "$streamTag :: skipped ${event.type} event ${event.id}" }
            return
        }
        val response = ConferenceResponse.parse(event.response)
        val mediaEvent = response.mediaEvent?.resolveEnum()
        if (mediaEvent == null) {
            logDebug(logTag) { "$streamTag :: no media event in ${event.id}" }
            return
        }
        // The parsed responseString is passed when present, otherwise the event's raw response.
        callback(mediaEvent, response.responseString ?: event.response)
    }
}

/**
 * Hands a plugin stream's error to its failure handler.
 */
class ForwardingCallback(private val send: (Throwable) -> Any?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        send(error)
    }
}
