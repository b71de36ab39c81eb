package unnamed;

/**
 * What kind of media a track carries: video, and whether that video comes from the camera or the
 * screen.
 */
public final class TrackPredicates {
    private TrackPredicates() {
    }

    public static boolean isVideoTrack(MediaTrack track) {
        return track.media instanceof MediaTrack.Media.VideoMedia;
    }

    public static boolean isCameraVideo(MediaTrack track) {
        return isVideoTrack(track) && track.mediaSource == MediaSource2.Camera.instance;
    }

    public static boolean isScreenVideo(MediaTrack track) {
        return isVideoTrack(track) && track.mediaSource == MediaSource2.Screen.instance;
    }
}
