/*
 * Handles one raw subscribe-to-stream event string. It parses the conference envelope, turns a
 * server-error status into a ConferenceException, decodes the inner response with the captured
 * serializer, and gives the session id and state to the subscriber. Any Throwable raised inside
 * the try, including the ones it throws itself, is printed through printIfEnabled and passed to
 * the request's onError. In those cases invoke returns Unit instead of throwing.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class SubscribeEventLambda extends Lambda implements Function1 {
    public final KSerializer $responseSerializer;
    public final VideoRoomSubscriber $roomHandler;
    public final ApiRequest this$0;

    public SubscribeEventLambda(ApiRequest apiRequest, KSerializer<RoomResponseData> kSerializer, VideoRoomSubscriber videoRoomSubscriber) {
        super(1);
        this.this$0 = apiRequest;
        this.$responseSerializer = kSerializer;
        this.$roomHandler = videoRoomSubscriber;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        ApiRequest apiRequest = this.this$0;
        MonitorParameters monitorParameters = apiRequest.requestBuilder;
        try {
            String logPrefix = apiRequest.path;
            SessionEvent sessionEvent = SessionEvent.SUBSCRIBE_TO_STREAM;
            KSerializer kSerializer = this.$responseSerializer;
            if (str != null) {
                ConferenceResponse conferenceResponse = ConferenceResponse.Companion.parse(str);
                // A server-error envelope becomes a ConferenceError.Server. It uses the code and
                // message from the details when present, otherwise code 3 with no message. The
                // exception thrown here is caught below like any other.
                if (conferenceResponse.status == ResponseStatus.SERVER_ERROR) {
                    ErrorDetails errorDetails = conferenceResponse.getError();
                    ConferenceError conferenceError;
                    if (errorDetails != null) {
                        conferenceError = new ConferenceError.Server(errorDetails.getCode());
                        conferenceError.setMessage(errorDetails.getMessage());
                    } else {
                        conferenceError = new ConferenceError.Server(3);
                    }
                    throw new ConferenceException(conferenceError);
                }
                Object parsed = null;
                String responseString = conferenceResponse.responseString;
                // A missing responseString leaves parsed null, which is reported below as a
                // parsing failure together with the raw event.
                if (responseString != null) {
                    parsed = JsonSettingsKt.JSON.parse(kSerializer, responseString);
                }
                RoomResponseData roomResponseData = (RoomResponseData) parsed;
                if (roomResponseData != null) {
                    VideoRoomSubscriber videoRoomSubscriber = this.$roomHandler;
                    // Publisher state is applied only while the subscriber has not started. Once
                    // it has started, the decoded response is ignored, but the call still returns
                    // normally.
                    if (!videoRoomSubscriber.started) {
                        videoRoomSubscriber.setPublisherState(roomResponseData.sessionId, roomResponseData.state);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                throw new Throwable(logPrefix + " :: MediaEvent." + sessionEvent + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
            }
            // Reached only for a null event string, which then ends up in onError.
            throw new Throwable("MediaEvent." + sessionEvent + " EventStream not-null expected.");
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            this.this$0.onError.invoke(th);
            return Unit.INSTANCE;
        }
    }
}
