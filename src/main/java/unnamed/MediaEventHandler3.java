/*
 * Handles one audio-property-change event string from a media event stream. The raw JSON is parsed
 * as a conference response. A server-error status becomes a ResultException, and otherwise the
 * response string is decoded with the given serializer and handed to the optional callback. Any
 * failure is caught, printed and passed to the host's onError, and the function always returns
 * Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;

public final class MediaEventHandler3 extends Lambda implements Function1 {
    public final Function1 callback;
    public final KSerializer eventStream;
    public final ApiRequest host;

    public MediaEventHandler3(ApiRequest apiRequest, KSerializer flow3, Function1 function1) {
        super(1);
        this.host = apiRequest;
        this.eventStream = flow3;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        final String str = (String) obj;
        ApiRequest host = this.host;
        ConferenceMonitor conferenceMonitor = host.requestBuilder;
        try {
            final String str2 = host.path;
            SessionEvent vg = SessionEvent.AUDIO_PROPERTY_CHANGE;
            KSerializer flow3 = this.eventStream;
            // A null event string is an error, not an empty event; it goes to the catch block like
            // every other failure.
            if (str == null) {
                throw new Throwable("MediaEvent." + vg + " EventStream not-null expected.");
            }
            ConferenceResponse response = ConferenceResponse.Companion.fromJson(str);
            Status2 status = response.status;
            Object decoded = null;
            if (status == Status2.SERVER_ERROR) {
                ServerErrorInfo errorInfo = response.decodeResponseString();
                ErrorCode error;
                // When no error details can be decoded, the fixed code 3 is used instead.
                if (errorInfo != null) {
                    error = new ErrorCode.ServerEventError(errorInfo.getCode());
                    error.withDetails(errorInfo.getDetails());
                } else {
                    error = new ErrorCode.ServerEventError(3);
                }
                // Thrown inside the try, so server errors also end up in host.onError.
                throw new ResultException(error);
            }
            final String f = response.responseString;
            if (f != null) {
                decoded = JsonSettingsKt.JSON.decodeFromString(flow3, f);
            }

            // A null responseString, or one that decodes to null, is treated as a parse failure;
            // the message includes the request path and the raw event string.
            if (decoded == null) {
                throw new Throwable(str2 + " :: MediaEvent." + vg + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
            }
            // The cast assumes the serializer yields an AudioPropertyEvent; any other type throws
            // and is reported like other errors.
            final AudioPropertyEvent result = (AudioPropertyEvent) decoded;
            final Function1 function1 = this.callback;
            // With no callback the event is decoded and then dropped.
            if (function1 != null) {
                function1.invoke(result);
            }
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            this.host.onError.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
