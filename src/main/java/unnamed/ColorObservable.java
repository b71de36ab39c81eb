/*
 * Derived field whose value is the binding's enabledColor when the watched field holds
 * Boolean.TRUE, and its disabledColor otherwise, read fresh on each get().
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorObservable extends ObservableField {
    public final ButtonStateBinding binding;
    public final ObservableField hasTextState;

    public ColorObservable(ObservableField observableValue, Observable[] dependencies, ButtonStateBinding buttonStateBinding) {
        super(dependencies);
        this.hasTextState = observableValue;
        this.binding = buttonStateBinding;
    }

    @Override
    public final Object get() {
        // Null and FALSE both give disabledColor, since only an exact TRUE passes areEqual.
        return Intrinsics.areEqual(this.hasTextState.get(), Boolean.TRUE) ? this.binding.enabledColor : this.binding.disabledColor;
    }
}
