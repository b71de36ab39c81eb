package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;

/**
 * Every callback logs first. Lifecycle callbacks then update connectionState.
 */
public final class WebSocketHandler extends th5 {
    public final WebSocketConnection viewModel;

    @Override
    public final void c0(u57 webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onClosing :: code=" + code + ", reason=" + reason);
        this.viewModel.connectionState().setValue(SocketState.Closing.INSTANCE);
    }

    @Override
    public final void d0(u57 webSocket, Throwable t, j05 response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onFailure :: t=" + t + ", response=" + response);
        ExtensionsKt.printIfEnabled(t, true);
        this.viewModel.connectionState().setValue(new SocketState.Failure(t));
    }

    @Override
    public final void f0(u57 webSocket, String text) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onMessage :: text=" + text);
        // Text frames are parsed into ServerEvent and emitted.
        this.viewModel.events.e(ServerEvent.Companion.parse(text));
    }

    @Override
    public final void g0(u57 webSocket, j05 response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onOpen :: response=" + response);
        this.viewModel.connectionState().setValue(SocketState.Open.INSTANCE);
    }

    @Override
    public final void b0(u57 webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.viewModel.log("onClosed :: code=" + code + ", reason=" + reason);
        this.viewModel.connectionState().setValue(SocketState.Closed.INSTANCE);
    }

    /**
     * Binary frames are only logged and never emitted as events.
     */
    @Override
    public final void e0(u57 webSocket, w40 bytes) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.viewModel.log("onMessage :: bytes=" + bytes);
    }

    public WebSocketHandler(WebSocketConnection webSocketConnection) {
        this.viewModel = webSocketConnection;
    }
}
