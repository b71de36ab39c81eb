package unnamed

/*
 * The video room subscriber's request parts under the names it builds them with, on the request
 * model that the publisher sends (EventRequest, EventEnvelope, EventType, EventPayload and the
 * params).
 */

/** The request that a ClientEventPayload carries, with no client mapping or transaction id yet. */
fun JanusEnvelope(message: EventEnvelope): EventRequest = EventRequest(event = message)

/** A request's type: the task it asks for. */
fun ApiEvent(action: TaskEvent): EventType = EventType(action, null)

/** What a request is about: the session, the plugin handle (once there is one) and the params. */
fun PluginRequest(sessionId: Long?, handleId: Long? = null, body: EventParams?): EventPayload =
    EventPayload(sessionId, handleId, body)

/** INIT_PLUGIN's params: the plugin, the request's random number, the side, the feed and the media source. */
fun InitPluginBody(plugin: String, clientVersion: Int, publisher: Boolean, feed: Int?, mediaType: Int): EventParams =
    InitPluginEventParams(plugin, clientVersion, null, publisher, feed, mediaType, null, null)
