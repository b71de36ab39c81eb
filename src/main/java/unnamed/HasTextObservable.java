package unnamed;

public final class HasTextObservable extends uv3 {
    public final uv3 textValue;

    public HasTextObservable(uv3 observableValue, androidx.databinding.d[] dependencies) {
        super(dependencies);
        this.textValue = observableValue;
    }

    /**
     * True only for non-null text for which hx5.y is false. It is recomputed from textValue on
     * each call.
     */
    @Override
    public final Object i() {
        String str = (String) this.textValue.i();
        return Boolean.valueOf((str == null || hx5.y(str)) ? false : true);
    }
}
