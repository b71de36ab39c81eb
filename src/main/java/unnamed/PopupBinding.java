/*
 * Data binding for a layout with a label, a divider and an icon and no bound variables. The
 * constructor maps three views, clears their tags, tags the root and schedules a rebind.
 * dirtyFlags, guarded by this object's monitor, records pending work, and executeBindings only
 * clears it because nothing is bound.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class PopupBinding extends ItemPresentationBinding {
    public long dirtyFlags;

    public PopupBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // mapBindings collects three views from the roots: index 0 is the icon, 1 the label and 2
        // the divider, matching the casts in the private constructor.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 3, null, null));
    }

    private PopupBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] bindings) {
        super(dataBindingComponent, viewArr[0], (TextView) bindings[1], (View) bindings[2], (ImageView) bindings[0]);
        // -1 sets every dirty bit, so hasPendingBindings reports true until executeBindings clears the flags.
        this.dirtyFlags = -1;
        this.label.setTag(null);
        this.divider.setTag(null);
        this.icon.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings write under.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit rather than all bits, then asks for a rebind.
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
