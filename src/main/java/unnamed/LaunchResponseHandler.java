/*
 * Splits a (status, body) pair from Launcher. Status 200 passes the body to a new
 * SuccessResponseHandler; any other status calls the request's onFailure with the status and the
 * body.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Objects;

public final class LaunchResponseHandler extends Lambda implements UnaryFunction
{
    public final ApiRequest2 request;

    public LaunchResponseHandler( ApiRequest2 request )
    {
        super( 1 );
        this.request = request;
    }

    @Override
    public final Object apply( Object obj )
    {
        Pair<?, ?> response = ( Pair<?, ?> ) obj;
        if( ( ( Number ) response.getFirst() ).intValue() == 200 )
        {
            ApiRequest2 apiRequest = this.request;
            Objects.requireNonNull( apiRequest );
            new SuccessResponseHandler( apiRequest ).apply( response.getSecond() );
        }
        else
        {
            // Example: (404, "not found") becomes onFailure.invoke(404, "not found"); the body
            // must be a String or the cast throws.
            this.request.onFailure.invoke( ( Integer ) response.getFirst(), ( String ) response.getSecond() );
        }
        return Unit.INSTANCE;
    }
}
