/*
 * Turns a numeric talk role found in stream text into a role label, and wraps video and microphone
 * toggles on a stream member into suspend calls that return true or false. Each video call first
 * waits for the stream connection. On an error it may reload the stream once, then goes on to a
 * session step. The session steps and the mic calls return early when the member is already in the
 * asked state. Otherwise they suspend in awaitEmitter until the registered success or failure
 * action hands back a Boolean.
 */
@file:JvmName("ZConfUtilsKt")

package unnamed

/**
 * Captures a single digit only, so for "talkRole":12 group 1 is "1".
 */
val talkRolePattern = Regex("\"talkRole\":(\\d)") // eg: "talkRole":2

fun parseRole(input: String): String? {
    val roleMatch = talkRolePattern.find(input)

    val roleValue = roleMatch?.groups?.get(1)?.value
    // The group is one digit, so toIntOrNull only yields null when there was no match; 2 maps to
    // "Presenter" and any other digit, such as 0, maps to "Attendee".
    val role = roleValue?.toIntOrNull()?.let {
        if (it == 2)
            "Presenter"
        else
            "Attendee"
    }
    return role
}

@Suppress("unused")
val SelectableItemSource.roleFromInfo: String?
    get() = parseRole(label)

@Suppress("unused")
val RoomMember.roleFromStream: String?
    get() = data?.let { parseRole(it) }

@Suppress("unused")
val AudioStream.role: String?
    get() =
        data?.let { parseRole(it) }

@Suppress("unused")
val AudioStream.description: String
    get() = "AudioStream:${System.identityHashCode(this)} userId: $userId, streamId: $stream_id, audio: $mute_state, publisherAudio: $publisher_mute_state, isPublisher: $is_publisher, publisherData: ${data}"

/**
 * Writes a debug entry tagged "<simple name of [tagClass]>:<identity hash of [target]>" when
 * debugging is on; any failure while logging is ignored.
 */
private inline fun debugLog(tagClass: Class<*>, target: Any, message: () -> String) {
    // The message lambda is only evaluated when debugging is enabled, so building the string costs
    // nothing otherwise.
    if (DebugFlags.enabled) {
        try {
            AppGlobals.analytics.log(
                    tagClass.simpleName + ":" + System.identityHashCode(target),
                    message()
            )
        } catch (e: Exception) {
        }
    }
}

internal suspend fun disableVideo(
        md: ZConfStreamMember,
        monitor: ZConfMonitor, countPrev: Int = 0
): Boolean {
    debugLog(md.javaClass, md) { "disableVideo() called with: retryCount = [$countPrev]" }
    // A non-null result is an error from waiting on the stream connection; null means connected.
    val gc = md.waitForStreamConnect2()
    if (gc != null) {
        // A publisher whose stream reported an error counts as success and gets no reload or
        // session step.
        if (md.hasPublisher) {
            return true
        }
        debugLog(ZConfStreamMember::class.java, md) { "disableVideo() got error on stream: $gc" }
        // With countPrev 2 no reload is tried; any other value reloads once and, if that works,
        // goes straight to the session step.
        if (countPrev == 2) {
            return false
        }
        if (!md.reloadAndWait2()) {
            return false
        }
        return disableVideoSession(md, monitor)
    }
    return disableVideoSession(md, monitor)
}

internal suspend fun disableVideoSession(
        md: ZConfStreamMember,
        monitor: ZConfMonitor
): Boolean {
    // A subscriber whose source has not published video yet cannot be disabled, so this reports
    // failure.
    if (md.hasSubscriber && !md.isReady) {
        debugLog(ZConfStreamMember::class.java, md) { "disableVideo: video not published from source, so ignoring.." }
        return false
    }
    if (!md.isOpen) {
        debugLog(ZConfStreamMember::class.java, md) { "disableVideo: already video is disabled, so ignoring.." }
        return true
    }
    // Suspends until DisableVideoSuccessAction or DisableVideoFailureAction resumes cont with the
    // result.
    val result = awaitEmitter<Boolean> { cont ->
        debugLog(md.javaClass, md) { "disableVideo in progress" }
        if (md.hasPublisher) {
            // Only publishers raise the monitoring event, and it fires before the callbacks are
            // registered.
            monitor.onMonitoringEvent(ZConfEvent.VideoToggled(md))
        }
        md.failureCallbacks(
                DisableVideoSuccessAction(
                        md,
                        cont
                ), DisableVideoFailureAction(md, cont)
        )
    }
    return result
}

internal suspend fun enableVideo(
        md: ZConfStreamMember,
        monitor: ZConfMonitor,
        countPrev: Int = 0
): Boolean {
    debugLog(md.javaClass, md) { "enableVideo() called with: retryCount = [$countPrev]" }
    val gc = md.waitForStreamConnect2()
    if (gc != null) {
        debugLog(md.javaClass, md) { "enableVideo() got error on stream: $gc" }
        if (countPrev == 2) {
            return false
        }
        // A failed reload ends with false; a successful one still runs the session step, which may
        // return early if video is already open.
        if (!md.reloadAndWait2()) {
            return false
        }
        return enableVideoSession(md, monitor)
    }
    return enableVideoSession(md, monitor)
}

internal suspend fun enableVideoSession(
        md: ZConfStreamMember,
        monitor: ZConfMonitor
): Boolean {
    // An open member returns true with no monitoring event and no callbacks.
    if (md.isOpen) {
        debugLog(ZConfStreamMember::class.java, md) { "enableVideo: already video is enabled, so ignoring.." }
        return true
    }
    return awaitEmitter<Boolean> { cont ->
        debugLog(md.javaClass, md) { "enableVideo in progress" }
        if (md.hasPublisher) {
            monitor.onMonitoringEvent(ZConfEvent.VideoToggled(md))
        }
        md.retryCallbacks(
                EnableVideoSuccessAction(
                        md,
                        cont
                ), EnableVideoFailureAction(md, cont)
        )
    }
}

internal suspend fun muteMic(md: ZConfStreamMember, monitor: ZConfMonitor): Boolean {
    // The mute state is checked before waiting on the connection, so an already muted member
    // returns at once.
    if (!md.isLive) {
        debugLog(ZConfStreamMember::class.java, md) { "muteMic: already mic is muted, so ignoring.." }
        return true
    }
    val errorStringOrNull = md.waitForStreamConnect2()
    // Any connection error gives false here; unlike the video calls, there is no reload.
    if (errorStringOrNull != null) {
        return false
    }
    return awaitEmitter { cont ->
        debugLog(md.javaClass, md) { "muteMic in progress" }
        if (md.hasPublisher) {
            monitor.onMonitoringEvent(ZConfEvent.MicToggled(false, md))
        }
        md.disconnectCallbacks(
                MuteMicSuccessAction(
                        md,
                        cont
                ), MuteMicFailureAction(md, cont)
        )
    }
}

internal suspend fun subscribeVideo(
        md: ZConfStreamMember,
        monitor: ZConfMonitor,
        subscribe: Boolean
): Boolean {
    // Fails before any waiting, so a publisher never reaches enableVideo or disableVideo through
    // this path.
    if (md.hasPublisher)
        throw IllegalStateException("Can't call subscribeVideo on publisher.")
    return if (subscribe) {
        enableVideo(md, monitor)
    } else
        disableVideo(md, monitor)
}

internal suspend fun unmuteMic(md: ZConfStreamMember, monitor: ZConfMonitor): Boolean {
    // Mirrors muteMic: an already live mic returns true without connecting.
    if (md.isLive) {
        debugLog(ZConfStreamMember::class.java, md) { "unmuteMic already mic is active, so ignoring.." }
        return true
    }
    val errorStringOrNull = md.waitForStreamConnect2()
    if (errorStringOrNull != null) {
        return false
    }
    return awaitEmitter { cont ->
        debugLog(md.javaClass, md) { "unmuteMic in progress" }
        if (md.hasPublisher) {
            monitor.onMonitoringEvent(ZConfEvent.MicToggled(true, md))
        }
        md.connectCallbacks(
                UnmuteMicSuccessAction(
                        md,
                        cont
                ), UnmuteMicFailureAction(md, cont)
        )
    }
}
