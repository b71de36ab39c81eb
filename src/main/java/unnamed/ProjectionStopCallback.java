/*
 * Reacts to the end of a MediaProjection screen capture by reporting an error to the
 * WebRtcConnection's connection stats. Before reporting, it logs the stop only when both the
 * connection's loggingEnabled flag and FileLogger.debugEnabled are set.
 */
package unnamed;

import android.media.projection.MediaProjection;
import android.util.Log;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final WebRtcConnection capturer;

    @Override
    public final void onStop() {
        Logger2 fileLogger = FileLogger.shared;
        WebRtcConnection logTag = this.capturer;
        if (logTag.loggingEnabled && FileLogger.debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(logTag.getLogTag());
            sb.append(": ScreenCapturerAndroid :: onStop");
            // The log tag joins the class name and the connection's identity hash, so lines from
            // separate connections stay apart.
            Log.e(Strings2.concat(WebRtcConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(logTag))), sb.toString());
        }
        this.capturer.connectionStats.reportError(new Details("Screen capture session is no longer valid.", "MediaProjection is stopped.", 1));
    }

    public ProjectionStopCallback(WebRtcConnection webRtcConnection) {
        this.capturer = webRtcConnection;
    }
}
