/*
 * Boolean observable that reflects whether the source string is a valid email.
 */
package unnamed;

import androidx.databinding.Observable;

public final class ValidEmailLiveData extends ObservableValue<Boolean> {
    public final ObservableValue<String> source;

    public ValidEmailLiveData(ObservableValue<String> source, Observable... dependencies) {
        super(dependencies);
        this.source = source;
    }

    @Override
    public final Boolean getValue() {
        String email = source.getValue();
        // The check receives the raw value, which may be null.
        return ExtensionUtilsKt.isValidEmail(email);
    }
}
