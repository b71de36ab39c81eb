/*
 * Keeps a static registry of WmsClient sessions in a Hashtable, one per key. connect lazily
 * creates a session's connection and timer, checks that a domain and subdomain are present, and
 * opens the WebSocket only when the session's `callback` state code is 2. The send methods require
 * state 4, which is also what isConnected reports. disconnect stops, closes and removes a session,
 * while clearSession only drops its credentials and two system properties. The expected order is
 * connect first, then sends once the state has reached 4.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

public class WebSocketManager {
    public static Hashtable<String, WmsClient> sessions = new Hashtable<>();

    /**
     * Nulls sessionId2 and authToken, so the next connect passes null for both. It also clears the
     * process-wide `sid` and `xa` system properties, which affects every session.
     */
    public static void clearSession(String str) {
        if (str != null && sessions.containsKey(str)) {
            WmsClient wmsClient = sessions.get(str);
            wmsClient.sessionId2 = null;
            wmsClient.authToken = null;
            System.clearProperty("sid");
            System.clearProperty("xa");
        }
    }

    public static void connect(String str, PexCredentials connectionListener, WrappedString wrappedString, LongValueHolder longValueHolder, Hashtable hashtable) throws MessageException2, MessageException {
        boolean isOpen;
        if (str != null) {
            WmsClient session = getSession(str);
            // The session lock makes concurrent connect calls on one session create a single
            // connection with its MessageReceiver and a single timer.
            synchronized (session.lock) {
                if (session.connection == null) {
                    session.connection = new WmsConnection();
                    session.connection.eventListener = session.new MessageReceiver();
                }
                if (session.timer == null) {
                    session.timer = new Timer();
                }
            }
            // Any exception thrown while checking the connection is treated as not connected.
            try {
                WmsConnection connection = session.connection;
                if (connection != null) {
                    isOpen = connection.isConnected();
                } else {
                    isOpen = false;
                }
            } catch (Exception unused) {
                isOpen = false;
            }
            if (!isOpen) {
                // State 1 only clears `stopped`. State 3 cancels the timer, resets retryCount and
                // moves to state 2, so the connect block below runs on this same call.
                int i = session.callback;
                if (i == 1) {
                    session.stopped = false;
                }
                if (i == 3) {
                    session.connected = false;
                    Timer timer = session.timer;
                    if (timer != null) {
                        timer.cancel();
                        session.timer.purge();
                    }
                    session.retryCount = 0;
                    session.callback = 2;
                }
                ConnectionHandler sessionId = session.sessionId;
                // Throws MessageException when the domain or subdomain is null or blank. This
                // happens before the state moves to 1, so the session can be retried.
                if (sessionId == null || sessionId.getDomain() == null || sessionId.getDomain().trim().length() == 0 || sessionId.getSubDomain() == null || sessionId.getSubDomain().trim().length() == 0) {
                    throw new MessageException("Domain and SubDomain should be given");
                }
                // Only state 2 opens a socket. A session already in state 1 or 4 is left alone,
                // which keeps repeated calls from opening a second socket.
                if (session.callback == 2) {
                    session.callback = 1;
                    session.connected = false;
                    session.stopped = false;
                    Objects.requireNonNull(session.sessionId);
                    String concat = "wss://" + sessionId.getSubDomain() + "." + sessionId.getDomain();
                    if (session.hostOverride != null) {
                        concat = new StringBuilder("wss").append("://").append(session.hostOverride).toString();
                    }
                    HashMap hashMap = new HashMap();
                    // Default headers are the locale language and the `useragent` system property,
                    // falling back to "AND". Caller entries are added afterwards, so they override
                    // these keys. A null hashtable throws NullPointerException here.
                    hashMap.put("Accept-Language", Locale.getDefault().getLanguage());
                    hashMap.put("User-Agent", System.getProperty("useragent", "AND"));
                    if (hashtable.size() > 0) {
                        hashMap.putAll(hashtable);
                    }
                    // 60000 ms is a 60-second idle timeout.
                    session.connection.idleTimeoutMs = 60000;
                    try {
                        // Exceptions from the connect attempt are logged and not rethrown, so the
                        // caller sees no error and the state stays at 1.
                        session.lastAttemptTime = System.currentTimeMillis();
                        sessionId.onBeforeConnect();
                        session.connection.connecting = false;
                        session.connection.connect(concat + "/pconnect", wrappedString, longValueHolder, connectionListener, hashMap, session.sessionId2, session.authToken);
                    } catch (Exception e) {
                        Log.e("WMSLibrary", Log.getStackTraceString(e));
                    }
                }
            }
        }
    }

    /**
     * Stops the client, resets the state to 2 and closes the socket with status 1000, the
     * WebSocket normal-closure code. The session is removed even if closing throws, so the next
     * getSession creates a fresh WmsClient.
     */
    public static void disconnect(String str) {
        if (str != null && sessions.containsKey(str)) {
            WmsClient wmsClient = sessions.get(str);
            wmsClient.stop();
            try {
                wmsClient.callback = 2;
                okhttp3.WebSocket webSocketChannel = wmsClient.connection.channel;
                if (webSocketChannel != null) {
                    webSocketChannel.close(1000, null);
                }
            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
            }
            sessions.remove(str);
        }
    }

    /**
     * Creates and registers a WmsClient on first use of a key. A null key returns null, which is
     * why connect checks for null first.
     */
    public static WmsClient getSession(String str) {
        WmsClient wmsClient;
        if (str != null) {
            if (sessions.containsKey(str)) {
                return sessions.get(str);
            }
            WmsClient wmsClient2 = new WmsClient();
            sessions.put(str, wmsClient2);
            wmsClient = wmsClient2;
        } else {
            wmsClient = null;
        }
        return wmsClient;
    }

    public static boolean isConnected(String str) {
        if (str != null && sessions.containsKey(str) && sessions.get(str).callback == 4) {
            return true;
        }
        return false;
    }

    /**
     * Builds a CHANNEL_USER_REQUEST that includes chid and uname only when they are non-null. It
     * throws MessageException2 when the session is not in state 4 or the send fails, and returns
     * without sending when no session exists for workspaceId.
     */
    public static void sendMessageWithParams(String workspaceId, String channelId, String userName, PexResponseHandler messageCallback) throws MessageException2, MessageException {
        Hashtable hashtable = new Hashtable();
        if (channelId != null) {
            hashtable.put("chid", channelId);
        }
        if (userName != null) {
            hashtable.put("uname", userName);
        }
        WmsRequest message = new ParamRequest(RequestType.CHANNEL_USER_REQUEST, hashtable);
        message.callback = messageCallback;
        if (workspaceId != null && WebSocketManager.sessions.containsKey(workspaceId)) {
            WmsClient wmsClient = WebSocketManager.sessions.get(workspaceId);
            if (wmsClient.callback != 4) {
                throw new MessageException2("No connection available");
            }
            try {
                wmsClient.connection.send(message);
            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
                throw new MessageException2("Message could not be sent");
            }
        }
    }

    /**
     * Same rules as sendMessageWithParams, but chid is always put. A null channelId therefore
     * throws NullPointerException, because Hashtable rejects null values.
     */
    public static void sendMessage(String workspaceId, String channelId, PexResponseHandler messageCallback) throws MessageException2, MessageException {
        Hashtable hashtable = new Hashtable();
        hashtable.put("chid", channelId);
        WmsRequest msg = new ParamRequest(RequestType.CHANNEL_REQUEST, hashtable);
        msg.callback = messageCallback;
        if (workspaceId != null && WebSocketManager.sessions.containsKey(workspaceId)) {
            WmsClient wmsClient = WebSocketManager.sessions.get(workspaceId);
            if (wmsClient.callback != 4) {
                throw new MessageException2("No connection available");
            }
            try {
                wmsClient.connection.send(msg);
            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
                throw new MessageException2("Message could not be sent");
            }
        }
    }
}
