/*
 * Forwards an error emitted by Launcher's stream to the onError callback of the request this
 * handler was built for.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchErrorHandler extends Lambda implements UnaryFunction
{
    public final ApiRequest2 request;

    public LaunchErrorHandler( ApiRequest2 request )
    {
        super( 1 );
        this.request = request;
    }

    @Override
    public final Object apply( Object obj )
    {
        Throwable throwable = ( Throwable ) obj;
        Function1<? super Throwable, Unit> onError = this.request.onError;
        // The argument must be a non-null Throwable before onError is called.
        Intrinsics.checkNotNullExpressionValue( throwable, "it" );
        onError.invoke( throwable );
        return Unit.INSTANCE;
    }
}
