/*
 * Watches a selection flag: when a change leaves it true, the option's text goes to onSelected,
 * and when it leaves it false nothing happens.
 */
package unnamed;

import androidx.databinding.Observable;
import com.zoho.showtime.viewer.model.registration.FieldOption;
import androidx.databinding.ObservableBoolean;
import kotlin.jvm.functions.Function1;

public final class OptionTextObserver extends Observable.OnPropertyChangedCallback {
    public final ObservableBoolean selected;
    public final Function1 onSelected;
    public final FieldOption option;

    public OptionTextObserver(ObservableBoolean selected, Function1 onSelected, FieldOption option) {
        this.selected = selected;
        this.onSelected = onSelected;
        this.option = option;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // It reads the current value and ignores propertyId, so any notification while the flag is
        // true calls the callback again.
        if (this.selected.get()) {
            Function1 callback = this.onSelected;
            String optionText = this.option.getOptionText();
            // Null option text is passed as an empty string, so the callback never gets null.
            callback.invoke(optionText == null ? "" : optionText);
        }
    }
}
