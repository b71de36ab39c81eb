/*
 * Finds the form's views once, at construction, by walking the inflated tree with mapBindings and
 * a table from id to slot, then hands them by slot to the parent's fields. No expression reads the
 * view model or any observable, so setViewModel just stores it, setVariable declines every id, and
 * a rebind only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/** Binds activity_apptics_feedback_activity; the form has no bound expressions. */
public final class ActivityAppticsFeedbackBindingImpl extends ActivityAppticsFeedbackBinding {
    /**
     * Slot 0 is the root, so the ids take slots 1 to 10; each number must match the index read in
     * the private constructor, e.g. accountSpinner is slot 2 and is read as bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.accountSpinner, 2);
        sViewsWithIds.put(R.id.feedbackText, 3);
        sViewsWithIds.put(R.id.includeFontsCheckBox, 4);
        sViewsWithIds.put(R.id.addAccountButton, 5);
        sViewsWithIds.put(R.id.includeLogsCheckBox, 6);
        sViewsWithIds.put(R.id.viewLogsButton, 7);
        sViewsWithIds.put(R.id.attachmentsContainer, 8);
        sViewsWithIds.put(R.id.attachmentsTitle, 9);
        sViewsWithIds.put(R.id.attachmentsList, 10);
    }

    public ActivityAppticsFeedbackBindingImpl(DataBindingComponent component, View root) {
        // 11 is slot 0 plus the ten mapped ids; the array needs a slot for every index in
        // sViewsWithIds.
        this(component, root, mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private ActivityAppticsFeedbackBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Spinner) bindings[2], (Button) bindings[5], (LinearLayout) bindings[8],
                (RecyclerView) bindings[10], (TextView) bindings[9], (EditText) bindings[3], (CheckBox) bindings[4],
                (CheckBox) bindings[6], (Toolbar) bindings[1], (Button) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, so the data binding library can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setViewModel(AppticsFeedbackViewModel viewModel) {
        // Stored without requestRebind: no view reads the model, so there is nothing to refresh.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
