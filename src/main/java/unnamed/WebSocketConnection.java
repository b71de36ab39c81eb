package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import android.util.Log;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Socket connection over a WebSocketSession; connect starts the upgrade asynchronously and always
 * keeps the session it built, even one that failed at once.
 */
public final class WebSocketConnection extends WebSocketChannel {

    public WebSocketSession webSocket;

    @Override
    public final void connect(String url, MutableStateFlow<ConnectionState> connectionState) {
        // The state flow goes into the base class's connectionState, so later state updates
        // reach the caller's flow.
        setConnectionState(connectionState);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = new Request(requestBuilder);
        log("WebSocket :: \n" + url + "\n" + request);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Read, connect and write timeouts are each 10,000 ms.
        builder.readTimeout(10000L, unit);
        builder.connectTimeout(10000L, unit);
        builder.writeTimeout(10000L, unit);
        FileLogger.Logger2 logger = FileLogger.shared;
        builder.retryOnConnectionFailure = true;
        OkHttpClient okHttpClient = new OkHttpClient(builder);

        final WebSocketHandler webSocketHandler = new WebSocketHandler(this);
        WebSocketSession realWebSocket = new WebSocketSession(okHttpClient.taskRunner, request, webSocketHandler, new Random(), okHttpClient.pingIntervalMillis, okHttpClient.minWebSocketMessageToCompress);
        // The upgrade writes Sec-WebSocket-Extensions itself, so a caller-set value fails the
        // session before any request is sent.
        if (realWebSocket.originalRequest.headers.get("Sec-WebSocket-Extensions") != null) {
            realWebSocket.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
        } else {
            OkHttpClient.Builder webSocketBuilder = okHttpClient.newBuilder();
            final NetworkEventListener NONE = NetworkEventListener.NONE;
            Headers emptyHeaders = HttpUtils.EMPTY_HEADERS;
            webSocketBuilder.eventListenerFactory = new EventDispatcher(NONE, 13);
            // The upgrade may only use the HTTP/1 protocol list; the checks below reject lists
            // that a client builder would refuse.
            List<Protocol> protocols = WebSocketSession.ONLY_HTTP1;
            Intrinsics.checkNotNullParameter(protocols, "protocols");
            List<Protocol> mutableList = CollectionsKt.toMutableList(protocols);
            Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            ArrayList arrayList = (ArrayList) mutableList;
            if (!arrayList.contains(h2PriorKnowledge) && !arrayList.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + mutableList).toString());
            }

            if (arrayList.contains(h2PriorKnowledge) && arrayList.size() > 1) {
                throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + mutableList).toString());
            }

            if (arrayList.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException(("protocols must not contain http/1.0: " + mutableList).toString());
            }

            if (arrayList.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null".toString());
            }

            arrayList.remove(Protocol.SPDY_3);

            // A changed protocol list drops the route database so routes recorded under the old
            // list are not reused.
            if (!Intrinsics.areEqual(mutableList, webSocketBuilder.protocols)) {
                webSocketBuilder.routeDatabase = null;
            }
            List<Protocol> unmodifiableProtocols = Collections.unmodifiableList(mutableList);
            Intrinsics.checkNotNullExpressionValue(unmodifiableProtocols, "unmodifiableList(protocolsCopy)");
            webSocketBuilder.protocols = unmodifiableProtocols;
            OkHttpClient client2 = new OkHttpClient(webSocketBuilder);
            Request originalRequest = realWebSocket.originalRequest;
            Request.Builder upgradeBuilder = new Request.Builder(originalRequest);
            upgradeBuilder.header("Upgrade", "websocket");
            upgradeBuilder.header("Connection", "Upgrade");
            upgradeBuilder.header("Sec-WebSocket-Key", realWebSocket.key);
            // Version 13 is the RFC 6455 WebSocket version.
            upgradeBuilder.header("Sec-WebSocket-Version", "13");
            upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
            Request requestBuild = new Request(upgradeBuilder);
            ApiCall apiCall = new ApiCall(client2, requestBuild, true);
            realWebSocket.call = apiCall;
            // Enqueue returns at once; the handshake result reaches UpgradeCallback later, so
            // connect never waits for it.
            apiCall.enqueue(new UpgradeCallback(realWebSocket, requestBuild));
        }
        this.webSocket = realWebSocket;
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
            WebSocketSession socket = this.webSocket;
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
            WebSocketSession socket = this.webSocket;
            if (socket != null && text != null) {
                ByteString bytes = ByteString.Companion.encodeUtf8(text);
                boolean sent = false;
                synchronized (socket) {
                    // After a failure or an enqueued close the message is dropped and sent stays
                    // false.
                    if (!socket.failed && !socket.enqueuedClose) {
                        long queueSize = socket.queueSize;
                        byte[] data = bytes.data;
                        // Queued bytes are capped at 16,777,216 (16 MiB). Example: 16,000,000
                        // queued plus an 800,000-byte message is 16,800,000, so the socket closes
                        // with 1001 and the message is not queued.
                        if (data.length + queueSize <= 16777216L) {
                            socket.queueSize = queueSize + data.length;
                            socket.messageAndCloseQueue.add(new WebSocketSession.Message(bytes));
                            socket.runWriter();
                            sent = true;
                        } else {
                            socket.close(1001, null);
                        }
                    }
                }

                FileLogger.Logger2 logger = FileLogger.shared;
                // Logging happens only when both the caller and logEnabled allow it.
                boolean logSent = shouldLog && logEnabled;
                if (FileLogger.debugEnabled && logSent) {
                    Log.i(Strings2.concat(WebSocketConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this))), "sendData: text=" + text + "; sent=" + sent);
                    FileLogger.Logger2 logger2 = FileLogger.shared;
                }
                // True means the socket and text were present, not that the message was queued;
                // check the logged sent flag for that.
                return true;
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
