/*
 * Finds the option row's radio button and answer-status text in the root view by id, and registers
 * itself on that root under the dataBinding tag. The static inflate builds the row, adds it to the
 * parent only on request, then wraps it. Every binding hook is a no-op or returns false, so no
 * data is bound automatically and callers fill the two views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * An option of a single choice question on the result screen (test_single_choice_read_only_item):
 * the option, checked when it was the answer, and whether it was the right one.
 */
public class TestSingleChoiceReadOnlyItemBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final TextView answerStatus;

    public TestSingleChoiceReadOnlyItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 0 means no observable fields are tracked, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0);
        radioButton = root.findViewById(R.id.radio_button);
        answerStatus = root.findViewById(R.id.answer_status);
        root.setTag(R.id.dataBinding, this);
    }

    public static TestSingleChoiceReadOnlyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.test_single_choice_read_only_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TestSingleChoiceReadOnlyItemBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
