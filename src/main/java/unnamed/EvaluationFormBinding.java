/*
 * Data-binding class for a layout with an included toolbar and no variables of its own: it maps
 * the inflated views into an array, hands them to the base class, and forwards pending-binding
 * checks, invalidation and execution to the included toolbar binding.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class EvaluationFormBinding extends EvaluationFormBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ActivityBindingBase includedToolbarBinding;
    public long dirtyFlags = -1;

    static {
        // Eight binding slots: slot 1 is the included toolbar layout, placed inside the view at
        // slot 0, and slots 2 to 7 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"inflate_custom_toolbar"}, new int[]{1}, new int[]{R.layout.inflate_custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.session_registration_scroll_view, 2);
        sViewsWithIds.put(R.id.dummy_focus_view, 3);
        sViewsWithIds.put(R.id.form_name, 4);
        sViewsWithIds.put(R.id.form_layout, 5);
        sViewsWithIds.put(R.id.evaluation_form_progress_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    public EvaluationFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // the views are looked up before the superclass constructor needs them
    private EvaluationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, which differs from slot
        // order, starting with slot 3 and ending with slot 2.
        super(bindingComponent, root, (FrameLayout) bindings[3], (LinearLayout) bindings[6],
                (LinearLayout) bindings[5], (VmTextView) bindings[4],
                (LottieAnimationView) bindings[7], (ScrollView) bindings[2]);
        this.includedToolbarBinding = (ActivityBindingBase) bindings[1];
        if (includedToolbarBinding != null) {
            includedToolbarBinding.containedIn(this);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding as a tag on the root lets code holding only the view find the
        // binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores every variable id, always reporting success.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the answer covers both bindings.
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag; setVariable accepts any variable and onFieldChange ignores field changes, so nothing
            // else sets it.
            dirtyFlags = 1;
        }
        includedToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work for this layout itself; the actual binding
            // happens in the toolbar.
            dirtyFlags = 0;
        }
        includedToolbarBinding.executePendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }
}
