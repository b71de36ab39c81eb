/*
 * Builds a request to detach an audio bridge plugin from the session. detachPlugin gathers monitor
 * tags and a detach event payload. It also formats a string resource with the session's user and
 * room ids and takes headers, preferences and the repository from the mediator. It then constructs
 * an ApiRequest2 whose log tag names the plugin and the caller's tag. send forwards all its
 * arguments to detachPlugin unchanged.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PluginDetacher {
    /** The audio bridge's name for detachPlugin. */
    public static final void send(SessionHost mediator, long serviceId, long pluginId,
                                  UpdateListener listener, String apiLogTag, Function1 callback) {
        detachPlugin(mediator, serviceId, pluginId, listener, apiLogTag, callback);
    }

    public static final void detachPlugin(SessionHost mediator, long serviceId, long pluginId,
                                          UpdateListener listener, String apiLogTag, Function1 callback) {
        // Only mediator and apiLogTag are null-checked here. Either check throws before any
        // request object is built.
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(apiLogTag, "apiLogTag");

        // pluginId is boxed to a Long for the MonitorParameters tag.
        Long pluginIdValue = pluginId;
        MonitorParameters monitorParameters = new MonitorParameters("AUDIOBRIDGE", "DETACH_PLUGIN", pluginIdValue);
        ClientEventPayload event = ZcEventFactory.createDetachEvent(mediator.getSession(), serviceId, pluginId, PluginType.AUDIOBRIDGE);
        String formatPattern = mediator.getSession().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
        // The resource pattern receives two arguments, the session user's id and then the room's
        // id, in that order.
        String formatted = StringFormatKt.format(new Object[]{
                mediator.getSession().user.id,
                mediator.getSession().room.id
        }, 2, formatPattern, "format(format, *args)");

        // Supplies the listener to the request
        final class ListenerLambda extends Lambda implements CompletionCallback {
            public ListenerLambda() {
                super(0);
            }

            @Override
            public final Object onComplete() {
                return listener;
            }
        }
        ListenerLambda listenerLambda = new ListenerLambda();

        // The log tag joins fixed text with the ids, e.g. pluginId 42 and apiLogTag "x" give
        // "DetachPlugin-42-AudioBridge-x".
        new ApiRequest2(
                monitorParameters,
                formatted,
                RequestHeaders.forSession(mediator.getSession()),
                event,
                mediator.getPreferences(),
                null,
                false,
                "DetachPlugin-" + pluginId + "-AudioBridge-" + apiLogTag,
                mediator.getRepository(),
                listener,
                null,
                callback,
                25504
        );
    }
}
