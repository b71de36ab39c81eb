/*
 * Receives WebRTC camera switch results for a connection. On success it records the new camera id
 * and facing on the connection and mirrors the local preview for a front camera. It then launches
 * the done action on the main dispatcher. On failure it may log, then launches the error action
 * there, so both callbacks run on the main thread.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.util.Log;
import android.view.SurfaceView;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

public final class CameraSwitchListener implements CameraVideoCapturer.CameraSwitchHandler {

    public final String cameraId;
    public final WebRtcConnection connection;
    public final Function1<Boolean, Unit> switchDoneCallback;
    public final Function0<Unit> switchErrorCallback;

    public CameraSwitchListener(String cameraId, WebRtcConnection connection, Function1<? super Boolean, Unit> function1,
                                Function0<Unit> completionCallback) {
        this.cameraId = cameraId;
        this.connection = connection;
        this.switchDoneCallback = (Function1<Boolean, Unit>) function1;
        this.switchErrorCallback = completionCallback;
    }

    @Override
    public final void onCameraSwitchDone(boolean z) {
        // With no camera id nothing is recorded and the connection keeps its previous selector;
        // the view and callback steps still run.
        if (this.cameraId != null) {
            this.connection.setCameraSelector(new CameraState(this.cameraId, z));
        }
        SurfaceView videoView = this.connection.getVideoView();
        if (videoView != null) {
            // The flag means front-facing, so a front camera shows mirrored and a back camera
            // unmirrored. Views of other types are left alone.
            if (videoView instanceof SurfaceViewRenderer) {
                ((SurfaceViewRenderer) videoView).setMirror(z);
            } else if (videoView instanceof MirrorableSurface) {
                ((MirrorableSurface) videoView).setMirror(z);
            }
        }
        BuildersKt.launch(this.connection.getCoroutineScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CameraSwitchDoneAction(this.switchDoneCallback, z, null));
    }

    @Override
    public final void onCameraSwitchError(String str) {
        WebRtcConnection connection = this.connection;
        boolean enableLogs = connection.loggingEnabled;
        // Logs only when both the global debug switch and this connection's own flag are on. The
        // tag is the class name, a dash and the connection's identity hash.
        if (FileLogger.debugEnabled && enableLogs) {
            Log.e(Strings2.concat(WebRtcConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(connection))),
                    connection.getLogTag() + ": cycleCamera :: Error = " + str);
        }
        BuildersKt.launch(this.connection.getCoroutineScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CameraSwitchErrorAction(this.switchErrorCallback, null));
    }
}
