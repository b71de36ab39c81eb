/*
 * A peer-connection observer that lets the superclass handle a new remote stream first. It then
 * launches an AddRemoteStreamAction on the connection's coroutine scope, so the stream reaches the
 * connection on the main dispatcher. The long constructor argument is not stored.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.webrtc.MediaStream;

public final class RemoteStreamObserver extends PeerConnectionObserverClient {
    public final WebRtcConnection connection;

    public RemoteStreamObserver(WebRtcConnection webRtcConnection, PluginType pluginType, long j, SessionRepository sessionRepository, CoroutineScope coroutineScope, MonitorDataManager monitorDataManager) {
        super("o47", pluginType, sessionRepository, coroutineScope, monitorDataManager);
        this.connection = webRtcConnection;
    }

    @Override
    public final void onAddStream(MediaStream stream) {
        // A null stream throws before the base observer or the launch sees it.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The base observer processes the stream before the coroutine is queued.
        super.onAddStream(stream);
        WebRtcConnection connection = this.connection;
        CoroutineScope scope = connection.getCoroutineScope();
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // Handles the new stream on the main dispatcher.
        CoroutineBuildersKt.launchWithDefaults(scope, Dispatchers.getMain(), 0, new AddRemoteStreamAction(connection, stream, null), 2);
    }
}
