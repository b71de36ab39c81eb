/*
 * Derived Boolean field that is true only when the watched text field holds a non-null string with
 * at least one non-whitespace character. It is recomputed on each get().
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import kotlin.text.StringsKt;

public final class HasTextObservable extends ObservableField {
    public final ObservableField textValue;

    public HasTextObservable(ObservableField observableValue, Observable[] dependencies) {
        super(dependencies);
        this.textValue = observableValue;
    }

    @Override
    public final Object get() {
        String str = (String) this.textValue.get();
        return Boolean.valueOf((str == null || StringsKt.isBlank(str)) ? false : true);
    }
}
