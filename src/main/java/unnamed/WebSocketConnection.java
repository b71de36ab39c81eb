package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.WebSocket;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.util.Log;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Socket connection over okhttp's WebSocket; connect starts the upgrade asynchronously and always
 * keeps the session it built, even one that failed at once.
 */
public final class WebSocketConnection extends WebSocketChannel {

    public WebSocket webSocket;

    @Override
    public final void connect(String url, MutableStateFlow<ConnectionState> connectionState) {
        // The state flow goes into the base class's connectionState, so later state updates
        // reach the caller's flow.
        setConnectionState(connectionState);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        log("WebSocket :: \n" + url + "\n" + request);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Read, connect and write timeouts are each 10,000 ms.
        builder.readTimeout(10000L, unit);
        builder.connectTimeout(10000L, unit);
        builder.writeTimeout(10000L, unit);
        builder.retryOnConnectionFailure(true);
        OkHttpClient okHttpClient = builder.build();

        final WebSocketHandler webSocketHandler = new WebSocketHandler(this);
        // okhttp's web socket sends the upgrade (HTTP/1.1 only, with its own Sec-WebSocket-Key,
        // Version 13, the RFC 6455 WebSocket version, and permessage-deflate): enqueue returns at
        // once, and the handshake result reaches the handler later, so connect never waits for it.
        this.webSocket = okHttpClient.newWebSocket(request, webSocketHandler);
    }

    @Override
    public final boolean disconnect() {
        boolean connected = isConnected();
        // Only a connected instance closes; otherwise the result is false and no close frame is
        // sent.
        if (connected) {
            FileLogger.Logger2 logger = FileLogger.shared;
            if (FileLogger.debugEnabled) {
                Log.i(WebSocketConnection.class.getSimpleName() + "-" + Integer.valueOf(System.identityHashCode(this)), "Disconnecting the web socket..!");
                FileLogger.Logger2 logger2 = FileLogger.shared;
            }
            WebSocket socket = this.webSocket;
            if (socket != null) {
                // Code 1000 is the normal-closure status.
                socket.close(1000, "Normal closure");
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean sendData(String text, boolean shouldLog) {
        boolean connected = isConnected();
        if (connected) {
            WebSocket socket = this.webSocket;
            if (socket != null && text != null) {
                // After a failure or an enqueued close the message is dropped and sent is false.
                // Queued bytes are capped at 16,777,216 (16 MiB): a message past that closes the
                // socket with 1001 and is not queued.
                boolean sent = socket.send(text);

                FileLogger.Logger2 logger = FileLogger.shared;
                // Logging happens only when both the caller and logEnabled allow it.
                boolean logSent = shouldLog && logEnabled;
                if (FileLogger.debugEnabled && logSent) {
                    Log.i(Strings2.concat(WebSocketConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), "sendData: text=" + text + "; sent=" + sent);
                    FileLogger.Logger2 logger2 = FileLogger.shared;
                }
                // True means the message was queued on the socket.
                return sent;
            }
        }

        // Reached when not connected, with no session, or with null text.
        FileLogger.Logger2 logger3 = FileLogger.shared;
        boolean logFailure = shouldLog && logEnabled;
        if (FileLogger.debugEnabled && logFailure) {
            Log.e(Strings2.concat(WebSocketConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), "sendData: text=" + text + "; sent=" + false);
            FileLogger.Logger2 logger4 = FileLogger.shared;
        }
        return false;
    }
}
