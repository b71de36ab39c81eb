package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of test_single_choice_radio_item: its radio button and the option selector it shows
 * (RadioItemBinding binds them).
 */
public abstract class TestSingleChoiceRadioItemBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public FieldOptionSelector mItem;

    public TestSingleChoiceRadioItemBinding(Object bindingComponent, View root, RadioButton radioButton) {
        super(bindingComponent, root, 1);
        this.radioButton = radioButton;
    }

    public abstract void setItem(FieldOptionSelector item);

    public final void setSelector(FieldOptionSelector selector) {
        setItem(selector);
    }
}
