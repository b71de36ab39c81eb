/*
 * A coroutine context element that reports a font scale read from a float state starting at 1.0.
 * It registers under the FontScale companion key. Lookup, removal and combining use the standard
 * Element defaults, while fold treats this element as the whole context.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FloatStateElement implements FontScale {

    /**
     * Starts at 1.0, so the scale stays unchanged until something writes a new value to this
     * state.
     */
    public final FloatStateHolder alphaState = (FloatStateHolder) FloatStates.create(1.0F);

    @Override
    public final float getFontScale() {
        return ((Number) this.alphaState.getValue()).floatValue();
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return FontScale.Companion.INSTANCE;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    /**
     * Only this element is folded, so the operation runs exactly once, with the initial value and
     * this element.
     */
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }
}
