/*
 * Shows the on-demand test's question navigation from four LiveData values of the view model.
 * setViewModel stores the model and schedules a rebind. executeBindings registers each LiveData as
 * a local field, then copies the current values into the counter, the previous, next and submit
 * buttons. A change in any of them reaches onFieldChange, which marks the binding dirty for the
 * next pass; the toolbar and title are found but left to callers.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zoho.showtime.viewer.R;

/**
 * The views of the on-demand test (activity_test_host): the toolbar with the test's name and the
 * question number, and the previous, next and submit buttons, which follow the view model's
 * question (previous is off on the first question, next gives way to submit on the last).
 */
public class ActivityTestHostBinding extends ViewDataBinding {
    public final View root;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView counterText;
    public final Button previousButton;
    public final Button nextButton;
    public final Button submitButton;
    private FillInBlankViewModel viewModel;
    /**
     * Starts true so the first pass binds; executeBindings clears it and hasPendingBindings reads
     * it.
     */
    private boolean dirty = true;

    public ActivityTestHostBinding(DataBindingComponent bindingComponent, View root) {
        // 4 local fields, one for each LiveData registered in executeBindings under ids 0 to 3.
        super(bindingComponent, root, 4);
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.title);
        counterText = root.findViewById(R.id.question_counter);
        previousButton = root.findViewById(R.id.previous_question);
        nextButton = root.findViewById(R.id.next_question);
        submitButton = root.findViewById(R.id.submit_test);
        // Tags the root under R.id.dataBinding so the binding can be found from its view.
        root.setTag(R.id.dataBinding, this);
    }

    public void setViewModel(FillInBlankViewModel viewModel) {
        this.viewModel = viewModel;
        // The rebind is scheduled, not run now; the views change on the next pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change reported during the reads marks the binding dirty again.
        dirty = false;
        FillInBlankViewModel model = viewModel;
        if (model == null) {
            // With no model the views keep their last values and nothing new is registered.
            return;
        }
        LiveData<String> pageLabel = model.getPageLabel();
        LiveData<Boolean> previousEnabled = model.getNavigationEnabled();
        LiveData<Integer> nextVisibility = model.getPreviousVisibility();
        LiveData<Integer> submitVisibility = model.getNextVisibility();
        // Each value is observed, so a change of the question binds again.
        updateLiveDataRegistration(0, pageLabel);
        updateLiveDataRegistration(1, previousEnabled);
        updateLiveDataRegistration(2, nextVisibility);
        updateLiveDataRegistration(3, submitVisibility);
        // Registration comes before the reads, so both the current value and later changes are
        // seen.
        counterText.setText(pageLabel.getValue());
        // safeUnbox turns a null Boolean into false and a null Integer into 0, so before values
        // arrive previous is disabled while next and submit are shown, 0 being View.VISIBLE.
        previousButton.setEnabled(safeUnbox(previousEnabled.getValue()));
        nextButton.setVisibility(safeUnbox(nextVisibility.getValue()));
        submitButton.setVisibility(safeUnbox(submitVisibility.getValue()));
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id is accepted; the value must be a FillInBlankViewModel or null, otherwise the cast
        // throws.
        setViewModel((FillInBlankViewModel) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the four LiveData changing marks the binding dirty; returning true makes the
        // library request a rebind.
        dirty = true;
        return true;
    }
}
