/*
 * Provides one shared NO_OP instance whose apply casts its argument to Subscription, rejects null
 * and returns Unit with no other effect.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchIgnoreResult extends Lambda implements UnaryFunction
{
    public static final LaunchIgnoreResult NO_OP = new LaunchIgnoreResult();

    public LaunchIgnoreResult()
    {
        super( 1 );
    }

    @Override
    public final Object apply( Object obj )
    {
        Subscription subscription = ( Subscription ) obj;
        Intrinsics.checkNotNullParameter( subscription, "it" );
        return Unit.INSTANCE;
    }
}
