/*
 * Bridges websocket callbacks into ConferenceViewModel. Every callback is logged through the view
 * model, state changes and errors update its connectionState, and each text frame is parsed with
 * ServerEvent.Companion.parse and handed to its events.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SocketListener extends w57 {
    public final ConferenceViewModel viewModel;

    public SocketListener(ConferenceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void b(v57 websocket, Map<String, List<String>> headers) {
        Intrinsics.checkNotNullParameter(websocket, "websocket");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.viewModel.log("onConnected: headers=" + headers);
    }

    @Override
    public final void B(v57 websocket, x67 newState) {
        Intrinsics.checkNotNullParameter(websocket, "websocket");
        this.viewModel.log("onStateChanged: newState=" + newState);
        // Maps the enum position to a state: ordinal 2 sets Connected, 3 sets Disconnecting and 4
        // sets Disconnected. Any other state is only logged and leaves connectionState unchanged.
        // Reordering the x67 constants would change this mapping.
        int ordinal = newState.ordinal();
        if (ordinal == 2) {
            this.viewModel.connectionState().setValue(ConnectionState.Connected.INSTANCE);
        } else if (ordinal == 3) {
            this.viewModel.connectionState().setValue(ConnectionState.Disconnecting.INSTANCE);
        } else if (ordinal == 4) {
            this.viewModel.connectionState().setValue(ConnectionState.Disconnected.INSTANCE);
        }
    }

    @Override
    public final void A(v57 websocket, q67 serverCloseFrame, q67 clientCloseFrame, boolean closedByServer) {
        Intrinsics.checkNotNullParameter(websocket, "websocket");
        // Disconnection is only logged here. connectionState changes come from B and from the
        // error callback a.
        this.viewModel.log("onDisconnected: serverCloseFrame=" + serverCloseFrame + "; clientCloseFrame=" + clientCloseFrame + "; closedByServer=" + closedByServer);
    }

    @Override
    public final void a(v57 websocket, n67 cause) {
        Intrinsics.checkNotNullParameter(websocket, "websocket");
        this.viewModel.log("onError: cause=" + cause);
        // The cause is printed first, and then the state becomes an Error that wraps the same
        // cause.
        ZcExtensionsKt.printIfEnabled(cause, true);
        this.viewModel.connectionState().setValue(new ConnectionState.Error(cause));
    }

    @Override
    public final void j(v57 websocket, String text) {
        Intrinsics.checkNotNullParameter(websocket, "websocket");
        Intrinsics.checkNotNullParameter(text, "text");
        this.viewModel.log("onTextMessage: text=" + text);
        this.viewModel.events.e(ServerEvent.Companion.parse(text));
    }
}
