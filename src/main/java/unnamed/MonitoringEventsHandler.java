/*
 * Takes a batch of monitoring events and logs it when debug logging is on. It then appends the
 * batch to the monitor's monitoringEvents and returns the monitor's payload string for that batch
 * alone.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

import org.json.JSONObject;

public final class MonitoringEventsHandler extends Lambda implements UnaryFunction
{

    public final ConferenceMonitor monitor;

    @Override
    public final Object apply( Object obj )
    {
        List list = ( List ) obj;
        Intrinsics.checkNotNullParameter( list, "events" );
        ConferenceMonitor monitor = this.monitor;
        if( DebugFlags.loggingEnabled )
        {
            // A missing analytics instance throws inside the try and is swallowed, so a logging
            // problem never stops the append.
            try
            {
                Analytics analytics = AppGlobals.analytics;
                if( analytics != null )
                {
                    analytics.logDebug( monitor.getClass().getSimpleName() + ":" + System.identityHashCode( monitor ), "monitoringPayloadList map = [" + list + "]" );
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
        List<JSONObject> monitoringEvents = this.monitor.monitoringEvents;
        Intrinsics.checkNotNullExpressionValue( monitoringEvents, "monitoringEvents" );
        // toList copies the batch, so later changes to the caller's list do not reach
        // monitoringEvents.
        MutableCollections.addAll( monitoringEvents, CollectionsKt.toList( list ) );
        // Only the new batch is formatted, not every event gathered so far.
        return this.monitor.toPayloadString( list );
    }

    public MonitoringEventsHandler( ConferenceMonitor monitor )
    {
        super( 1 );
        this.monitor = monitor;
    }
}
