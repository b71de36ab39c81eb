/*
 * Configures ServiceClient for one bound service: it supplies the interface descriptor, the start
 * action, a minimum version value and the telemetry setting, and turns the bound IBinder into a
 * DynamicLinksService.
 */
package unnamed;
import android.net.Proxy;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class DynamicLinksClient2 extends ServiceClient
{

    public DynamicLinksClient2( Context context, Looper looper, AccountAuthRequest accountAuthRequest, ApiConnection.ConnectedListener connectedListener, ApiConnection.FailedListener failedListener )
    {
        super( context, looper, 131, accountAuthRequest, connectedListener, failedListener );
    }

    @Override
    public final String getServiceDescriptor()
    {
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public final int getMinApkVersion()
    {
        return 12451000;
    }

    @Override
    public final String getStartServiceAction()
    {
        return "com.google.firebase.dynamiclinks.service.START";
    }

    @Override
    public final IInterface createServiceInterface( IBinder iBinder )
    {
        int code = DynamicLinksService.Stub.fallbackCode;
        // A null binder gives no interface.
        if( iBinder == null )
        {
            return null;
        }
        // queryLocalInterface returns an object only when the service runs in this process. If it
        // returns nothing, or an object that is not a DynamicLinksService, calls go through a
        // Proxy2 wrapped around the binder.
        IInterface localInterface = iBinder.queryLocalInterface( "com.google.firebase.dynamiclinks.internal.IDynamicLinksService" );
        return ( localInterface == null || !( localInterface instanceof DynamicLinksService ) ) ? new DynamicLinksService.Stub.Proxy2( iBinder ) : ( DynamicLinksService ) localInterface;
    }

    @Override
    public final boolean usesClientTelemetry()
    {
        return true;
    }
}
