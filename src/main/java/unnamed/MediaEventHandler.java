/*
 * Handles one raw event string for the INIT_PLUGIN event. The string is parsed into a
 * ConferenceResponse and a server-error status becomes a ResultException. Otherwise its
 * responseString is decoded with the given serializer and passed as an InitPluginEvent to
 * sendWatchMountPoint. Every failure on this path is caught, printed through printIfEnabled and
 * handed to the plugin's errorHandler, and the call always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;

public final class MediaEventHandler extends Lambda implements Function1 {

    public final ApiRequest plugin;
    public final KSerializer serializer;
    public final StreamingPluginSubscriber viewModel;

    public MediaEventHandler(ApiRequest statePlugin, KSerializer deserializationStrategy, StreamingPluginSubscriber streamingPluginSubscriber) {
        super(1);
        this.plugin = statePlugin;
        this.serializer = deserializationStrategy;
        this.viewModel = streamingPluginSubscriber;
    }

    @Override
    public Object invoke(Object mediaEvent) {
        String str = (String) mediaEvent;
        ApiRequest pluginLocal = this.plugin;
        MonitorParameters requestBuilder = pluginLocal.requestBuilder;
        try {
            String path = pluginLocal.path;
            SessionEvent g = SessionEvent.INIT_PLUGIN;
            KSerializer deserializationStrategy = this.serializer;
            // A null event is raised as a plain Throwable, so, like every other failure here, it
            // ends up in the catch block rather than escaping.
            if (str == null) {
                throw new Throwable("MediaEvent." + g + " EventStream not-null expected.");
            }

            ConferenceResponse conferenceResponse = ConferenceResponse.Companion.parse(str);
            Status2 status = conferenceResponse.status;
            Status2 serverErrorStatus = Status2.SERVER_ERROR;
            Object parsedInitPluginEvent = null;
            if (status == serverErrorStatus) {
                ResponseData serverError = conferenceResponse.decodeResponseString();
                ErrorCode errorCode;
                // Uses the server's code and message when the error body decodes, and falls back
                // to code 3 when it does not.
                if (serverError != null) {
                    errorCode = new ErrorCode.ServerEventError(serverError.getCode());
                    errorCode.setDetails(serverError.getMessage());
                } else {
                    errorCode = new ErrorCode.ServerEventError(3);
                }
                throw new ResultException(errorCode);
            }
            String responseString = conferenceResponse.responseString;
            if (responseString != null) {
                parsedInitPluginEvent = JsonSettingsKt.JSON.decodeFromString(deserializationStrategy, responseString);
            }
            // Covers both a missing responseString and a decode that yields null; the message
            // carries the path and the raw event for tracing.
            if (parsedInitPluginEvent == null) {
                throw new Throwable(path + " :: MediaEvent." + g + " EventStream :: roomResponse-responseString parsing failed :: " + str + ".");
            }
            // If the serializer produces some other type, the cast throws ClassCastException,
            // which the catch below also routes to errorHandler.
            InitPluginEvent initPluginEvent = (InitPluginEvent) parsedInitPluginEvent;
            StreamingPluginSubscriber.sendWatchMountPoint(this.viewModel, initPluginEvent);
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            this.plugin.errorHandler.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
