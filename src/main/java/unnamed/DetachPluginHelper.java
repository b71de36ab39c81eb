/*
 * Builds an ApiRequest2 that detaches a VIDEOROOM plugin for the mediator's session, tagged as a
 * DETACH_PLUGIN call on pluginId. Its text argument comes from a string resource formatted with
 * the session's user id and room id. The completion callback hands back the given listener, and
 * onCompleted is passed through.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetachPluginHelper {

    public final static void detachPlugin(SessionHost mediator, long sessionId, long pluginId, UpdateListener listener, String apiLogTag, Function1 onCompleted) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(apiLogTag, "apiLogTag");

        // The log tag reads "DetachPlugin-42-VideoRoom-Publisher-main" for pluginId 42 and
        // apiLogTag "main".
        new ApiRequest2(new MonitorParameters("VIDEOROOM", "DETACH_PLUGIN", pluginId),
                StringFormatKt.format(new Object[]{mediator.getSession().user.id, mediator.getSession().room.id}, 2,
                        mediator.getSession().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection), "format(format, *args)"),
                RequestHeaders.forSession(mediator.getSession()), ZcEventFactory.createDetachEvent(mediator.getSession(), sessionId, pluginId, PluginType.VIDEOROOM), mediator.getPreferences(),
                null, false, ("DetachPlugin-" + pluginId + "-VideoRoom-Publisher-" + apiLogTag),
                mediator.getRepository(), new CompletionCallback() {
            @Override
            public final Object onComplete() {
                return listener;
            }
        }, null, onCompleted, 25504);
    }
}
