/*
 * Mutes and unmutes a remote member's camera track on request and reports whether that track is
 * publishing. Each call looks the track up afresh through StateFormatter.findMediaTrack(member),
 * so no track state is kept here. disableCamera and enableCamera share one path. They return true
 * when there is no track or it is already in the wanted state. Otherwise they post an attempt
 * event to zConfMonitoring, then suspend in awaitEmitter on a mute or unmute block, and a null
 * result counts as success.
 */
package unnamed

import unnamed.MediaTrackEvent as MonitoringEvent

class RemoteMemberCameraTrackHelper constructor(
    private val zConfMonitoring: ZConfMonitor,
    private val member: MediaStream2,
) : RemoteMemberScreenShareTrackHelper(
    member
),
    CameraTrackHelper {


    /**
     * A missing track or non-video media makes the as? cast yield null, and null == true is false,
     * so this returns true only for video media whose sourceUnmuted is set.
     */
    override fun isPublishing(): Boolean =
        StateFormatter.findMediaTrack(member)?.media.let { it as? MediaTrack.Media.VideoMedia; }?.sourceUnmuted == true

    /**
     * Uses the same lookup as isPublishing but reads the unmuted flag, so it returns true only
     * when the video media is unmuted.
     */
    override fun isLocalMuted(): Boolean =
        StateFormatter.findMediaTrack(member)?.media.let { it as? MediaTrack.Media.VideoMedia; }?.unmuted == true

    override suspend fun disableCamera(): Boolean {
        // A member with no track is reported as success, so callers get true without any request
        // being sent.
        val mediaTrack = StateFormatter.findMediaTrack(member) ?: return true
        if (LogConfig.enabled) {
            // Logging runs only when LogConfig.enabled, and any exception it throws is swallowed,
            // so it cannot abort the mute.
            try {
                AppGlobals.analytics.debug(
                    "${MediaTrack::class.java.simpleName}:${System.identityHashCode(mediaTrack)}",
                    "mute() called with: member = [$member]"
                )
            } catch (e: Exception) {
            }
        }
        // Already muted: nothing to send, report success.
        with(mediaTrack.media) {
            // Both media kinds are checked, so the early return works whichever kind the track
            // carries; any other kind falls through to the request.
            if (this is MediaTrack.Media.AudioMedia && !unmuted) {
                if (LogConfig.enabled) {
                    try {
                        AppGlobals.analytics.debug(
                            "${MediaTrack::class.java.simpleName}:${System.identityHashCode(mediaTrack)}",
                            "mute() called for audio when already muted, so ignoring.."
                        )
                    } catch (e: Exception) {
                    }
                }
                return true
            }
            if (this is MediaTrack.Media.VideoMedia && !unmuted) {
                if (LogConfig.enabled) {
                    try {
                        AppGlobals.analytics.debug(
                            "${MediaTrack::class.java.simpleName}:${System.identityHashCode(mediaTrack)}",
                            "mute() called for video when already muted, so ignoring.."
                        )
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        }
        // The attempt event is posted before the suspending request, so it is recorded even if
        // awaitEmitter then reports an error.
        zConfMonitoring.onStateChange(MonitoringEvent.MuteTrackAttempt(mediaTrack, member))
        // A null result means no error was reported.
        return awaitEmitter(MuteSuspendBlock(mediaTrack, member, zConfMonitoring)) == null
    }

    override suspend fun enableCamera(): Boolean {
        // Mirrors disableCamera: a missing track counts as success.
        val mediaTrack = StateFormatter.findMediaTrack(member) ?: return true
        if (LogConfig.enabled) {
            try {
                AppGlobals.analytics.debug(
                    "${MediaTrack::class.java.simpleName}:${System.identityHashCode(mediaTrack)}",
                    "unmute() called with: member = [$member]"
                )
            } catch (e: Exception) {
            }
        }
        // Already unmuted: nothing to send, report success.
        with(mediaTrack.media) {
            if (this is MediaTrack.Media.AudioMedia && unmuted) {
                if (LogConfig.enabled) {
                    try {
                        AppGlobals.analytics.debug(
                            "${MediaTrack::class.java.simpleName}:${System.identityHashCode(mediaTrack)}",
                            "unmute() called for audio when already unmuted, so ignoring.."
                        )
                    } catch (e: Exception) {
                    }
                }
                return true
            }
            if (this is MediaTrack.Media.VideoMedia && unmuted) {
                if (LogConfig.enabled) {
                    try {
                        AppGlobals.analytics.debug(
                            "${MediaTrack::class.java.simpleName}:${System.identityHashCode(mediaTrack)}",
                            "unmute() called for video when already unmuted, so ignoring.."
                        )
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        }
        // Posted before awaitEmitter so the unmute attempt is recorded first; this path uses
        // SafeSuspendAction where disableCamera uses MuteSuspendBlock.
        zConfMonitoring.onStateChange(MonitoringEvent.UnmuteTrackAttempt(mediaTrack, member))
        // A null result means no error was reported.
        return awaitEmitter(SafeSuspendAction(mediaTrack, member, zConfMonitoring)) == null
    }

    /**
     * Built from the member's name, so a member named m1 gives m1-camera.
     */
    override fun getStreamId(): String =
        "${member.name}-camera"


    /**
     * create takes only the stream, so an implementation must supply the ZConfMonitor itself.
     */
    interface Factory {
        fun create(
            stream: MediaStream2
        ): RemoteMemberCameraTrackHelper
    }

}
