/*
 * Last stage of the subscribeToEvents pipeline. It receives triples of kind, message text and
 * response that have already passed the kind and non-ACK filters. It hands the kind and the text
 * to the event listener; the text may be null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each resolved event kind and its text to the event listener.
 */
public final class EventResponseHandler extends Lambda implements Function1 {
    public final EventListener eventListener;
    public final ChannelManager channelManager;

    @Override
    public final Object invoke(Object o) {
        Triple request = (Triple)o;
        NamedEnum kind = (NamedEnum)request.getFirst();
        if (kind != null) {
            String text = (String)request.getSecond();
            kind.getName();
            this.channelManager.mediator.getRepository();
        }

        EventListener listener = this.eventListener;
        Object resolvedKind = request.getFirst();
        // Fails on a null kind; HasPayloadFilter earlier in the pipeline keeps null kinds from
        // arriving.
        Intrinsics.checkNotNull(resolvedKind);
        listener.onEvent((NamedEnum)resolvedKind, (String)request.getSecond());
        return Unit.INSTANCE;
    }

    public EventResponseHandler(EventListener eventListener, ChannelManager channelManager) {
        super(1);
        this.eventListener = eventListener;
        this.channelManager = channelManager;
    }
}
