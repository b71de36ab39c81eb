/*
 * Handles the raw string of an init-connection event for a VideoRoom. The string is parsed into a
 * ConferenceResponse; a server error becomes a ResultException, and otherwise responseString is
 * decoded with the given serializer and handed to an InitConnectionTask launched in the room's
 * coroutine scope. Every failure along the way, including the null checks and the cast, is caught,
 * printed and passed to request.onError, and the handler always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class RoomResponseHandler extends Lambda implements Function1 {

    public final KSerializer<?> serializer;
    public final ApiRequest request;
    public final VideoRoom room;

    public RoomResponseHandler(ApiRequest request, KSerializer<?> serializer,
                               VideoRoom room) {
        super(1);
        this.request = request;
        this.serializer = serializer;
        this.room = room;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;

        ApiRequest apiRequest = request;
        MonitorParameters requestBuilder = apiRequest.requestBuilder;
        try {
            String path = apiRequest.path;
            SessionEvent sessionEvent = SessionEvent.INIT_CONNECTION;
            KSerializer<?> serializer = this.serializer;
            if (it == null) {
                throw new Throwable("MediaEvent." + sessionEvent + " EventStream not-null expected.");
            }
            ConferenceResponse response = ConferenceResponse.Companion.parse(it);
            // The error code comes from the decoded error info, with its details attached, or is
            // the fixed code 3 when no info could be decoded.
            if (response.status == Status2.SERVER_ERROR) {
                ServerErrorInfo errorResponse = response.decodeResponseString();
                ErrorCode error;
                if (errorResponse != null) {
                    error = new ErrorCode.ServerEventError(errorResponse.code());
                    error.withDetails(errorResponse.details());
                } else {
                    error = new ErrorCode.ServerEventError(3);
                }
                throw new ResultException(error);
            } else {
                Object roomResponse = null;
                String responseString = response.responseString;
                if (responseString != null) {
                    roomResponse = JsonSettingsKt.JSON.decodeFromString(serializer, responseString);
                }
                // A missing responseString and a decode that yields null both end here, with the
                // raw input included in the message.
                if (roomResponse == null) {
                    throw new Throwable(path + " :: MediaEvent." + sessionEvent + " EventStream :: roomResponse-responseString " +
                            "parsing failed :: " + it + ".");
                }
                VideoRoom videoRoom = room;
                // The cast throws ClassCastException if the serializer decodes to another type,
                // and the catch below sends that to onError as well.
                CoroutineBuildersKt.launchWithDefaults(videoRoom.coroutineScope, null, 0, new InitConnectionTask(videoRoom, (InitConnectionEvent) roomResponse, null), 3);
            }
        } catch (Throwable e) {
            ErrorExtensionsKt.printIfEnabled(e, true);
            request.onError.invoke(e);
        }
        return Unit.INSTANCE;
    }
}
