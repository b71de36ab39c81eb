/*
 * A value pairing a key with a composable transition function. Equality and hashing use both
 * fields, so items can be matched in lists and maps.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInFadeOutItem<T> {
    public final T key;
    public final Function3<Function2<? super UiComposer, ? super Integer, Unit>, UiComposer, Integer, Unit> transition;

    public FadeInFadeOutItem(T key, Function3<? super Function2<? super UiComposer, ? super Integer, Unit>, ? super UiComposer, ? super Integer, Unit> transition) {
        this.key = key;
        // An unchecked cast that only narrows the generic type; nothing is checked or copied at
        // runtime.
        this.transition = (Function3<Function2<? super UiComposer, ? super Integer, Unit>, UiComposer, Integer, Unit>) (Function3) transition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeInFadeOutItem)) {
            return false;
        }
        FadeInFadeOutItem fadeInFadeOutItem = (FadeInFadeOutItem) obj;
        // areEqual treats two null keys as equal.
        return Intrinsics.areEqual(this.key, fadeInFadeOutItem.key) && Intrinsics.areEqual(this.transition, fadeInFadeOutItem.transition);
    }

    @Override
    public final int hashCode() {
        T t = this.key;
        // A null key contributes 0; the result is transition's hash plus 31 times the key's hash,
        // so transition must not be null.
        return this.transition.hashCode() + ((t == null ? 0 : t.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The text uses the label FadeInFadeOutAnimationItem, not this class's name.
        return StringBuilders.startWith("FadeInFadeOutAnimationItem(key=").append(this.key).append(", transition=").append(this.transition).append(')')
                .toString();
    }
}
