/*
 * Data binding for a layout whose only mapped view is a FragmentContainerView; it has no variables
 * or observed fields, so binding only tracks a dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zoho.showtime.viewer.R;

public final class FragmentBinding extends ContainerBinding {
    /**
     * Starts at -1, with all bits set, so bindings count as pending even before the constructor's
     * invalidateAll stores 1; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public FragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings scans the root for one bound view, and index 0 of the result is the fragment
        // container.
        super(bindingComponent, view, ((FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]));
        this.fragmentContainer.setTag(null);
        // Stores this binding in the root view's dataBinding tag so the view can be mapped back to
        // it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            if (flags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
