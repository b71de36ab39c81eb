package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ColorObservable extends uv3 {
    public final ButtonStateBinding binding;
    public final uv3 hasTextState;

    public ColorObservable(uv3 observableValue, androidx.databinding.d[] dependencies, ButtonStateBinding buttonStateBinding) {
        super(dependencies);
        this.hasTextState = observableValue;
        this.binding = buttonStateBinding;
    }

    /**
     * Any value other than Boolean.TRUE, null included, selects disabledColor.
     */
    @Override
    public final Object i() {
        return Intrinsics.areEqual(this.hasTextState.i(), Boolean.TRUE) ? this.binding.enabledColor : this.binding.disabledColor;
    }
}
