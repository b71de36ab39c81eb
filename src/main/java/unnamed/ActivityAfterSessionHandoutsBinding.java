/*
 * Binds a layout whose only looked-up view is the toolbar, which the parent binding receives at
 * construction. There are no variables or bound expressions, so a rebind only clears the dirty
 * flag that invalidateAll sets.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zoho.showtime.viewer.R;

/** The handouts screens' layout (activity_after_session_handouts): a toolbar over the list's container. */
public class ActivityAfterSessionHandoutsBinding extends ToolbarBinding {
    /**
     * Nonzero means a rebind is pending: it starts at -1, invalidateAll sets 1, and
     * executeBindings resets it to 0, which hasPendingBindings reads.
     */
    private long dirtyFlags = -1L;

    public ActivityAfterSessionHandoutsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (Toolbar) root.findViewById(R.id.toolbar));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable exists here, so every id is declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
