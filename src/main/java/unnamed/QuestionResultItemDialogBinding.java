package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * The views of a test question's result dialog (question_result_item_dialog), looked up by id: the
 * question number above the question's container, the total below it, and the correct answer with
 * its label under a divider. The root keeps this binding as its tag.
 */
public final class QuestionResultItemDialogBinding extends ViewDataBinding {
    public final TextView actionTextView;
    public final View questionFragmentContainer;
    public final View divider;
    public final TextView correctAnswerLabel;
    public final TextView correctAnswer;
    public final TextView footerView;

    public QuestionResultItemDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.actionTextView = root.findViewById(R.id.actionTextView);
        this.questionFragmentContainer = root.findViewById(R.id.questionFragmentContainer);
        this.divider = root.findViewById(R.id.divider);
        this.correctAnswerLabel = root.findViewById(R.id.correctAnswerLabel);
        this.correctAnswer = root.findViewById(R.id.correctAnswer);
        this.footerView = root.findViewById(R.id.footerView);
        setRootTag(root);
    }

    public static QuestionResultItemDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.question_result_item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QuestionResultItemDialogBinding(null, root);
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
