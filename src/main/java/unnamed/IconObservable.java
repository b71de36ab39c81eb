/*
 * Derived field that yields the binding's cancelIcon when the watched text is non-blank. It yields
 * null when the text is null, empty or whitespace only, and is recomputed on each get().
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import kotlin.text.StringsKt;

public final class IconObservable extends ObservableField {
    public final ButtonStateBinding binding;
    public final ObservableField textValue;

    public IconObservable(ObservableField observableValue, Observable[] dependencies, ButtonStateBinding buttonStateBinding) {
        super(dependencies);
        this.textValue = observableValue;
        this.binding = buttonStateBinding;
    }

    @Override
    public final Object get() {
        String str = (String) this.textValue.get();
        boolean z = true;
        // z stays true, producing null, unless str is both non-null and non-blank.
        if (str != null && !StringsKt.isBlank(str)) {
            z = false;
        }
        return z ? null : this.binding.cancelIcon;
    }
}
