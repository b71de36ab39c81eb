/*
 * Wraps one form option for data binding: its text plus an observable selected flag, whose changes
 * go to onSelected through an OptionTextObserver.
 */
package unnamed;

import com.zoho.showtime.viewer.model.registration.FieldOption;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableBoolean;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FieldOptionSelector {
    public final String optionText;
    public final ObservableBoolean selected;

    public FieldOptionSelector(FieldOption fieldOption, boolean isSelected, Function1<? super String, Unit> onSelected) {
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        this.optionText = fieldOption.getOptionText();
        this.selected = new ObservableBoolean(isSelected);
        // The observer is added after the flag gets its starting value, so building with
        // isSelected true does not call onSelected.
        this.selected.addOnPropertyChangedCallback(new OptionTextObserver(this.selected, onSelected, fieldOption));
    }
}
