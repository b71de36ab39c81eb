/*
 * Keeps one push socket open at a time and ties it to the WmsClient whose connection field points
 * at it. The seven-argument connect stores the URL, product, config, credentials and headers; the
 * two-argument connect, also called alone to reconnect, builds the handshake URL from them and
 * opens the socket. The connecting and open flags are set when the socket opens and cleared when a
 * drop is handled, and they keep a second connect from opening another socket in between. Incoming
 * frames and drops are handled on the main thread, where login replies and drops update the
 * client's callback and connected fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The socket of a WmsClient: a WebSocket to the push server that logs in with the client's
 * credentials, hands each message to the client as a table ("mtype", "msg"), and asks the client to
 * reconnect when it drops. Messages and drops reach the client on the main thread, where the app's
 * listeners take them (PexViewModel sets its LiveData). Each frame is one JSON object; objects become Hashtables (null values left
 * out, as a Hashtable holds none) and arrays ArrayLists.
 */
public final class WmsConnection {
    private static final String TAG = "WMSLibrary";

    public WmsClient.MessageReceiver eventListener;
    public WebSocket channel;
    public SessionInfo session;
    public String serverUrl;
    /**
     * In milliseconds; when positive, half becomes the ping interval, so 60000 pings every 30000
     * ms, and zero or less turns pings off.
     */
    public int idleTimeoutMs;
    public long timeoutMillis = 30000L;
    /**
     * Set while a socket is opening; with open it makes any further connect return at once until
     * onOpen or a drop clears it.
     */
    public boolean connecting;
    /**
     * While true, a drop does not ask the listener to schedule a reconnect.
     */
    public boolean paused;
    /**
     * Every request handed to send is added here, under a lock on the list itself.
     */
    public final List<WmsRequest> pendingRequests = new ArrayList<>();

    /**
     * Volatile because okhttp's thread sets it in onOpen while send and isConnected read it from
     * other threads.
     */
    private volatile boolean open;
    /**
     * Becomes true at the first login reply and stays true, so each later login reply counts as a
     * reconnection.
     */
    private boolean wasConnected;
    private WrappedString product;
    private LongValueHolder config;
    private PexCredentials credentials;
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Stores what reconnects reuse, then opens. The session is rebuilt each time from the
     * credentials' key and params, with a null key when there are no credentials.
     */
    public void connect(String url, WrappedString product, LongValueHolder config, PexCredentials credentials,
            HashMap headers, String sid, String xa) throws MessageException {
        this.serverUrl = url;
        this.product = product;
        this.config = config;
        this.credentials = credentials;
        this.session = new SessionInfo(credentials != null ? credentials.key : null);
        if (credentials != null) {
            this.session.params.putAll(credentials.params);
        }
        // Cleared first so headers from an earlier connect don't carry over; a null map leaves
        // none.
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        connect(sid, xa);
    }

    /**
     * Opens the socket again with the last settings, resuming the server session sid when given.
     */
    public synchronized void connect(String sid, String xa) throws MessageException {
        if (serverUrl == null) {
            throw new MessageException("No server to connect to");
        }
        // Already opening or open: the call returns without creating a second socket.
        if (connecting || open) {
            return;
        }
        connecting = true;
        HttpUrl base = HttpUrl.parse(serverUrl.replaceFirst("^ws", "http"));
        if (base == null) {
            // Cleared before throwing so the failed attempt doesn't block a later connect.
            connecting = false;
            throw new MessageException("Invalid server " + serverUrl);
        }
        HttpUrl.Builder url = base.newBuilder();
        if (credentials != null && credentials.key != null) {
            // Type 4 sends the key as "i", any other type as "ticket"; type 2 with key k gives
            // ticket=k&authtype=2.
            url.addQueryParameter(credentials.type == 4 ? "i" : "ticket", credentials.key);
            url.addQueryParameter("authtype", String.valueOf(credentials.type));
            for (Map.Entry<String, String> param : credentials.params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        if (product != null && product.value != null) {
            url.addQueryParameter("prd", product.value);
        }
        if (config != null) {
            url.addQueryParameter("config", String.valueOf(config.timeout));
        }
        if (sid != null) {
            url.addQueryParameter("sid", sid);
        }
        if (xa != null) {
            url.addQueryParameter("xa", xa);
        }
        Request.Builder request = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // A read timeout of 0 turns it off, so an idle socket is not closed by okhttp.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .pingInterval(idleTimeoutMs > 0 ? idleTimeoutMs / 2 : 0, TimeUnit.MILLISECONDS)
                .build();
        // The socket opens asynchronously; open stays false until onOpen, so a send before then
        // throws.
        channel = client.newWebSocket(request.build(), new Listener());
    }

    public boolean isConnected() {
        return open;
    }

    /**
     * Throws unless the socket is open. The frame carries the type as a string, so type 5 gives
     * "mtype":"5"; the request is recorded before okhttp queues the text.
     */
    public void send(WmsRequest request) throws MessageException {
        WebSocket socket = channel;
        if (!open || socket == null) {
            throw new MessageException("No connection available");
        }
        try {
            JSONObject frame = new JSONObject();
            frame.put("mtype", String.valueOf(request.type));
            // JSONObject.wrap turns maps and collections into JSON objects and arrays.
            frame.put("msg", JSONObject.wrap(request.payload));
            synchronized (pendingRequests) {
                pendingRequests.add(request);
            }
            socket.send(frame.toString());
        } catch (JSONException e) {
            throw new MessageException(e.getMessage());
        }
    }

    /**
     * Scans every registered client for the one whose connection is this object; null when none
     * matches.
     */
    private WmsClient client() {
        for (WmsClient client : WebSocketManager.sessions.values()) {
            if (client.connection == this) {
                return client;
            }
        }
        return null;
    }

    /**
     * Callbacks arrive on okhttp's thread; onOpen sets the flags there, while messages and drops
     * are posted to the main looper so client state changes on that one thread.
     */
    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            open = true;
            connecting = false;
        }

        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            main.post(() -> received(text));
        }

        private void received(String text) {
            FlowUtils.log("received: " + text);
            Hashtable message;
            try {
                // A frame that isn't one JSON object is logged and dropped, reaching neither the
                // client nor the listener.
                message = toTable(new JSONObject(text));
            } catch (JSONException e) {
                Log.e(TAG, "Unreadable message: " + text);
                return;
            }
            WmsClient client = client();
            // The login reply (mtype 0) makes the client connected; a login after a drop is a
            // reconnection.
            if (client != null && "0".equals(String.valueOf(message.get("mtype")))) {
                // Callback 4 marks a logged-in connection; dropped reads it to decide whether to
                // report a disconnect.
                client.callback = 4;
                client.connected = true;
                client.retryCount = 0;
                // The first login only sets wasConnected; onReconnect fires from the second login
                // on.
                if (wasConnected && client.sessionId != null) {
                    client.sessionId.onReconnect();
                }
                wasConnected = true;
            }
            // Every parsed message, the login reply included, goes on to the listener.
            if (eventListener != null) {
                eventListener.onMessage(message);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with a normal close (1000); onClosed follows and runs the
            // drop handling.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            main.post(() -> dropped(webSocket));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "Push connection failed: " + t);
            FlowUtils.log("connection failed: " + t);
            main.post(() -> dropped(webSocket));
        }

        private void dropped(WebSocket webSocket) {
            // A callback from a socket that is no longer the current channel is ignored, so it
            // can't clear the newer one.
            if (channel != webSocket) {
                return;
            }
            open = false;
            connecting = false;
            channel = null;
            WmsClient client = client();
            // The flags above are cleared in every case, but a stopped or unregistered client gets
            // no state change and no reconnect.
            if (client == null || client.stopped) {
                return;
            }
            // A dropped connection is retried by the client's timer until it logs in again.
            boolean wasOpen = client.callback == 4;
            client.callback = 3;
            client.connected = false;
            if (wasOpen && client.sessionId != null) {
                client.sessionId.onDisconnect(false);
            }
            if (!paused && eventListener != null) {
                eventListener.scheduleReconnect();
            }
        }
    }

    /**
     * Recurses through nested objects and arrays. For {"a":null,"b":[1,null]} it gives {b=[1,
     * null]}: the null-valued key is dropped, but the list keeps its null.
     */
    static Hashtable toTable(JSONObject json) throws JSONException {
        Hashtable table = new Hashtable();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = toValue(json.get(key));
            if (value != null) {
                table.put(key, value);
            }
        }
        return table;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toTable((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSON null maps to Java null; numbers, strings and booleans pass through as org.json
        // parsed them.
        return value == JSONObject.NULL ? null : value;
    }
}
