package unnamed;

public final class IconObservable extends uv3 {
    public final ButtonStateBinding binding;
    public final uv3 textValue;

    public IconObservable(uv3 observableValue, androidx.databinding.d[] dependencies, ButtonStateBinding buttonStateBinding) {
        super(dependencies);
        this.textValue = observableValue;
        this.binding = buttonStateBinding;
    }

    /**
     * Null text, or text for which hx5.y holds, gives no icon; otherwise cancelIcon is returned.
     * This is the same test as in HasTextObservable.
     */
    @Override
    public final Object i() {
        String str = (String) this.textValue.i();
        boolean z = true;
        if (str != null && !hx5.y(str)) {
            z = false;
        }
        return z ? null : this.binding.cancelIcon;
    }
}
