package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import com.zoho.showtime.viewer.model.registration.FieldOption;
import kotlin.jvm.functions.Function1;

/**
 * The model of a multiple choice option's check box (test_multi_choice_item): the option's text
 * and its checked state; each change of the state is reported to the listener.
 */
public final class CheckBoxModel {
    public final String label;
    public final ObservableBoolean checked;

    public CheckBoxModel(FieldOption option, boolean isChecked, final Function1<? super Boolean, ?> onCheckedChanged) {
        this.label = option.getOptionText();
        this.checked = new ObservableBoolean(isChecked);
        this.checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onCheckedChanged.invoke(checked.get());
            }
        });
    }
}
