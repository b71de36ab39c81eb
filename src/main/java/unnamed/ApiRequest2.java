/*
 * Builds an API request whose request method is always 2 and, when asked, sends it right from the
 * constructor, either through a communication channel or on an RxJava io thread via Launcher. The
 * int mask i picks defaults: a set bit swaps the matching argument for its default (null, an empty
 * array, the "Api" tag or the file logger's debug flag), and bit 256 triggers sending. With an
 * UpdateListener, failures and errors are wrapped so that the listener also hears of them on the
 * main thread. Launcher runs the call and routes a (status, body) pair to LaunchResponseHandler,
 * or a throwable to the request's onError through LaunchErrorHandler.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class ApiRequest2 extends ApiRequest
{

    /**
     * One instance serves all requests; Launcher holds no fields.
     */
    public static final Launcher launcher = new Launcher();
    public final MonitorParameters connection;
    public final String url;
    public final String[] parameters;
    public final int requestMethod;
    public final RequestBody payload;
    public final boolean isEncrypted;
    public final MonitorDataManager listener;
    /** A request tied to no plugin (a ping's pong, a message) waits for its answer on the message events. */
    public final boolean usesMessageChannel;

    /**
     * Arguments whose bit in i is set are replaced by defaults, and the base constructor gets the
     * same substituted values. For example, i = 4 | 16 = 20 gives an empty parameters array and a
     * null payload, and bit 1024 forces the tag "Api". With a non-null UpdateListener the base
     * gets the failureForwarder and errorForwarder wrappers. Without one it gets
     * responseErrorHandler unchanged (or null under bit 8192) and no error forwarder.
     */
    public ApiRequest2( MonitorParameters connection, String url, String[] params, RequestBody payload, CommunicationChannel channel, Integer num, boolean logEnabled, String apiLogTag, MonitorDataManager dataManager, UpdateListener coroutineScope, Function2 responseErrorHandler, Function1 onError, int i )
    {
        super( connection, ( i & 1024 ) != 0 ? "Api" : apiLogTag, ( i & 64 ) != 0 ? null : channel, ( i & 128 ) != 0 ? null : num, ( i & 2048 ) != 0 ? null : dataManager, ( ( i & 4096 ) != 0 ? null : coroutineScope ) != null ? failureForwarder( ( i & 8192 ) != 0 ? null : responseErrorHandler, ( i & 4096 ) != 0 ? null : coroutineScope ) : ( i & 8192 ) != 0 ? null : responseErrorHandler, ( ( i & 4096 ) != 0 ? null : coroutineScope ) != null ? errorForwarder( ( i & 4096 ) != 0 ? null : coroutineScope ) : null, ( i & 32768 ) != 0 ? null : onError );
        ParamChecksKt.requireNonNull( 2, "requestMethod" );
        Intrinsics.checkNotNullParameter( ( i & 1024 ) != 0 ? "Api" : apiLogTag, "apiLogTag" );
        CommunicationChannel activeChannel = ( i & 64 ) != 0 ? null : channel;
        this.connection = connection;
        // A null connection counts the same as a connection with no plugin type.
        this.usesMessageChannel = connection == null || connection.pluginType == null;
        this.url = url;
        this.parameters = ( i & 4 ) != 0 ? new String[ 0 ] : params;
        boolean zIsOpen = true;
        this.requestMethod = 2;
        this.payload = ( i & 16 ) != 0 ? null : payload;
        this.isEncrypted = false;
        this.listener = ( i & 2048 ) != 0 ? null : dataManager;
        // Bit 512 replaces the passed logEnabled with the file logger's global debug switch.
        if( ( i & 512 ) != 0 )
        {
            FileLogger.Logger logger = FileLogger.shared;
            logEnabled = FileLogger.debugEnabled;
        }
        this.logEnabled = logEnabled;
        // Sending happens only under bit 256, and only after every field is assigned, because this
        // object is handed to Launcher or channel.send and must already be complete.
        if( ( i & 256 ) != 0 )
        {
            // A missing channel counts as open, so zIsOpen stays true and the request goes to
            // Launcher.
            if( activeChannel != null )
            {
                zIsOpen = activeChannel.isOpen();
            }
            if( zIsOpen )
            {
                FileLogger.Logger logger2 = FileLogger.shared;
                boolean verbose = this.logEnabled && FileLogger.verboseEnabled;
                // The request line is logged only when the global debug flag, the global verbose
                // flag and this request's logEnabled are all true.
                if( FileLogger.debugEnabled && verbose )
                {
                    String tag = FileLogger.Logger.class.getSimpleName() + "-MeetingClient";
                    ConnectionType mode = activeChannel != null ? activeChannel.getMode() : null;
                    Log.i( tag, StringBuilders.start( "[Url = ", url, ", RequestMethod = " ).append( this.requestMethod ).append( ", Payload = " ).append( this.payload ).append( ", Mode = " ).append( mode ).append( "]" ).toString() );
                    FileLogger.Logger logger3 = FileLogger.shared;
                }
                if( activeChannel == null )
                {
                    launcher.launch( this );
                    return;
                }
                // Mode ordinal 0 runs the call on Launcher and ordinal 1 hands the request to the
                // channel; any other ordinal throws NoWhenBranchMatchedException.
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
                    throw new NoWhenBranchMatchedException();
                }
                launcher.launch( this );
                return;
            }
            // A closed channel is reported through the inherited onFailure with status 2 and a
            // fixed message, and nothing is sent.
            this.onFailure.invoke( 2, "Communication channel failed." );
        }
    }

    /** The form whose error listener comes from a supplier, as the detach requests hand it. */
    public ApiRequest2( MonitorParameters connection, String url, String[] params, RequestBody payload, CommunicationChannel channel, Integer num, boolean logEnabled, String apiLogTag, MonitorDataManager dataManager, CompletionCallback<?> listenerSupplier, Function2 responseErrorHandler, Function1 onError, int i )
    {
        // A null supplier gives a null listener; otherwise the supplier's onComplete result is
        // cast to UpdateListener, which throws ClassCastException for any other type.
        this( connection, url, params, payload, channel, num, logEnabled, apiLogTag, dataManager, listenerSupplier == null ? null : ( UpdateListener ) listenerSupplier.onComplete(), responseErrorHandler, onError, i );
    }

    public static final class Launcher
    {
        public final void launch( ApiRequest2 request )
        {
            // fromCallable defers the call until subscription, and subscribeOn moves it to the io
            // scheduler. There is no observeOn, so both handlers also run on that io thread; the
            // forwarders below post listener updates through runMain.
            Observable<Pair<? extends Integer, ? extends String>> stream = Observable.fromCallable( new IndexedCallable( request, 2 ) ).subscribeOn( Schedulers.io() );
            LaunchResponseHandler responseHandler = new LaunchResponseHandler( request );
            Consumer<Pair<? extends Integer, ? extends String>> responseAdapter = responseHandler::apply;
            LaunchErrorHandler errorHandler = new LaunchErrorHandler( request );
            // The returned Disposable is not kept anywhere, so the call cannot be cancelled from
            // here.
            Disposable subscription = stream.subscribe( responseAdapter, errorHandler::apply );
            Intrinsics.checkNotNullExpressionValue( subscription, "apiExecutor: ApiExecutor…or(it)\n                })" );
            LaunchIgnoreResult.NO_OP.apply( subscription );
        }
    }

    /**
     * A failure (status and message) goes to the response error handler, if any, and then to the
     * request's error listener on the main thread, as a server event error with the message.
     */
    private static Function2<Integer, String, Unit> failureForwarder(Function2 responseErrorHandler, UpdateListener listener) {
        // With no listener, the handler is returned as is, which may be null.
        if (listener == null) {
            return responseErrorHandler;
        }
        return (status, message) -> {
            if (responseErrorHandler != null) {
                responseErrorHandler.invoke(status, message);
            }
            // Example: status 500 with message "busy" becomes ServerEventError(500) with details
            // "busy".
            ErrorCode errorCode = new ErrorCode.ServerEventError(status).withDetails(message);
            ZcExtensionsKt.runMain(new OnErrorAction((kotlin.jvm.functions.Function0<Unit>) () -> {
                listener.onUpdate(errorCode);
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        };
    }

    /** An error of the request goes to its error listener on the main thread, as a channel failure. */
    private static Function1<Throwable, Unit> errorForwarder(UpdateListener listener) {
        // With no listener there is no error forwarder, so the base receives null.
        if (listener == null) {
            return null;
        }
        return throwable -> {
            // The status here is always 2; the throwable's message, which may be null, becomes the
            // details.
            ErrorCode errorCode = new ErrorCode.ChannelFailure(2).withDetails(throwable.getMessage());
            ZcExtensionsKt.runMain(new OnErrorAction((kotlin.jvm.functions.Function0<Unit>) () -> {
                listener.onUpdate(errorCode);
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        };
    }
}
