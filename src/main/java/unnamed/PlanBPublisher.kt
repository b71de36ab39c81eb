/*
 * Keeps one camera stream member for the local user in a conference and exposes it through the
 * MediaPublisher contract. Audio, video, reload and connect requests build that member lazily
 * through create(), which first waits for a conference to appear and then registers the member
 * with the session members. Teardown either unpublishes and waits for the disconnect, or only
 * removes the subscriber entry. Both paths clear the single publisher reference and set the
 * destroyed flag, which create() resets. Screen sharing is handed to ScreenSharePublisher, and the
 * three camera-disconnect methods always throw.
 */
package unnamed
import com.google.android.exoplayer2.source.MediaSource

import com.zoho.showtime.viewer.conf.ConfUserJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlanBPublisher(
    private val screenSharePublisher: ScreenSharePublisher,
    private val zConfMonitoring: ZConfMonitoring,
    private val confUserJson: ConfUserJson,
    private val zConf: ZConf,
    private val zConfSessionMembers: ZConfSessionMembers,
) : MediaPublisher {

    /**
     * Builds a publisher bound to one user's ConfUserJson; the other dependencies are not passed
     * to it.
     */
    interface Factory {
        fun create(confUserJson: ConfUserJson): PlanBPublisher
    }

    /**
     * The only camera stream member this object owns; null before create() and after either
     * teardown method, and every operation checks it first.
     */
    private var publisher: ZConfStreamMember? = null
    /**
     * Set by both teardown methods even when no publisher exists, and cleared only by a successful
     * build in create(); read by wasCameraPublisherDestroyed().
     */
    private var destroyed = false

    /**
     * Returns true straight away when a publisher already exists, so the audio and video flags
     * only matter for the first build. Otherwise it suspends until the conference flow emits a
     * non-null value. The result is true only when the new member's waitForStreamConnect() yields
     * null.
     */
    suspend fun create(canPublishAudio: Boolean, canPublishVideo: Boolean): Boolean {
        // Debug logging is wrapped in try/catch so a failing analytics call never breaks the
        // publishing flow; the same pattern repeats in every method.
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "create() called with: canPublishAudio = [$canPublishAudio], canPublishVideo = [$canPublishVideo]")
            } catch (e: Exception) {
            }
        }
        if (publisher != null) return true
        // Wait until the conference is available before building the publisher.
        val videoConference = zConf.videoConference.filterNotNull().first()
        // Another caller may have built a publisher while this one waited for the conference.
        if (publisher != null) return true
        val newPublisher = ZConfStreamMemberFactory.create(
            videoConference.streamBuilder(MediaSource2.Camera.instance)
                .publishAudio(canPublishAudio)
                .publishVideo(canPublishVideo)
                .build()
        )
        publisher = newPublisher
        destroyed = false
        // Registering with the session members ties this stream to confUserJson;
        // unpublishForRecreation later looks it up again through the same user.
        zConfSessionMembers.addMember(newPublisher, confUserJson)
        return newPublisher.waitForStreamConnect() == null
    }

    override suspend fun waitForStreamConnect(canPublishAudio: Boolean, canPublishVideo: Boolean): Boolean {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "waitForStreamConnect() called with: canPublishAudio = [$canPublishAudio], canPublishVideo = [$canPublishVideo]")
            } catch (e: Exception) {
            }
        }
        // With no publisher this becomes a full create() with the given flags; with one it ignores
        // the flags and only waits on the existing stream.
        val currentPublisher = publisher ?: return create(canPublishAudio, canPublishVideo)
        return currentPublisher.waitForStreamConnect() == null
    }

    override suspend fun disconnectCamera(): Boolean {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logError("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "disconnectCamera() called")
            } catch (e: Exception) {
            }
        }
        // Callers must use unpublishForRecreation or destroyCameraPublisher on this publisher,
        // because this method always fails.
        throw IllegalStateException("This method should be called only for unified plan implementation.")
    }

    override suspend fun disconnectCameraAudio() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logError("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "disconnectCameraAudio() called")
            } catch (e: Exception) {
            }
        }
        throw IllegalStateException("This method should be called only for unified plan implementation.")
    }

    override suspend fun disconnectCameraVideo() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logError("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "disconnectCameraVideo() called")
            } catch (e: Exception) {
            }
        }
        throw IllegalStateException("This method should be called only for unified plan implementation.")
    }

    override suspend fun unpublishForRecreation() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "unpublishForRecreation() called")
            } catch (e: Exception) {
            }
        }
        // The flag is set before the null check, so a call with no publisher still reports the
        // camera as destroyed.
        destroyed = true
        val currentPublisher = publisher ?: return
        // The map key joins the user id and the stream id. If no entry is found, nothing is
        // unpublished but the reference is still cleared below.
        val prevPublisher = zConfSessionMembers.streamMembers.remove(confUserJson.userId + currentPublisher.streamId)
        if (prevPublisher != null) {
            prevPublisher.unpublish()
            // Suspends until the connection reports a disconnect, so a following create() does not
            // overlap with the old stream.
            prevPublisher.connection.waitForDisconnect()
        }
        publisher = null
    }

    /**
     * Unlike unpublishForRecreation this does not suspend: it does not call unpublish() or wait
     * for a disconnect, it only removes the subscriber entry.
     */
    override fun destroyCameraPublisher() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "destroyCameraPublisher() called")
            } catch (e: Exception) {
            }
        }
        destroyed = true
        val currentPublisher = publisher ?: return
        zConfSessionMembers.removeSubscriber(currentPublisher, confUserJson)
        publisher = null
    }

    override fun onAppStarted() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "onAppStarted() called")
            } catch (e: Exception) {
            }
        }
        val currentPublisher = publisher ?: return
        // getOrCreateSubscriber may return null; the pause state is only touched when the
        // subscriber exists and its member is a publisher.
        val subscriber = zConfSessionMembers.getOrCreateSubscriber(currentPublisher, confUserJson)
        if (subscriber != null && subscriber.member.isPublisher) {
            if (DebugFlags.debugLogging) {
                try {
                    AppGlobals.analytics.logDebug("${AvSubscriber::class.java.simpleName}:${System.identityHashCode(subscriber)}", "${subscriber.describe()}: onAppStarted() called")
                } catch (e: Exception) {
                }
            }
            subscriber.isPaused = false
        }
        // The media network callback still runs when no matching subscriber was found.
        currentPublisher.media?.onNetworkInitiallyAvailable()
    }

    override fun onAppStopped() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "onAppStopped() called")
            } catch (e: Exception) {
            }
        }
        val currentPublisher = publisher ?: return
        val subscriber = zConfSessionMembers.getOrCreateSubscriber(currentPublisher, confUserJson)
        if (subscriber != null && subscriber.member.isPublisher) {
            if (DebugFlags.debugLogging) {
                try {
                    AppGlobals.analytics.logDebug("${AvSubscriber::class.java.simpleName}:${System.identityHashCode(subscriber)}", "${subscriber.describe()}: onAppStopped() called")
                } catch (e: Exception) {
                }
            }
            subscriber.isPaused = true
            // Cancelling the pending update job keeps the paused subscriber from updating while
            // the app is stopped.
            subscriber.updateJob?.cancel()
        }
        currentPublisher.media?.onNetworkLost()
    }

    override suspend fun publishAudio(publish: Boolean): Boolean {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "publishAudio() called with: publish = [$publish]")
            } catch (e: Exception) {
            }
        }
        val currentPublisher = publisher
        if (currentPublisher == null) {
            // Muting a publisher that does not exist yet is treated as already done and returns
            // true without building anything.
            if (!publish) {
                if (DebugFlags.debugLogging) {
                    try {
                        AppGlobals.analytics.logError("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "publishAudio() called with false when publisher is not yet created.")
                    } catch (e: Exception) {
                    }
                }
                return true
            }
            return create(canPublishAudio = publish, canPublishVideo = false)
        } else if (!currentPublisher.isReady) {
            unpublishForRecreation()
            return create(canPublishAudio = publish, canPublishVideo = false)
        }
        // Only a ready publisher reaches this point, and muting or unmuting goes through
        // UserRoleHelper with the monitoring object.
        return if (publish) UserRoleHelper.unmuteMic(currentPublisher, zConfMonitoring) else UserRoleHelper.muteMic(currentPublisher, zConfMonitoring)
    }

    override suspend fun publishVideo(publish: Boolean): Boolean {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "publishVideo() called with: publish = [$publish]")
            } catch (e: Exception) {
            }
        }
        val currentPublisher = publisher
        if (currentPublisher == null) {
            if (!publish) {
                if (DebugFlags.debugLogging) {
                    try {
                        AppGlobals.analytics.logError("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "publishVideo() called with false when publisher is not yet created.")
                    } catch (e: Exception) {
                    }
                }
                return true
            }
            return create(canPublishAudio = false, canPublishVideo = publish)
        } else if (!currentPublisher.isPlaying) {
            unpublishForRecreation()
            return create(canPublishAudio = false, canPublishVideo = publish)
        }
        // A stream member that is playing but not a publisher is rejected with an exception
        // instead of being muted or unmuted.
        if (!currentPublisher.isPublisher) {
            throw IllegalStateException("Can't call publishVideo on subscriber.")
        }
        return if (publish) UserRoleHelper.unmuteCamera(currentPublisher, zConfMonitoring, 0) else UserRoleHelper.muteCamera(currentPublisher, zConfMonitoring, 0)
    }

    override suspend fun reload(): Boolean {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "reload() called")
            } catch (e: Exception) {
            }
        }
        // With no publisher, reload builds one with both audio and video off and returns the
        // connect result.
        val currentPublisher = publisher ?: return create(canPublishAudio = false, canPublishVideo = false)
        return currentPublisher.reloadAndWait()
    }

    override fun startObserving(
        screenShareState: Flow<ScreenSharePublisher.ScreenShareAction>,
        checkPermission: (() -> Unit)?,
        stopSharing: (() -> Unit)?
    ) {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(screenSharePublisher)}", "startObserving() called with: scope = [${screenSharePublisher.ConfScope}]")
            } catch (e: Exception) {
            }
        }
        // The callbacks are assigned before collection starts, so the first action delivered
        // already sees them.
        screenSharePublisher.checkPermission = checkPermission
        screenSharePublisher.stopSharing = stopSharing
        // debounce(500L) passes on an action only after 500 ms without a newer one. For example,
        // actions at 0 ms and 200 ms result in one call, with the second action, at about 700 ms.
        // The collection runs in ConfScope and lives until that scope ends.
        screenShareState.debounce(500L).onEach { screenSharePublisher.onScreenShareAction(it) }.launchIn(screenSharePublisher.ConfScope)
    }

    override fun destroyScreenShare() {
        if (DebugFlags.debugLogging) {
            try {
                AppGlobals.analytics.logDebug("${PlanBPublisher::class.java.simpleName}:${System.identityHashCode(this)}", "destroyScreenShare() called")
            } catch (e: Exception) {
            }
        }
        screenSharePublisher.destroy()
    }

    override fun observePublisher(publishedcallback: ((Boolean) -> Unit)?, errorCallback: (() -> Unit)?) {
        // The callbacks are set only on the current publisher's media. If there is no publisher or
        // no media the call does nothing, and a publisher built later does not get these
        // callbacks.
        publisher?.media?.setCallbacks(errorCallback, publishedcallback)
    }

    /**
     * Returns the publisher's duration value, or null when there is no publisher.
     */
    override fun getPublisherStartTime(): Long? = publisher?.duration

    override fun isPublisherPublishing(): Boolean = publisher?.isActive == true

    override fun isPublishing(): Boolean = publisher?.isPlaying == true

    /**
     * Reports the publisher's isReady flag, and false when there is no publisher.
     */
    override fun isPublisherSharingScreen(): Boolean = publisher?.isReady == true

    /**
     * True after either teardown method until the next successful build in create().
     */
    override fun wasCameraPublisherDestroyed(): Boolean = destroyed
}
