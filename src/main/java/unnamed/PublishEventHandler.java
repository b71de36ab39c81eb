/*
 * Handles one incoming publish-stream event string. It parses the string into a
 * ConferenceResponse, turns a server error into a ResultException, and decodes the response body
 * with the captured serializer into a PublishStreamEvent. If the publisher has not started yet,
 * the event's audio and video flags are copied onto it. Every failure is caught and routed to the
 * request's onError, and the function always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class PublishEventHandler extends Lambda implements Function1 {
    public final ApiRequest $deserializer;
    public final KSerializer $serializer;
    public final VideoRoomPublisher this$0;

    public PublishEventHandler(ApiRequest apiRequest, KSerializer kSerializer, VideoRoomPublisher videoRoomPublisher) {
        super(1);
        this.$deserializer = apiRequest;
        this.$serializer = kSerializer;
        this.this$0 = videoRoomPublisher;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiRequest apiRequest = this.$deserializer;
        MonitorParameters send = apiRequest.requestBuilder;
        try {
            String str2 = apiRequest.path;
            SessionEvent mediaEvent = SessionEvent.PUBLISH_STREAM;
            KSerializer kSerializer = this.$serializer;
            // A null event is turned into a Throwable so it takes the same catch path as every
            // other failure.
            if (str == null) {
                throw new Throwable("MediaEvent." + mediaEvent + " EventStream not-null expected.");
            }
            ConferenceResponse a = ConferenceResponse.Companion.fromJson(str);
            Status2 status = a.status;
            Status2 SERVER_ERROR = Status2.SERVER_ERROR;
            Object obj3 = null;
            // A server error becomes a ResultException carrying the server's code and message. If
            // decodeResponseString returns null, it carries code 3 with no details instead.
            if (status == SERVER_ERROR) {
                ResponseData ld = a.decodeResponseString();
                ErrorCode serverEventError;
                if (ld != null) {
                    serverEventError = new ErrorCode.ServerEventError(ld.getCode());
                    serverEventError.withDetails(ld.getMessage());
                } else {
                    serverEventError = new ErrorCode.ServerEventError(3);
                }
                throw new ResultException(serverEventError);
            }
            String responseString = a.responseString;
            if (responseString != null) {
                obj3 = JsonSettingsKt.JSON.decodeFromString(kSerializer, responseString);
            }
            // A missing responseString and a null decode result both end here, with the path, the
            // event and the raw string in the message.
            if (obj3 == null) {
                throw new Throwable(str2 + " :: MediaEvent." + mediaEvent + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
            }
            PublishStreamEvent publishStreamEvent = (PublishStreamEvent) obj3;
            VideoRoomPublisher videoRoomPublisher = this.this$0;
            // Flags are copied only before the publisher has started. After that, the event is
            // still parsed and checked but changes nothing.
            if (!videoRoomPublisher.started) {
                videoRoomPublisher.publisherAudio = videoRoomPublisher.audio = publishStreamEvent.audio;
                Boolean bool = publishStreamEvent.video;
                // A null video flag leaves video and publisherVideo as they were, while audio is
                // overwritten unconditionally in this branch.
                if (bool != null) {
                    boolean booleanValue = bool;
                    VideoRoomPublisher videoRoomPublisher2 = this.this$0;
                    videoRoomPublisher2.video = booleanValue;
                    videoRoomPublisher2.publisherVideo = booleanValue;
                }
            }
        } catch (Throwable th) {
            // Any failure, including the thrown ResultException, goes to printIfEnabled and then
            // to the request's onError instead of propagating.
            ZcExtensionsKt.printIfEnabled(th, true);
            this.$deserializer.onError.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
