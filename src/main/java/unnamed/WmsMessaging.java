package unnamed;
import androidx.compose.ui.draw.DrawWithContentModifier;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.Hashtable;

public final class WmsMessaging {
    public static void sendMessageWithParams(String workspaceId, String channelId, String userName, RequestCallback messageCallback) throws MessageException2, MessageException {
        Hashtable hashtable = new Hashtable();
        // Hashtable rejects null values, so a null channel id or user name is left out instead of
        // stored.
        if (channelId != null) {
            hashtable.put("chid", channelId);
        }
        if (userName != null) {
            hashtable.put("uname", userName);
        }
        WmsRequest message = new ParamRequest(RequestType.CHANNEL_USER_REQUEST, hashtable);
        message.callback = messageCallback;
        // A null or unknown workspace id means nothing is sent and no exception is thrown.
        if (workspaceId != null && WebSocketManager.sessions.containsKey(workspaceId)) {
            WmsClient wmsClient = WebSocketManager.sessions.get(workspaceId);
            // Any client state other than 4 throws before sending.
            if (wmsClient.state != 4) {
                throw new MessageException2("No connection available");
            }
            try {
                wmsClient.connection.send(message);
            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
            }
        }
    }

    public static void sendMessage(String workspaceId, String channelId, RequestCallback messageCallback) throws MessageException2, MessageException {
        Hashtable hashtable = new Hashtable();
        // channelId is put unchecked, so it must be non-null: Hashtable throws
        // NullPointerException on a null value.
        hashtable.put("chid", channelId);
        WmsRequest msg = new ParamRequest(RequestType.CHANNEL_REQUEST, hashtable);
        msg.callback = messageCallback;
        if (workspaceId != null && WebSocketManager.sessions.containsKey(workspaceId)) {
            WmsClient wmsClient = WebSocketManager.sessions.get(workspaceId);
            if (wmsClient.state != 4) {
                throw new MessageException2("No connection available");
            }
            try {
                wmsClient.connection.send(msg);
            } catch (Exception e) {
                Log.e("WMSLibrary", Log.getStackTraceString(e));
            }
        }
    }

    public static Modifier2 onDrawModifier(Modifier2 $this$onDraw, Function1 onDraw) {
        Intrinsics.checkNotNullParameter($this$onDraw, "<this>");
        Intrinsics.checkNotNullParameter(onDraw, "onDraw");
        // Appends the draw modifier after the receiver's existing modifier chain.
        return $this$onDraw.then(new DrawBehindModifier(onDraw));
    }

    public static Modifier2 drawCacheModifier(Function1 onBuildDrawCache) {
        Modifier2.Companion $this$drawCacheModifier$iv$iv = Modifier2.Companion.INSTANCE;
        Intrinsics.checkNotNullParameter(onBuildDrawCache, "onBuildDrawCache");
        // composed defers building the draw-cache modifier until each place it is used.
        return ModifierComposer.composed($this$drawCacheModifier$iv$iv, InspectableValue2.ModifierNode.INSTANCE, new DrawCacheModifierFactory(onBuildDrawCache));
    }

    public static Modifier2 drawModifier(Modifier2 $this$drawWithCache, Function1 onDraw) {
        Intrinsics.checkNotNullParameter($this$drawWithCache, "<this>");
        return $this$drawWithCache.then(new DrawWithContentModifier(onDraw));
    }
}
