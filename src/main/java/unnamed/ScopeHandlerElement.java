/*
 * Modifier element that joins a chain of value handlers through modifier locals under
 * LazyNoOpHolder.key. It provides itself, as a function, under that key. Whenever locals update it
 * reads the function an enclosing element provides under the same key and keeps it as callback.
 * Each value passed to invoke is recorded, given to this element's own handler, and then forwarded
 * to that callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalReadScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeHandlerElement implements ModifierLocalConsumer, KeyValueEntry, Function1 {
    /**
     * Function read from the enclosing scope; null until provided, and then invoke only runs the
     * local handler.
     */
    public Function1<? super StreamSource, Unit> callback;
    /**
     * Last value passed to invoke, kept even if a handler throws afterwards.
     */
    public StreamSource latestValue;
    public final Function1<StreamSource, Unit> handler;

    @Override
    public final void onModifierLocalsUpdated(ModifierLocalReadScope it) {
        Intrinsics.checkNotNullParameter(it, "scope");
        Function1 provided = (Function1)it.get(LazyNoOpHolder.key);
        // Only replaces the reference when the provided function differs.
        if (!Intrinsics.areEqual(provided, this.callback)) {
            this.callback = provided;
        }
    }

    @Override
    public final LazyStateProvider<Function1<StreamSource, Unit>> getKey() {
        return LazyNoOpHolder.key;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    public ScopeHandlerElement(Function1<? super StreamSource, Unit> handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = (Function1<StreamSource, Unit>) handler;
    }

    /**
     * Order matters: the local handler sees each value before the enclosing callback does.
     */
    @Override
    public final Object invoke(Object value) {
        StreamSource it = (StreamSource) value;
        this.latestValue = it;
        this.handler.invoke(it);
        Function1<? super StreamSource, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(it);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier2 then(Modifier2 modifier) {
        return PathCombiner.combine(this, modifier);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return NetworkUtil.anyMatch(this, predicate);
    }
}
