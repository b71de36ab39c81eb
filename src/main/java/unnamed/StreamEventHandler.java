/*
 * Handles a raw init-plugin event string for a video room publisher. It parses the conference
 * response, raises a ResultException on a server-error status, decodes the response string with
 * the supplied deserializer and maps the resulting InitPluginEvent onto the publisher. Every
 * Throwable, from a null input through a failed decode or cast, is reported and forwarded to the
 * request's onError, and the method still returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StreamEventHandler extends Lambda implements Function1 {
    public final ApiRequest event;
    public final ResponseDeserializer deserializer;
    public final VideoRoomPublisher viewModel;

    public StreamEventHandler(ApiRequest apiRequest, ResponseDeserializer responseDeserializer, VideoRoomPublisher streamingVideoRoomPublisher) {
        super(1);
        this.event = apiRequest;
        this.deserializer = responseDeserializer;
        this.viewModel = streamingVideoRoomPublisher;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        MonitorParameters monitorParameters = this.event.requestBuilder;
        try {
            String str2 = this.event.path;
            Object objFromJsonCatching = null;
            SessionEvent sessionEvent = SessionEvent.INIT_PLUGIN;
            ResponseDeserializer responseDeserializer = this.deserializer;
            // No event string at all counts as a failure and ends up in the same catch as parse
            // errors.
            if (str != null) {
                ConferenceResponse conferenceResponse = ConferenceResponse.Companion.parse(str);
                // When the error body decodes, its code and details go into the error, and
                // otherwise the fixed code 3 is used.
                if (conferenceResponse.status == Status2.SERVER_ERROR) {
                    ResponseData serverError = conferenceResponse.decodeResponseString();
                    if (serverError != null) {
                        ErrorCode errorCodeServerEventError = new ErrorCode.ServerEventError(serverError.code());
                        errorCodeServerEventError.withDetails(serverError.details());
                        throw new ResultException(errorCodeServerEventError);
                    }
                    throw new ResultException(new ErrorCode.ServerEventError(3));
                }
                String str3 = conferenceResponse.responseString;
                if (str3 != null) {
                    objFromJsonCatching = JsonSettingsKt.JSON.decodeFromString(responseDeserializer, str3);
                }
                // Reached both when there is no response string and when decoding yields null; the
                // path and the raw event go into the message for diagnosis.
                if (objFromJsonCatching == null) {
                    throw new Throwable(str2 + " :: MediaEvent." + sessionEvent + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
                }
                // A decode result of any other type fails this cast, and the catch below handles
                // that too.
                InitPluginEvent initPluginEvent = (InitPluginEvent) objFromJsonCatching;
                VideoRoomPublisher.mapRoomToPlugin(this.viewModel, initPluginEvent);
            } else {
                throw new Throwable("MediaEvent." + sessionEvent + " EventStream not-null expected.");
            }
        } catch (Throwable th2) {
            ErrorReporter.printIfEnabled(th2, true);
            this.event.onError.invoke(th2);
        }
        return Unit.INSTANCE;
    }
}
