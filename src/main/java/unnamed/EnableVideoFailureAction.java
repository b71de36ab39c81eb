package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class EnableVideoFailureAction extends BaseLambda implements CompletionCallback
{

    /**
     * Holds the member whose enableVideo failed; it is used only to tag the log line.
     */
    public final StreamMember videoHost;

    public final ObservableValue<Boolean> callback;

    @Override
    public final Object onComplete()
    {
        StreamMember videoHost = this.videoHost;
        // Logging failures, including missing analytics, are swallowed so the callback is still
        // set.
        if( DebugFlags.loggingEnabled )
        {
            try
            {
                Analytics analytics = AppGlobals.analytics;
                if( analytics != null )
                {
                    analytics.logError( videoHost.getClass().getSimpleName() + ":" + System.identityHashCode( videoHost ), "enableVideo finished with failure" );
                }
                else
                {
                    Intrinsics.throwUninitializedPropertyAccessException( "analytics" );
                    throw null;
                }
            }
            catch( Exception ignored )
            {
            }
        }
        // Always signals false, whatever the logging outcome.
        this.callback.set( Boolean.FALSE );
        return UnitValue.INSTANCE;
    }

    public EnableVideoFailureAction( StreamMember streamMember, ObservableValue<Boolean> observableValue )
    {
        super( 0 );
        this.videoHost = streamMember;
        this.callback = observableValue;
    }
}
