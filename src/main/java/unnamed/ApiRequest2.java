package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class ApiRequest2 extends ApiRequest
{

    public static final Launcher launcher = new Launcher();
    public final MonitorParameters connection;
    public final String url;
    public final String[] parameters;
    public final int requestMethod;
    public final RequestBody payload;
    public final boolean isEncrypted;
    public final MonitorDataManager listener;

    public ApiRequest2( MonitorParameters connection, String url, String[] params, RequestBody payload, CommunicationChannel channel, Integer num, boolean logEnabled, String apiLogTag, MonitorDataManager dataManager, UpdateListener coroutineScope, BinaryFunction responseErrorHandler, Function1 onError, int i )
    {
        // Each set bit in i replaces an argument with its default. 1024 sets the tag to "Api". 64,
        // 128, 2048, 4096, 8192 and 32768 null the channel, num, dataManager, coroutineScope,
        // responseErrorHandler and onError. With a coroutineScope, the handlers are wrapped in
        // forwarders.
        super( connection, ( i & 1024 ) != 0 ? "Api" : apiLogTag, ( i & 64 ) != 0 ? null : channel, ( i & 128 ) != 0 ? null : num, ( i & 2048 ) != 0 ? null : dataManager, ( ( i & 4096 ) != 0 ? null : coroutineScope ) != null ? new ErrorForwarder( ( i & 8192 ) != 0 ? null : responseErrorHandler, ( i & 4096 ) != 0 ? null : coroutineScope ) : ( i & 8192 ) != 0 ? null : responseErrorHandler, ( ( i & 4096 ) != 0 ? null : coroutineScope ) != null ? new CompletionForwarder( null, ( i & 4096 ) != 0 ? null : coroutineScope ) : null, ( i & 32768 ) != 0 ? null : onError );
        ParamChecksKt.requireNonNull( 2, "requestMethod" );
        Intrinsics.checkNotNullParameter( ( i & 1024 ) != 0 ? "Api" : apiLogTag, "apiLogTag" );
        CommunicationChannel activeChannel = ( i & 64 ) != 0 ? null : channel;
        this.connection = connection;
        this.url = url;
        // Bit 4 gives an empty parameter array, and bit 16 gives a null payload.
        this.parameters = ( i & 4 ) != 0 ? new String[ 0 ] : params;
        boolean zIsOpen = true;
        // The request method is always 2 and encryption is always off, whatever the arguments.
        this.requestMethod = 2;
        this.payload = ( i & 16 ) != 0 ? null : payload;
        this.isEncrypted = false;
        this.listener = ( i & 2048 ) != 0 ? null : dataManager;
        if( ( i & 512 ) != 0 )
        {
            FileLogger.Logger logger = FileLogger.shared;
            // Bit 512 replaces the logEnabled argument with the logger's debug setting.
            logEnabled = FileLogger.debugEnabled;
        }
        this.logEnabled = logEnabled;
        // The request is dispatched from the constructor only when bit 256 is set; otherwise
        // nothing is sent here.
        if( ( i & 256 ) != 0 )
        {
            if( activeChannel != null )
            {
                // With no channel, the request is treated as open.
                zIsOpen = activeChannel.isOpen();
            }
            if( zIsOpen )
            {
                FileLogger.Logger logger2 = FileLogger.shared;
                boolean verbose = this.logEnabled && FileLogger.verboseEnabled;
                // Logs only when debug, verbose and this request's logging are all enabled.
                if( FileLogger.debugEnabled && verbose )
                {
                    String tag = FileLogger.Logger.class.getSimpleName() + "-MeetingClient";
                    ChannelMode mode = activeChannel != null ? activeChannel.getMode() : null;
                    Log.i( tag, StringBuilders.start( "[Url = ", url, ", RequestMethod = " ).append( RequestMethodNames.nameOf( 2 ) ).append( ", Payload = " ).append( this.payload ).append( ", Mode = " ).append( mode ).append( "]" ).toString() );
                    FileLogger.Logger logger3 = FileLogger.shared;
                }
                if( activeChannel == null )
                {
                    launcher.launch( this );
                    return;
                }
                // Mode ordinal 0 launches through the launcher, 1 sends through the channel, and
                // any other value throws NoMatchingBranchException.
                int iOrdinal = activeChannel.getMode().ordinal();
                if( iOrdinal != 0 )
                {
                    if( iOrdinal == 1 )
                    {
                        if( activeChannel != null )
                        {
                            activeChannel.send( this );
                            return;
                        }
                        return;
                    }
                    throw new NoMatchingBranchException();
                }
                launcher.launch( this );
                return;
            }
            // A closed channel is reported through responseErrorHandler with code 2, and nothing
            // is sent.
            this.responseErrorHandler.apply( 2, "Communication channel failed." );
        }
    }

    public static final class Launcher
    {
        public final void launch( ApiRequest2 request )
        {
            // The request runs on the background scheduler. Responses go to LaunchResponseHandler
            // and errors go to LaunchErrorHandler.
            AsyncStream stream = AsyncStream.fromCallable( new IndexedCallable( request, 2 ) ).subscribeOn( WorkSchedulers.background );
            LaunchResponseHandler responseHandler = new LaunchResponseHandler( request );
            ObserverCallbackAdapter responseAdapter = new ObserverCallbackAdapter( responseHandler, 4 );
            LaunchErrorHandler errorHandler = new LaunchErrorHandler( request );
            Subscription subscription = stream.subscribeNextAndError( responseAdapter, new ErrorCallbackAdapter( errorHandler, 3 ) );
            Intrinsics.checkNotNullExpressionValue( subscription, "apiExecutor: ApiExecutor…or(it)\n                })" );
            // The subscription is not stored, so the call cannot be cancelled from here.
            DisposableExtensions.tap( subscription, LaunchIgnoreResult.NO_OP );
        }
    }
}
