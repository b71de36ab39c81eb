/*
 * Checks the event in a fixed order: a missing event first, then a server error status, then the
 * type of the decoded answer. Every Throwable along the way, including the ones thrown on purpose,
 * ends in the single catch, which logs it and passes it to request.onError. The serializer decides
 * which event class comes back, and the branch is chosen by that runtime type, not by the request
 * path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

/**
 * The answer to a publisher's transaction (INIT_PLUGIN, MAP_ROOM_TO_PLUGIN): the server's event,
 * decoded with the given serializer, starts the publisher's next step (mapping the room to the
 * plugin, then publishing); a server error or an answer that can't be read goes to the request's
 * onError.
 */
public final class TransactionResponseHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<String, Unit> {
    public final ApiRequest request;
    public final KSerializer<?> serializer;
    public final VideoRoomPublisher publisher;

    public TransactionResponseHandler(ApiRequest request, KSerializer<?> serializer, VideoRoomPublisher publisher) {
        super(1);
        this.request = request;
        this.serializer = serializer;
        this.publisher = publisher;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Unit invoke(String event) {
        try {
            if (event == null) {
                throw new Throwable(request.path + " :: transaction answer expected.");
            }
            ConferenceResponse response = ConferenceResponse.Companion.fromJson(event);
            if (response.status == Status2.SERVER_ERROR) {
                ResponseData data = response.decodeResponseString();
                // Without response data the error falls back to code 3; with data its code is used
                // and its message is added as details.
                ErrorCode error = new ErrorCode.ServerEventError(data != null ? data.getCode() : 3);
                if (data != null) {
                    error.withDetails(data.getMessage());
                }
                throw new ResultException(error);
            }
            // An absent responseString decodes to null, which matches neither branch and so fails
            // as a parsing error that quotes the raw event.
            Object decoded = response.responseString != null
                    ? JsonSettingsKt.JSON.decodeFromString((KSerializer) serializer, response.responseString) : null;
            if (decoded instanceof InitPluginEvent) {
                VideoRoomPublisher.mapRoomToPlugin(publisher, (InitPluginEvent) decoded);
            } else if (decoded instanceof RoomMappingResponse) {
                VideoRoomPublisher.publishVideoRoom(publisher, (RoomMappingResponse) decoded);
            } else {
                throw new Throwable(request.path + " :: transaction answer parsing failed :: " + event + ".");
            }
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            request.onError.invoke(th);
        }
        // Returns Unit whether the step succeeded or failed, so the caller learns of a failure
        // only through onError.
        return Unit.INSTANCE;
    }
}
