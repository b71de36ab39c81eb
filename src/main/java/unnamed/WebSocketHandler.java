/*
 * OkHttp WebSocket listener that logs each callback through the channel and mirrors the socket's
 * lifecycle into its connection state: Connected on open, Disconnecting on closing, Disconnected
 * on closed, and Failed carrying the throwable on failure. Text frames are parsed with
 * ServerEvent.Companion.fromJson and pushed to the channel's events stream, while binary frames
 * are only logged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class WebSocketHandler extends WebSocketListener {
    /**
     * The channel whose log, connection state and event stream these callbacks update.
     */
    public final WebSocketChannel viewModel;

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onClosing :: code=" + code + ", reason=" + reason);
        this.viewModel.getConnectionState().setValue(ConnectionState.Disconnecting.INSTANCE);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onFailure :: t=" + t + ", response=" + response);
        ZcExtensionsKt.printIfEnabled(t, true);
        this.viewModel.getConnectionState().setValue(new ConnectionState.Failed(t));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onMessage :: text=" + text);
        // Each text frame becomes one event on the stream, in arrival order.
        this.viewModel.events.onNext(ServerEvent.Companion.fromJson(text));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onOpen :: response=" + response);
        this.viewModel.getConnectionState().setValue(ConnectionState.Connected.INSTANCE);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onClosed :: code=" + code + ", reason=" + reason);
        this.viewModel.getConnectionState().setValue(ConnectionState.Disconnected.INSTANCE);
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.viewModel.log("onMessage :: bytes=" + bytes);
    }

    public WebSocketHandler(WebSocketChannel webSocketConnection) {
        this.viewModel = webSocketConnection;
    }
}
