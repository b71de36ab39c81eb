/*
 * Each call sets the held SettableState to false and returns Unit, whatever the earlier value was.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements CompletionCallback
{

    public final SettableState<Boolean> flag;

    @Override
    public final Object onComplete()
    {
        this.flag.setValue( Boolean.FALSE );
        return Unit.INSTANCE;
    }

    public ResetFlagAction( SettableState<Boolean> flag )
    {
        super( 0 );
        this.flag = flag;
    }
}
