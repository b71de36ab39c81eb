/*
 * Turns a raw response string into a RoomResponse through three checks: the text must be non-null,
 * the parsed ConferenceResponse must not report SERVER_ERROR, and its responseString must decode
 * with the given serializer. Every failure is thrown inside one try block, so a single catch sends
 * it to the host request's onError, and invoke still returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the {@link SessionEvent#AUDIO_PROPERTY_CHANGE} event stream:
 * parses the response text and passes the decoded result to the callback,
 * or reports any failure to the request's error callback.
 */
public final class MediaEventHandler5 extends Lambda implements Function1 {
    /**
     * Supplies the path used in failure messages and the onError callback that receives every
     * failure.
     */
    public final ApiRequest host;
    public final dr2 serializer;
    /**
     * May be null, in which case a successful parse is dropped.
     */
    public final Function1 onResult;

    public MediaEventHandler5(ApiRequest host, dr2 serializer, Function1 onResult) {
        super(1);
        this.host = host;
        this.serializer = serializer;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object responseText) {
        String text = (String) responseText;
        ApiRequest req = host;
        MonitorParameters cfg = req.requestBuilder;
        try {
            String url = req.path;
            String streamLabel = SessionEvent.AUDIO_PROPERTY_CHANGE.toString();
            dr2 serializer = this.serializer;
            if (text == null) {
                throw new Throwable(
                        "MediaEvent." + streamLabel + " EventStream not-null expected.");
            }
            ConferenceResponse conferenceResponse =
                    ConferenceResponse.Companion.parse(text);
            Status2 status = conferenceResponse.status;
            RoomResponse parsed = null;
            // A server error wins over any payload: the decoded error's code and details are used
            // when present, otherwise the event error is built with code 3.
            if (status == Status2.SERVER_ERROR) {
                ResponseError error = conferenceResponse.decodeResponseString();
                ErrorCode errorCode;
                if (error != null) {
                    errorCode = new ErrorCode.ServerEventError(error.getCode());
                    errorCode.withDetails(error.getDetails());
                } else {
                    errorCode = new ErrorCode.ServerEventError(3);
                }
                throw new ResultException(errorCode);
            }
            String responseString = conferenceResponse.responseString;
            // A null responseString leaves parsed null, which falls into the parse-failure throw
            // below.
            if (responseString != null) {
                parsed = (RoomResponse)
                        JsonSettingsKt.JSON.decodeFromString(serializer, responseString);
            }
            if (parsed == null) {
                throw new Throwable(
                        url
                                + " :: MediaEvent."
                                + streamLabel
                                + " EventStream :: roomResponse-responseString parsing failed :: "
                                + text
                                + ".");
            }
            Function1 onResult = this.onResult;
            if (onResult != null) {
                onResult.invoke(parsed);
            }
        } catch (Throwable t) {
            // Catching Throwable covers the plain Throwables and ResultException thrown above as
            // well as decoding errors; each is printed and forwarded, never rethrown.
            ZcExtensionsKt.printIfEnabled(t, true);
            req.onError.l(t);
        }
        return Unit.INSTANCE;
    }
}
