/*
 * Reports camera state for a local member from the tracks of one CaptureController and has no
 * camera control of its own. Enabling and disabling return TRUE at once without suspending, and
 * reload throws IllegalStateException. The stream id and both status checks read the controller
 * again on each call.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.List;

public final class LocalMemberCameraTrackHelper implements CameraTrackHelper {
    public final CaptureController captureController;

    public LocalMemberCameraTrackHelper(CaptureController captureController) {
        this.captureController = captureController;
    }

    @Override
    public final Object enableCamera(Continuation<? super Boolean> continuation) {
        return Boolean.TRUE;
    }

    @Override
    public final Object disableCamera(Continuation<? super Boolean> continuation) {
        return Boolean.TRUE;
    }

    @Override
    public final void reload(CompletionCallback<Unit> callback, CompletionCallback<Unit> otherCallback) {
        throw new IllegalStateException("reload method shouldn't be called for LocalMemberCameraTrackHelper.");
    }

    @Override
    public final String getStreamId() {
        StringBuilder sb = new StringBuilder();
        // The id is the controller identifier plus "-camera", so an identifier of "42" gives
        // "42-camera".
        sb.append(this.captureController.getIdentifier());
        sb.append("-camera");
        return sb.toString();
    }

    @Override
    public final boolean isPublishing() {
        List<MediaTrack> tracks = this.captureController.getTracks();
        // An empty track list returns false. Otherwise the first Camera track whose cause is Ready
        // with videoEnabled set returns true.
        if (!(tracks instanceof Collection) || !tracks.isEmpty()) {
            for (MediaTrack mediaTrack : tracks) {
                MediaTrack.TrackCause cause;
                if (mediaTrack.mediaSource instanceof MediaSource.Camera
                        && (cause = mediaTrack.cause) instanceof MediaTrack.TrackCause.Ready && cause.videoEnabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isLocalMuted() {
        List<MediaTrack> tracks = this.captureController.getTracks();
        // Same scan as isPublishing, except that a Ready camera track with audioEnabled set is
        // what returns true.
        if (!(tracks instanceof Collection) || !tracks.isEmpty()) {
            for (MediaTrack mediaTrack : tracks) {
                MediaTrack.TrackCause cause;
                if (mediaTrack.mediaSource instanceof MediaSource.Camera
                        && (cause = mediaTrack.cause) instanceof MediaTrack.TrackCause.Ready && cause.audioEnabled) {
                    return true;
                }
            }
        }
        return false;
    }
}
