package unnamed;
import kotlin.Unit;

import java.util.Objects;

public final class LaunchResponseHandler extends BaseLambda implements UnaryFunction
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
        ValuePair response = ( ValuePair ) obj;
        // Only status 200 reaches the success handler with the body. Any other status is passed
        // with its body to responseErrorHandler. The first value must be a Number.
        if( ( ( Number ) response.first ).intValue() == 200 )
        {
            ApiRequest2 apiRequest = this.request;
            Objects.requireNonNull( apiRequest );
            new SuccessResponseHandler( apiRequest ).apply( response.second );
        }
        else
        {
            ( ( BinaryFunction ) this.request.responseErrorHandler ).apply( response.first, response.second );
        }
        return Unit.INSTANCE;
    }
}
