/*
 * Handles a raw init-plugin event string for a streaming room publisher. It parses the conference
 * response, turns a server-error status into a ResultException, decodes the response string with
 * the given deserializer and maps the resulting InitPluginEvent onto the publisher. Any failure,
 * including a null input or a failed decode, is caught, reported and passed to the request's
 * onError, and Unit is returned either way.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StreamEventErrorHandler extends Lambda implements Function1 {
    public final ApiRequest event;
    public final ResponseDeserializer deserializer;
    public final StreamingRoomPublisher viewModel;

    public StreamEventErrorHandler(ApiRequest apiRequest, ResponseDeserializer responseDeserializer, StreamingRoomPublisher streamingRoomPublisher) {
        super(1);
        this.event = apiRequest;
        this.deserializer = responseDeserializer;
        this.viewModel = streamingRoomPublisher;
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
            // A null event string is itself an error and goes through the same catch as a parse
            // failure.
            if (str != null) {
                ConferenceResponse conferenceResponse = ConferenceResponse.Companion.parse(str);
                // A server error carries the decoded code and details when the body decodes, and
                // the fixed code 3 otherwise.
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
                // Covers both a missing response string and a decode that returns null; the
                // message includes the request path and the raw event.
                if (objFromJsonCatching == null) {
                    throw new Throwable(str2 + " :: MediaEvent." + sessionEvent + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
                }
                // A decoded object of another type fails this cast, and the same catch handles the
                // ClassCastException.
                InitPluginEvent initPluginEvent = (InitPluginEvent) objFromJsonCatching;
                StreamingRoomPublisher.mapRoomToPlugin(this.viewModel, initPluginEvent);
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
