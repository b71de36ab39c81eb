/*
 * Boolean observable that is true while the source email string is missing or blank.
 */
package unnamed;
import kotlin.text.StringsKt;

import androidx.databinding.Observable;

public final class BlankEmailLiveData extends ObservableValue<Boolean> {
    public final ObservableValue<String> source;

    public BlankEmailLiveData(ObservableValue<String> source, Observable... dependencies) {
        super(dependencies);
        this.source = source;
    }

    @Override
    public final Boolean getValue() {
        String email = source.getValue();
        // Null counts as blank, and so does a whitespace-only value such as "  ".
        return email == null || StringsKt.isBlank(email);
    }
}
