/*
 * Binds the test preview layout. The constructor looks up each view by id in the root and stores
 * this binding as the root's dataBinding tag, and inflate builds the root from
 * fragment_preview_test. It declares no variables or observed fields, so the binding callbacks are
 * empty and setVariable rejects every id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.progress.ProgressButton;

/**
 * The views of the test preview (fragment_preview_test): the toolbar, the count of answered
 * questions, the list of questions, the submit button and the place where its messages show.
 */
public class FragmentPreviewTestBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView questionsCompletedCount;
    public final RecyclerView questionList;
    public final ProgressButton submitButton;
    public final CoordinatorLayout snackbarContainer;
    /**
     * snackbarAnchor is typed as a plain View, so any view class may carry that id in the layout.
     */
    public final View snackbarAnchor;

    public FragmentPreviewTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        questionsCompletedCount = root.findViewById(R.id.questions_completed_count);
        questionList = root.findViewById(R.id.question_list);
        submitButton = root.findViewById(R.id.submit_button);
        snackbarContainer = root.findViewById(R.id.snackbar_container);
        snackbarAnchor = root.findViewById(R.id.snackbar_anchor);
        // DataBindingUtil.getBinding reads this tag to find the binding again from the view alone.
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentPreviewTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent and attach flag pass straight to LayoutInflater. With a null parent, the
        // layout params of the layout's root element are dropped.
        return new FragmentPreviewTestBinding(null, inflater.inflate(R.layout.fragment_preview_test, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to run, so a rebind request finds no
        // work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
