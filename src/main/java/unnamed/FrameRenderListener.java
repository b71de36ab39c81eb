/*
 * Receives WebRTC renderer callbacks and logs the first frame. On each resolution change it turns
 * the frame size into display orientation and passes it to the owning WebRtcConnection's
 * statistics. The rotated size is kept in two fields and read back from them for logging and
 * forwarding.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import org.webrtc.RendererCommon;

public abstract class FrameRenderListener implements RendererCommon.RendererEvents {
    public final String logTag;
    /**
     * Last rotated frame size; both fields stay 0 until the first resolution change arrives.
     */
    public int rotatedHeight = 0;
    public int rotatedWidth = 0;

    @Override
    public final void onFirstFrameRendered() {
        FileLogger.Logger2 logger = FileLogger.shared;
        boolean debugLoggingEnabled = FileLogger.verboseEnabled;
        // Logging needs both the global debug flag and the verbose flag. The tag joins the class
        // name with this object's identity hash, so several renderers can be told apart.
        if (FileLogger.debugEnabled && debugLoggingEnabled) {

            Log.i(Strings2.concat(getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), this.logTag + " :: onFirstFrameRendered");
            FileLogger.Logger2 logger2 = FileLogger.shared;
        }
    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

        // Only 0 and 180 keep the reported orientation; any other rotation swaps the sides. For
        // example, 1280x720 at 90 gives rotatedWidth 720 and rotatedHeight 1280.
        this.rotatedWidth = (rotation == 0 || rotation == 180) ? videoWidth : videoHeight;
        this.rotatedHeight = (rotation == 0 || rotation == 180) ? videoHeight : videoWidth;
        FileLogger.Logger2 logger = FileLogger.shared;
        boolean debugLoggingEnabled = FileLogger.verboseEnabled;
        if (FileLogger.debugEnabled && debugLoggingEnabled) {

            Log.i(Strings2.concat(getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), this.logTag + " :: vW=" + videoWidth + ", vH=" + videoHeight + ", r=" + rotation + "\n rW=" + this.rotatedWidth + ", rH=" + this.rotatedHeight);
            FileLogger.Logger2 logger2 = FileLogger.shared;
        }
        int width = this.rotatedWidth;
        int height = this.rotatedHeight;
        // Every instance is the connection's own frame listener; report the rotated size to it.
        WebRtcConnection.FrameListener listener = (WebRtcConnection.FrameListener) this;
        WebRtcConnection connection = listener.connection;
        boolean debugLoggingEnabled2 = connection.loggingEnabled;
        if (FileLogger.debugEnabled && debugLoggingEnabled2) {

            Log.i(Strings2.concat(WebRtcConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(connection))), MessageFormatter.format("onFrameRendered() called with: [W:", width, ", H:", height, "]"));
            FileLogger.Logger2 logger3 = FileLogger.shared;
        }
        WebRtcConnection connection2 = listener.connection;
        // After the connection is released, sizes are no longer reported. Otherwise the surface,
        // the size and the computeRatio result are passed together.
        if (!connection2.released) {
            connection2.connectionStats.onFrameRendered(listener.surface, width, height, ZcExtensionsKt.computeRatio(width, height));
        }
    }

    public FrameRenderListener(String logTagStr) {
        Intrinsics.checkNotNullParameter(logTagStr, "logTagStr");
        this.logTag = logTagStr;
    }
}
