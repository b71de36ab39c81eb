/*
 * Binds a choice question layout whose root element is the scroll view itself. The constructor
 * casts the root, finds the question text and option list by id, and tags the root with this
 * binding. Callers construct it with a root they inflated, and the binding callbacks do nothing
 * because the layout declares no variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/**
 * The views of a single or multiple choice question (fragment_test_single_choice): the question
 * and its options, in a scroll view.
 */
public class FragmentTestSingleChoiceBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final TextView questionText;
    public final RecyclerView optionsList;

    public FragmentTestSingleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the layout's root element is not a
        // NestedScrollView.
        scrollView = (NestedScrollView) root;
        questionText = root.findViewById(R.id.question_text);
        optionsList = root.findViewById(R.id.options_list);
        // This tag lets the binding be recovered later from the root view.
        root.setTag(R.id.dataBinding, this);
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
        // False for every id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
