/*
 * Binds a layout with a checkbox and an answer-status text view that has no bound variables, so a
 * rebind only clears the dirty flag. The constructor maps the views, registers the binding on the
 * root view and calls invalidateAll, which requests the first rebind.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class CheckboxAnswerBinding extends TextCheckBoxBinding {
    /**
     * Slot indexes that mapBindings uses for the two views found by id; slot 0 is the root, which
     * makes three slots.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set; invalidateAll then sets it to 1, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.checkbox, 1);
        VIEW_IDS.put(R.id.answerStatus, 2);
    }

    public CheckboxAnswerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
    }

    private CheckboxAnswerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[2], (CheckBox) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so no change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
