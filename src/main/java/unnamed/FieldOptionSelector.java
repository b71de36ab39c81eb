package unnamed;

import com.zoho.showtime.viewer.model.registration.FieldOption;
import kotlin.jvm.internal.Intrinsics;

public final class FieldOptionSelector {
    public final String optionText;
    public final ObservableFlag selected;

    /**
     * optionText is kept as given and may be null. Only the observer turns a null into an empty
     * string.
     */
    public FieldOptionSelector(FieldOption fieldOption, boolean isSelected, OneArgFunction<? super String, UnitValue> onSelected) {
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        this.optionText = fieldOption.getOptionText();
        this.selected = new ObservableFlag(isSelected);
        this.selected.addCallback(new OptionTextObserver(this.selected, onSelected, fieldOption));
    }
}
