/*
 * Holds a pair of functions that convert a value to an animation vector and back, and returns them
 * unchanged from the VectorConverter getters.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationVector;

public final class TwoWayConverter<T, V extends AnimationVector> implements VectorConverter<T, V> {

    public final Function1<T, V> convertTo;
    public final Function1<V, T> convertFrom;

    public TwoWayConverter(Function1<? super T, ? extends V> convertTo, Function1<? super V, ? extends T> convertFrom) {
        // The double casts only narrow the declared wildcard types; the stored objects are the
        // functions that were passed in.
        this.convertTo = (Function1<T, V>) (Function1) convertTo;
        this.convertFrom = (Function1<V, T>) (Function1) convertFrom;
    }

    @Override
    public final Function1<T, V> getConvertToVector() {
        return this.convertTo;
    }

    @Override
    public final Function1<V, T> getConvertFromVector() {
        return this.convertFrom;
    }
}
