/*
 * Reports a failed enableVideo by logging an error tagged with the stream member's class and
 * identity hash, but only when logging is on, and then resumes the callback with false.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableVideoFailureAction extends Lambda implements Function0
{

    public final ZConfStreamMember videoHost;

    public final ResultEmitter<Boolean> callback;

    @Override
    public final Object invoke()
    {
        ZConfStreamMember videoHost = this.videoHost;
        if( DebugFlags.loggingEnabled )
        {
            // A missing analytics instance throws, and the catch below swallows that along with
            // any logging error, so the callback is still resumed.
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
        // Runs whether logging happened, was skipped or failed.
        this.callback.resumeWith( Boolean.FALSE );
        return kotlin.Unit.INSTANCE;
    }

    public EnableVideoFailureAction( ZConfStreamMember streamMember, ResultEmitter<Boolean> observableValue )
    {
        super( 0 );
        this.videoHost = streamMember;
        this.callback = observableValue;
    }
}
