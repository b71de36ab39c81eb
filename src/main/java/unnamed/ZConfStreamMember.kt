/*
 * Wraps either a publisher or a subscriber behind the RoomMember interface, forwarding each call
 * to the publisher when one is present and to the subscriber otherwise. A MutableStateFlow of
 * StreamState is handed to the stream callbacks on start, and the suspending waits read it until
 * the stream connects or stops. unsubscribe has effect only after startStream has run.
 * reloadAndWait turns the callback-based reload into a suspending call through helper objects that
 * hold its continuation.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.suspendCoroutine
import unnamed.MemberStreamCallbacks as StreamCallbacks
import unnamed.StreamEventListener as StreamRequest

/**
 * Both parameters are optional, but most forwarders use subscriber!! when publisher is null, so at
 * least one must be given or those calls throw NullPointerException.
 */
class ZConfStreamMember(
    val publisher: PublisherCallbacks? = null,
    val subscriber: RoomSubscriber? = null
) : RoomMember {

    /**
     * Computed once at construction, and publisher is a val, so this flag always matches publisher
     * != null.
     */
    val hasPublisher: Boolean = publisher != null
    val hasSubscriber: Boolean = subscriber != null
    /**
     * Starts at Stopped, so waitForDisconnect returns at once if no stream has been started; this
     * flow is passed to the StreamCallbacks built in startStream.
     */
    val stateFlow = MutableStateFlow<StreamState>(StreamState.Stopped)
    /**
     * Set true only by startStream and cleared by unsubscribe. While false, unsubscribe does nothing.
     */
    private var subscribed = false

    /**
     * Unlike the other forwarders, getId returns null instead of throwing when both members are
     * absent.
     */
    override fun getId(): String? = publisher?.getId() ?: subscriber?.getId()
    /**
     * The publisher takes precedence; with no publisher, the subscriber is required.
     */
    override fun getState(): MediaSource2 = publisher?.getState() ?: subscriber!!.getState()
    override fun getTimestamp(): Long = publisher?.getTimestamp() ?: subscriber!!.getTimestamp()
    override fun getDuration(): Long = publisher?.getDuration() ?: subscriber!!.getDuration()
    override fun isLive(): Boolean = publisher?.isLive() ?: subscriber!!.isLive()
    override fun isOpen(): Boolean = publisher?.isOpen() ?: subscriber!!.isOpen()
    override fun isReady(): Boolean = publisher?.isReady() ?: subscriber!!.isReady()
    override fun isClosed(): Boolean = publisher?.isClosed() ?: subscriber!!.isClosed()
    override fun setStateListener(listener: (oldState: Boolean, newState: Boolean) -> Unit) = publisher?.setStateListener(
        listener
    ) ?: subscriber!!.setStateListener(listener)

    override fun addStateListener(listener: (oldState: Boolean, newState: Boolean) -> Unit) = publisher?.addStateListener(
        listener
    ) ?: subscriber!!.addStateListener(listener)

    /**
     * The four registration methods below branch on hasPublisher, so the callbacks go to the
     * publisher when it exists and to the subscriber only otherwise.
     */
    override fun connectCallbacks(first: (() -> Any?)?, second: (() -> Any?)?) {
        if (hasPublisher) {
            publisher?.connectCallbacks(first, second)
        } else {
            subscriber!!.connectCallbacks(first, second)
        }
    }

    override fun disconnectCallbacks(first: (() -> Any?)?, second: (() -> Any?)?) {
        if (hasPublisher) {
            publisher?.disconnectCallbacks(first, second)
        } else {
            subscriber!!.disconnectCallbacks(first, second)
        }
    }

    override fun failureCallbacks(first: (() -> Any?)?, second: (() -> Any?)?) {
        if (hasPublisher) {
            publisher?.failureCallbacks(first, second)
        } else {
            subscriber!!.failureCallbacks(first, second)
        }
    }

    override fun retryCallbacks(first: (() -> Any?)?, second: (() -> Any?)?) {
        if (hasPublisher) {
            publisher?.retryCallbacks(first, second)
        } else {
            subscriber!!.retryCallbacks(first, second)
        }
    }

    /**
     * Forwards to the same side that startStream used, then clears the flag so that a repeated
     * call only logs and returns.
     */
    fun unsubscribe() {
        if (subscribed.not()) {
            // The ignored call is reported only when DebugFlags.enabled is set, and any exception
            // thrown while logging is swallowed.
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${ZConfStreamMember::class.java.simpleName}:${System.identityHashCode(this)}",
                        "Ignoring unsubscribe call since the publisher/subscriber is already unsubscribed or not subscribed yet."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        if (publisher != null) publisher.unsubscribe() else subscriber!!.unsubscribe()
        subscribed = false
    }

    /**
     * Builds a fresh StreamCallbacks around the request, the shared stateFlow and this member on
     * every call. reconnect is passed only to a subscriber; the publisher start ignores it. The
     * flag is set after the start call, so if that call throws, unsubscribe stays a no-op.
     */
    fun startStream(reconnect: Boolean, request: StreamRequest) {
        val callbacks = StreamCallbacks(streamRequest = request, stateFlow = stateFlow, member = this)
        if (publisher != null) {
            publisher.startStream(callbacks.publisherCallbacks)
        } else {
            subscriber!!.startStream(reconnect, callbacks.subscriberCallbacks)
        }
        subscribed = true
    }

    /**
     * Publisher-only query; on a subscriber-only member, this and isActive throw
     * NullPointerException.
     */
    fun isPlaying(): Boolean = publisher!!.isPlaying()

    fun isActive(): Boolean = publisher!!.isActive()

    /**
     * Only Connected counts here, so a Streaming state returns false, unlike waitForStreamConnect,
     * which accepts both.
     */
    fun isConnected() = stateFlow.value is StreamState.Connected

    /**
     * Suspends until stateFlow holds Connected or Streaming, returning at once if it already does.
     * Streaming yields its StreamInfo, and Connected yields null.
     */
    suspend fun waitForStreamConnect(): StreamInfo? {
        val kv = stateFlow.first {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@ZConfStreamMember.javaClass.simpleName}:${System.identityHashCode(this)}",
                        "waitForStreamConnect():: current stream state = [${it}]"
                    )
                } catch (e: Exception) {
                }
            }
            it is StreamState.Connected || it is StreamState.Streaming
        }

        return if (kv is StreamState.Streaming) kv.value else null
    }

    /**
     * Only observes the state until it becomes Stopped or Idle; it does not request a stop itself.
     */
    suspend fun waitForDisconnect() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "${ZConfStreamMember::class.java.simpleName}:${System.identityHashCode(this)}",
                    "waitForDisconnect() called"
                )
            } catch (e: Exception) {
            }
        }
        stateFlow.first {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${this@ZConfStreamMember.javaClass.simpleName}:${System.identityHashCode(this)}",
                        "waitForDisconnect():: current stream state = [${it}]"
                    )
                } catch (e: Exception) {
                }
            }
            it is StreamState.Stopped || it is StreamState.Idle
        }
    }

    /**
     * Alias with the same behaviour, as is reloadAndWait2.
     */
    suspend fun waitForStreamConnect2(): StreamInfo? = waitForStreamConnect()

    suspend fun reloadAndWait2(): Boolean = reloadAndWait()

    /**
     * Bridges reload to a suspending call. The continuation is wrapped in one ResultEmitter that
     * is shared by both helper objects passed to reload, and the coroutine stays suspended until
     * one of them resumes it. Resuming a suspendCoroutine continuation twice throws
     * IllegalStateException.
     */
    suspend fun reloadAndWait(): Boolean {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "${ZConfStreamMember::class.java.simpleName}:${System.identityHashCode(this)}",
                    "reloadAndWait() called"
                )
            } catch (e: Exception) {
            }
        }
        return suspendCoroutine { continuation ->
            val cont = ResultEmitter(continuation)
            if (publisher != null) {
                publisher.reload(
                    PublisherReloadTask(this@ZConfStreamMember, cont),
                    ReloadAndWaitAction(this@ZConfStreamMember, cont)
                )
            } else {
                subscriber!!.reload(
                    SubscriberReloadTask(this@ZConfStreamMember, cont),
                    SubscriberReloadFailureAction(this@ZConfStreamMember, cont)
                )
            }
        }
    }

    /**
     * Callback form of reload, in which the first argument is the failure callback and the second
     * the success callback. Each is logged and then forwarded to the caller's callback, which is
     * skipped when null.
     */
    override fun reload(
        failure: (() -> Any?)?,
        success: (() -> Any?)?
    ) {
        if (publisher != null) {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${ZConfStreamMember::class.java.simpleName}:${System.identityHashCode(this)}",
                        "reload() publisher called"
                    )
                } catch (e: Exception) {
                }
            }
            publisher.reload(
                {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logError(
                                "${this@ZConfStreamMember.javaClass.simpleName}:${System.identityHashCode(this)}",
                                "reload() publisher failure called"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    failure?.invoke()
                },
                {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logDebug(
                                "${this@ZConfStreamMember.javaClass.simpleName}:${System.identityHashCode(this)}",
                                "reload() publisher success called"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    success?.invoke()
                }
            )
        } else {
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${ZConfStreamMember::class.java.simpleName}:${System.identityHashCode(this)}",
                        "reload() subscriber called"
                    )
                } catch (e: Exception) {
                }
            }
            // Subscriber failure goes through ReloadSubscriberCallback, which runs the caller's
            // callback before logging, the reverse of the order on the publisher path.
            subscriber!!.reload(
                ReloadSubscriberCallback(failure, this),
                {
                    if (DebugFlags.enabled) {
                        try {
                            AppGlobals.analytics.logDebug(
                                "${this@ZConfStreamMember.javaClass.simpleName}:${System.identityHashCode(this)}",
                                "reload() subscriber success called"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    success?.invoke()
                }
            )
        }
    }

    /**
     * Function object used as the subscriber's reload-failure callback; invoke returns Unit
     * whatever the wrapped completion returns.
     */
    class ReloadSubscriberCallback(
        private val completion: (() -> Any?)?,
        private val member: ZConfStreamMember
    ) : () -> Unit {
        override fun invoke() {
            completion?.invoke()
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${member::class.java.simpleName}:${System.identityHashCode(member)}",
                        "reload() subscriber failure called"
                    )
                } catch (e: Exception) {
                }
            }
        }
    }
}
