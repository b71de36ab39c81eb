/*
 * Base for flows that pass their upstream through a channel, carrying a coroutine context, a
 * buffer capacity and an overflow policy. collect opens a coroutine scope for the collecting
 * coroutine, and produceImpl starts a producer with the stored settings. Subclasses supply
 * collectTo for the producing side and create to copy themselves with new settings. buffer merges
 * requested settings into the current ones and returns this when nothing changed, so chained
 * buffer calls fuse into one instance instead of stacking.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;

public abstract class ChannelFlow<T> implements BufferedFlow<T> {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext coroutineContext, int i, BufferOverflow overflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = overflow;
    }

    @Override
    public Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        // The suspension marker is returned unchanged so the caller suspends; any other result
        // means the scope finished, and Unit is reported.
        Object o = CoroutineScopes.coroutineScope(new ChannelFlowCollectCoroutine(flowCollector, this, null), continuation);
        return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
    }

    public abstract Object collectTo(ProducerScope<? super T> producerScope, Continuation<? super Unit> continuation);

    public abstract ChannelFlow<T> create(CoroutineContext coroutineContext, int i, BufferOverflow overflow);

    public Flow<T> dropChannelOperators() {
        return null;
    }

    /**
     * Null means toString adds no extra property before the standard ones.
     */
    public String additionalToStringProps() {
        return null;
    }

    @Override
    public final Flow<T> buffer(CoroutineContext coroutineContext, int i, BufferOverflow overflow) {
        // This flow's context is on the right of plus, so its elements override same-keyed
        // elements of the requested context.
        CoroutineContext newContext = coroutineContext.plus(this.context);
        // -3 and -2 are the special capacity markers; other capacities are summed, saturating on overflow.
        if (overflow == BufferOverflow.SUSPEND) {
            int current = this.capacity;
            if (current != -3) {
                if (i != -3) {
                    if (current != -2) {
                        if (i != -2) {
                            current += i;
                            if (current < 0) {
                                i = Integer.MAX_VALUE;
                            } else {
                                i = current;
                            }
                        } else {
                            i = current;
                        }
                    }
                } else {
                    i = current;
                }
            }
            overflow = this.onBufferOverflow;
        }
        // Returning this when context, capacity and policy all match avoids creating an identical
        // instance.
        if (Intrinsics.areEqual(newContext, this.context) && i == this.capacity && overflow == this.onBufferOverflow) {
            return this;
        }
        return create(newContext, i, overflow);
    }

    public ReceiveChannel<T> produceImpl(CoroutineScope coroutineScope2) {
        CoroutineContext coroutineContext = this.context;
        int capacity = this.capacity;
        // A stored -3 is handed to the producer as -2, so the channel never receives the -3
        // marker.
        return ChannelProducerKt.produce(coroutineScope2, coroutineContext, capacity == -3 ? -2 : capacity, this.onBufferOverflow, 3, null, new ChannelFlowCollectCoroutine2(this, null));
    }

    @Override
    public String toString() {
        // Only settings that differ from the defaults (empty context, capacity -3, SUSPEND) are
        // listed after the class name, e.g. a flow with capacity 64 prints as Name[capacity=64].
        ArrayList arrayList = new ArrayList(4);
        String additionalToStringProps = additionalToStringProps();
        if (additionalToStringProps != null) {
            arrayList.add(additionalToStringProps);
        }
        if (this.context != EmptyCoroutineContext.INSTANCE) {
            StringBuilder b = StringBuilderFactory.create("context=");
            b.append(this.context);
            arrayList.add(b.toString());
        }
        if (this.capacity != -3) {
            StringBuilder b2 = StringBuilderFactory.create("capacity=");
            b2.append(this.capacity);
            arrayList.add(b2.toString());
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            StringBuilder b3 = StringBuilderFactory.create("onBufferOverflow=");
            b3.append(this.onBufferOverflow);
            arrayList.add(b3.toString());
        }
        return StringFormatterEx.appendAndBuild(new StringBuilder().append(getClass().getSimpleName()).append('['),
                CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }
}
