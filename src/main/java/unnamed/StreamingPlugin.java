/*
 * Builds and sends streaming-plugin requests for one stream: watching a mount point, asking for an
 * optimized mount point, and reporting a stream subscription. Each method follows the same path.
 * It makes monitor parameters labelled with the plugin type name and the event name, reads the
 * room config from the mediator, and builds conference info. It then nests the event type, a
 * transaction that names the server-side source, the payload and the request into a
 * ClientEventPayload carrying the service and room ids. That payload goes out through the
 * mediator's preferences object. Each method returns whatever send or sendSubscription returns, so
 * it suspends or finishes as that call does.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class StreamingPlugin extends StreamController implements StreamingPluginContract {
   public final long streamId;
   public final PluginType pluginType;

   public StreamingPlugin(long streamId, SessionHost mediator, PluginType pluginType) {
      super(streamId, mediator, pluginType);
      // The super call runs before these checks, so the base class receives the values before they
      // are null-checked.
      Intrinsics.checkNotNullParameter(mediator, "mediator");
      Intrinsics.checkNotNullParameter(pluginType, "pluginType");
      this.streamId = streamId;
      this.pluginType = pluginType;
   }

   @Override
   public final Object mountWatchPoint(long streamId, long mountId, Continuation<? super ApiResult<PluginResponse>> continuation) {
      String pluginName = this.pluginType.name();
      Long monitorId = new Long(mountId);
      // The mount id, boxed, is used as the monitor's identifier for this call.
      MonitorParameters monitor = new MonitorParameters(pluginName, "WATCH_MOUNT_PT", monitorId);
      long pluginStreamId = this.streamId;
      RoomConfig config = this.mediator.getSession();
      // Unlike the other two methods, this one gets its conference info from a helper that takes
      // the config, instead of building it directly.
      ConferenceInfo info = ParamChecksKt.newConferenceInfo(config, "zcConfig", 0, 1, null);
      String serviceId = config.serviceIdentifier.serviceId;
      long roomId = config.roomDetails.roomId;
      TaskEvent event = new TaskEvent("WATCH_MOUNT_PT");
      EventType eventType = new EventType(event, (ActionType)null, 5);
      EventSource eventSource = new EventSource("watch_mountpoint", "SERVER");
      TransactionType transaction = new TransactionType(eventSource);
      // The plugin's own streamId goes into the outer payload. The streamId parameter goes only
      // into the event params, so the two values can differ.
      Long boxedStreamId = pluginStreamId;
      // The same random number goes into the params and, through info, into the client payload, so
      // both carry the same value.
      int randomNumber = info.randomNumber;
      UnifiedPlanWatchMountPointEventParams params = new UnifiedPlanWatchMountPointEventParams(randomNumber, mountId, streamId);
      // The second payload slot, for a subscriber id, is left null here. subscribeToStream fills
      // it in.
      EventPayload payload = new EventPayload(boxedStreamId, (Long)null, params, 2);
      EventEnvelope envelope = new EventEnvelope(eventType, transaction, payload, "STREAMINGPLUGIN");
      RequestEnvelope request = new RequestEnvelope(null, null, envelope, 3);
      ClientEventPayload clientPayload = new ClientEventPayload(serviceId, roomId, request, info);
      return this.mediator.getPreferences().send(monitor, clientPayload, continuation);
   }

   @Override
   public final Object getOptimizedMountPoint(String sourceMediaServer, Stream stream, Continuation<? super ApiResult<PluginResponse>> continuation) {
      String pluginName = this.pluginType.name();
      // Unlike the other two methods, this one passes an int to the monitor instead of a boxed id.
      MonitorParameters monitor = new MonitorParameters(pluginName, "GET_OPTIMIZED_MOUNT_PT", 4);
      long pluginStreamId = this.streamId;
      RoomConfig config = this.mediator.getSession();
      Intrinsics.checkNotNullParameter(config, "zcConfig");
      Intrinsics.checkNotNullParameter(sourceMediaServer, "sourceMediaServer");
      Intrinsics.checkNotNullParameter(stream, "stream");
      ConferenceInfo info = new ConferenceInfo(0, 1, null);
      String serviceId = config.serviceIdentifier.serviceId;
      long roomId = config.roomDetails.roomId;
      TaskEvent event = new TaskEvent("GET_OPTIMIZED_MOUNT_PT");
      EventType eventType = new EventType(event, (ActionType)null, 5);
      EventSource eventSource = new EventSource("get_optimized_mount_pt", "SERVER");
      TransactionType transaction = new TransactionType(eventSource);
      Long boxedStreamId = pluginStreamId;
      int randomNumber = info.randomNumber;
      long beginTime = stream.getBeginTime();
      long id = stream.getId();
      String feedMId = stream.feedMId;
      // A stream without a feed media id makes this throw before anything is sent.
      Intrinsics.checkNotNull(feedMId);
      String type = stream.type;
      UnifiedPlanOptimizedMountPointParams params = new UnifiedPlanOptimizedMountPointParams(randomNumber, beginTime, id, feedMId, type, sourceMediaServer);
      EventPayload payload = new EventPayload(boxedStreamId, (Long)null, params, 2);
      EventEnvelope envelope = new EventEnvelope(eventType, transaction, payload, "STREAMINGPLUGIN");
      RequestEnvelope request = new RequestEnvelope(null, null, envelope, 3);
      ClientEventPayload clientPayload = new ClientEventPayload(serviceId, roomId, request, info);
      return this.mediator.getPreferences().send(monitor, clientPayload, continuation);
   }

   @Override
   public final Object subscribeToStream(long id, Stream stream, Continuation<? super ApiResult<PluginResponse>> continuation) {
      String pluginName = this.pluginType.name();
      Long monitorId = new Long(id);
      MonitorParameters monitor = new MonitorParameters(pluginName, "STREAM_SUBSCRIBED", monitorId);
      long pluginStreamId = this.streamId;
      RoomConfig config = this.mediator.getSession();
      Intrinsics.checkNotNullParameter(config, "zcConfig");
      Intrinsics.checkNotNullParameter(stream, "stream");
      ConferenceInfo info = new ConferenceInfo(0, 1, null);
      String serviceId = config.serviceIdentifier.serviceId;
      long roomId = config.roomDetails.roomId;
      TaskEvent event = new TaskEvent("STREAM_SUBSCRIBED");
      EventType eventType = new EventType(event, (ActionType)null, 5);
      EventSource eventSource = new EventSource("stream_subscribed", "SERVER");
      TransactionType transaction = new TransactionType(eventSource);
      Long boxedStreamId = pluginStreamId;
      // The subscriber id goes into the payload's second slot, so the receiver knows which handle
      // subscribed.
      Long boxedId = id;
      int randomNumber = info.randomNumber;
      long subscribedId = stream.getId();
      String feedMId = stream.feedMId;
      Intrinsics.checkNotNull(feedMId);
      String mId = stream.mId;
      // The mount point id comes from the stream's resolved media. It is not passed in by the
      // caller.
      int mountPointId = stream.resolveMedia().mountPointId;
      String type = stream.type;
      StreamSubscribedEvent2 params = new StreamSubscribedEvent2(randomNumber, subscribedId, feedMId, mId, mountPointId, type);
      EventPayload payload = new EventPayload(boxedStreamId, boxedId, params);
      EventEnvelope envelope = new EventEnvelope(eventType, transaction, payload, "STREAMINGPLUGIN");
      RequestEnvelope request = new RequestEnvelope(null, null, envelope, 3);
      ClientEventPayload clientPayload = new ClientEventPayload(serviceId, roomId, request, info);
      // Subscriptions go through sendSubscription instead of send, unlike the other two requests.
      return this.mediator.getPreferences().sendSubscription(monitor, clientPayload, continuation);
   }
}
