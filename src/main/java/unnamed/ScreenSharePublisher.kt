/*
 * Manages a single screen-share stream publisher for a conference session. doStartSharing removes
 * any current publisher, waits for it to disconnect, and then builds a new stream. That stream
 * uses the screen as its source and is sized to the full display; it is registered with the
 * session members under a conf user and awaited until it connects. doStopSharing and unPublish
 * remove the publisher and conf user pair from the session members and clear both fields. Progress
 * goes through publishStates as InProgress and then Finished, and callers learn of outcomes
 * through onPublished and onStopped.
 */
package unnamed

import android.content.Intent
import android.util.DisplayMetrics
import com.zoho.showtime.viewer.conf.ConfUserJson
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Class to handle screenshare presentation publisher.
 */
class ScreenSharePublisher(
    private val scope: CoroutineScope,
    private val publishStates: PublishStates,
    private val zConf: ZConf,
    private val activity: RemotePresentationHomeActivity,
    private val confViewHolder: ConfViewHolder,
    private val zConfSessionMembers: ZConfSessionMembers,
    private val selfConfUserJsonFactory: SelfConfUserJsonFactory,
) {

    /**
     * Set together in createPublisher and cleared together; removal from session members happens
     * only when both this and confUser are non-null.
     */
    private var publisher: ZConfStreamMember? = null
    private var confUser: ConfUserJson? = null

    /**
     * Invoked at the end of createPublisher unless the connect attempt failed with an
     * ErrorInfoDetails error.
     */
    var onPublished: (() -> Unit)? = null
    /**
     * Fired by both doStopSharing and unPublish. Because doStartSharing calls unPublish first, it
     * also fires during every restart, even when no publisher existed.
     */
    var onStopped: (() -> Unit)? = null

    suspend fun doStartSharing(mediaProjectionPermissionIntent: Intent) {
        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.debug(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "doStartSharing() called with: mediaProjectionPermissionIntent = [$mediaProjectionPermissionIntent]",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }

        // An already connected publisher is kept as is; progress is just marked Finished so the
        // caller is not left waiting.
        if (publisher?.isConnected() == true) {
            if (DebugLog.enabled) {
                try {
                    AppGlobals.analytics.verbose(
                        "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                        "doStartSharing():: already connected, ignoring.",
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }
            publishStates.progress = ProgressState.Finished
            return
        }
        publishStates.progress = ProgressState.InProgress

        // Captured before unPublish nulls the field, so the old stream can still be awaited until
        // it disconnects before a new one is built.
        val previousPublisher = publisher
        unPublish()
        previousPublisher?.waitForDisconnect2()

        createPublisher(mediaProjectionPermissionIntent)
        // Reached on both success and the ErrorInfoDetails failure path, since createPublisher
        // returns normally in either case.
        publishStates.progress = ProgressState.Finished
    }

    /**
     * Stops streaming
     */
    suspend fun doStopSharing() {
        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.verbose(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "doStopSharing() called",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        publishStates.progress = ProgressState.InProgress
        // return@run only skips the member removal when there is no conf user; waiting, clearing
        // and callbacks still run afterwards.
        run {
            val confUser = confUser ?: return@run

            publisher?.let {
                zConfSessionMembers.remove(it, confUser)
            }
        }
        // Still refers to the publisher just removed, because the field is cleared only after the
        // disconnect completes.
        publisher?.waitForDisconnect2()
        confUser = null
        publisher = null
        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.verbose(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "doStopSharing() finished",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        publishStates.progress = ProgressState.Finished
        onStopped?.invoke()
    }

    /**
     * Creates vConf streaming publisher and starts stream
     */
    private suspend fun createPublisher(
        mediaProjectionPermissionIntent: Intent,
    ) {
        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.debug(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "createPublisher() called videoConference: ${System.identityHashCode(zConf.videoConference)}: ${zConf.videoConference.value}",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        // Suspends until the conference flow emits a non-null value, so sharing cannot start
        // before a conference exists.
        val videoConference: VideoConference = zConf.videoConference.filterNotNull().first()
        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.debug(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "createPublisher() got videoConference. Starting publisher..",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }

        // Init
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the whole physical display, including system bars, so the stream
        // size matches the full screen rather than the app window.
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // Build
        val publisher =
            ZConfStreamMemberFactory.create(
                videoConference
                    .withSource(MediaSource2.Screen.instance)
                    .withIntent(mediaProjectionPermissionIntent)
                    .withSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                    .build(),
            )
        // Stored before connecting so that unPublish or doStopSharing, if called while the
        // connection is pending, can still remove this stream.
        this@ScreenSharePublisher.publisher = publisher

        // Uses the conf user of the first stream whose talkRole is 0; if no such stream exists, a
        // self conf user is created instead.
        val confUser = confViewHolder.streamsFlow.value.firstOrNull {
            it.confUser.talkRole == 0
        }?.confUser ?: selfConfUserJsonFactory.create()
        this.confUser = confUser

        // The same publisher and confUser pair must later be passed to remove, which is why both
        // are kept in fields.
        zConfSessionMembers.add(publisher, confUser)

        val didConnect = publisher.waitForStreamConnect2()
        // Only failures carrying ErrorInfoDetails are rolled back; any other result, including
        // other failures, falls through to onPublished.
        if (didConnect is ConnectResult.Failure && didConnect.error is ErrorInfoDetails) {
            if (DebugLog.enabled) {
                try {
                    AppGlobals.analytics.verbose(
                        "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                        "onScreenShareFailed() called",
                    )
                } catch (e: Exception) {
                    // Logging failures are ignored
                }
            }
            unPublish()
            // After the rollback the share state is set to Mute, so callers see sharing as off.
            publishStates.setMuteAction(MuteAction.Mute)
            return
        }

        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.debug(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "createPublisher() finished.",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        onPublished?.invoke()
    }

    /**
     * Non-suspending: it removes and clears at once without waiting for the stream to disconnect,
     * unlike doStopSharing.
     */
    fun unPublish() {
        if (DebugLog.enabled) {
            try {
                AppGlobals.analytics.info(
                    "${ScreenSharePublisher::class.java.simpleName}:${System.identityHashCode(this)}",
                    "unPublish screen share publisher",
                )
            } catch (e: Exception) {
                // Logging failures are ignored
            }
        }
        run {
            val confUser = confUser ?: return@run

            publisher?.let {
                zConfSessionMembers.remove(it, confUser)
            }
        }

        confUser = null
        publisher = null
        onStopped?.invoke()
    }

    /**
     * Sealed class holding Start and Stop actions for screenshare presentation
     */
    sealed class ShareAction {
        /**
         * Holds [Intent] for mediaProjectionPermission
         */
        data class Start(val mediaProjectionPermissionIntent: Intent) : ShareAction()

        /**
         * Defines Stop action
         */
        object Stop : ShareAction()
    }
}
