/*
 * Handles one raw event string by parsing it as a conference response and turning a server error
 * into a ResultException. Otherwise it decodes the response body with the given deserializer and
 * passes the resulting VideoPropertyEvent to the optional callback. Every failure, including a
 * null input or an undecodable body, is caught, passed to printIfEnabled and handed to the
 * request's onError, and invoke always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class MediaEventHandler4 extends Lambda implements Function1 {
    public final Function1 callback;
    public final KSerializer deserializer;
    public final ApiRequest eventSource;

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        String str = (String) obj;
        ApiRequest apiRequest = this.eventSource;
        MonitorParameters requestBuilder = apiRequest.requestBuilder;
        try {
            String str2 = apiRequest.path;
            MediaEventType mediaEventType = MediaEventType.VIDEO_PROPERTY_CHANGE;
            KSerializer flow3 = this.deserializer;
            if (str != null) {
                ConferenceResponse response = ConferenceResponse.Companion.parse(str);
                // Error code and details come from the decoded payload when one is present;
                // without a payload the code falls back to 3.
                if (response.status == Status2.SERVER_ERROR) {
                    ErrorPayload errorPayload = response.decodeResponseString();
                    if (errorPayload != null) {
                        ErrorCode error = new ErrorCode.ServerEventError(errorPayload.getCode());
                        error.withDetails(errorPayload.getDetails());
                        throw new ResultException(error);
                    }
                    throw new ResultException(new ErrorCode.ServerEventError(3));
                }
                String str3 = response.responseString;
                // A missing response string and a body that decodes to null both end in the same
                // parsing-failure Throwable, which carries the request path and the raw input.
                if (str3 != null) {
                    obj2 = JSON.DEFAULT.decodeFromString(flow3, str3);
                } else {
                    obj2 = null;
                }
                if (obj2 != null) {
                    // The cast expects the deserializer to produce a VideoPropertyEvent; anything
                    // else throws ClassCastException, which the catch below routes to onError.
                    VideoPropertyEvent event = (VideoPropertyEvent) obj2;
                    Function1 function1 = this.callback;
                    // With a null callback, a successfully decoded event is dropped without
                    // notice.
                    if (function1 != null) {
                        function1.invoke(event);
                    }
                } else {
                    throw new Throwable(str2 + " :: MediaEvent." + mediaEventType + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
                }
            } else {
                throw new Throwable("MediaEvent." + mediaEventType + " EventStream not-null expected.");
            }
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            this.eventSource.onError.invoke(th);
        }
        return Unit.INSTANCE;
    }

    public MediaEventHandler4(ApiRequest apiRequest, KSerializer flow3, Function1 function1) {
        super(1);
        this.eventSource = apiRequest;
        this.deserializer = flow3;
        this.callback = function1;
    }
}
