/*
 * Function1 handed to a DisposableEffect. Each time it is invoked in the effect scope, it builds a
 * DisposableEffectImpl from the captured state, key and effect handler.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.DisposableEffectImpl;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableEffectLambda extends Lambda implements Function1 {

    public final EffectHandler<Object> effect;

    public final ObservedState<Object> state;
    public final Object key;

    @Override
    public final Object invoke(Object it) {
        DisposableEffectScope scope = (DisposableEffectScope) it;
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        // A new DisposableEffectImpl is created on every invocation. The scope is only
        // null-checked and is not otherwise used.
        return new DisposableEffectImpl(this.state, this.key, this.effect);
    }


    public DisposableEffectLambda(ObservedState<Object> state, Object key, EffectHandler<Object> effect) {
        super(1);
        this.state = state;
        this.key = key;
        this.effect = effect;
    }
}
