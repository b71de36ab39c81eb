/*
 * Builds a detach-plugin request for one video room handle. It gathers monitor parameters, a
 * detach event payload, a message formatted with the session's user and room ids, request headers,
 * preferences and the repository. These are passed to a new ApiRequest2 together with a lazy
 * listener supplier and the callback, and the constructed object is not kept.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetachPluginHelper2 {
   public static final void detachPlugin(
      Mediator mediator, long sessionId, long handleId, UpdateListener listener, String apiLogTag, Function1 callback
   ) {
      Intrinsics.checkNotNullParameter(mediator, "mediator");
      Intrinsics.checkNotNullParameter(apiLogTag, "apiLogTag");
      MonitorParameters parameters = new MonitorParameters("VIDEOROOM", "DETACH_PLUGIN", handleId);
      ClientEventPayload payload = ConferenceEventFactory.createDetachEvent(mediator.getSession(), sessionId, handleId, PluginType.VIDEOROOM);
      String format = mediator.getSession().getString(com.zoho.showtime.viewer.R.string.room_handle_user_media_connection);
      Object[] formatArgs = new Object[]{mediator.getSession().user.id, mediator.getSession().room.id};
      // Fills the localized template with the two ids, the user id first and then the room id.
      String message = StringFormatKt.format(formatArgs, 2, format, "format(format, *args)");
      String[] headers = RequestHeaders.from(mediator.getSession());
      Preferences preferences = mediator.getPreferences();
      // Builds the request tag. For example, handleId 42 with apiLogTag "abc" gives
      // "DetachPlugin-42-VideoRoom-Subscriber-abc".
      StringBuilder builder = new StringBuilder();
      builder.append("DetachPlugin-");
      builder.append(handleId);
      builder.append("-VideoRoom-Subscriber-");
      builder.append(apiLogTag);
      String requestTag = builder.toString();
      MonitorDataManager repository = mediator.getRepository();

      // Supplies the listener lazily to the request.
      final class ListenerSupplier extends Lambda implements Function0 {
         public ListenerSupplier() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return listener;
         }
      }

      new ApiRequest2(parameters, message, headers, payload, preferences, null, false, requestTag, repository, new ListenerSupplier(), null, callback, 25504);
   }
}
