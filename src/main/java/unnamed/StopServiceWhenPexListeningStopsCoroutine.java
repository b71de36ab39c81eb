package unnamed;

import com.zoho.showtime.viewer.util.service.ViewerForegroundService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Collector of PexManager's listener count in ViewerForegroundService: when no realtime listener
 * is left (a count of 0; -1 means not counted yet), the service stops itself on its handler.
 */
public final class StopServiceWhenPexListeningStopsCoroutine implements Function2<Integer, Continuation<? super Unit>, Object> {
    public final ViewerForegroundService service;

    public StopServiceWhenPexListeningStopsCoroutine(ViewerForegroundService service, Continuation<?> continuation) {
        this.service = service;
    }

    @Override
    public final Object invoke(Integer listenerCount, Continuation<? super Unit> continuation) {
        if (listenerCount != null && listenerCount == 0) {
            this.service.handler.post(new DispatchRunnable5(this.service, 18));
        }
        return Unit.INSTANCE;
    }
}
