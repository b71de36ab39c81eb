/*
 * Data binding for a single TextView with no bound variables. The dirty flag only records that a
 * first rebind is due, and executeBindings just clears it without touching the view.
 * Observed-field changes are ignored, and Z accepts any value without storing it.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class TextItemBinding extends TextItemBindingBase {
    public long mDirtyFlags;

    public TextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, (TextView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // All bits are set until invalidateAll narrows the value to 1, which keeps
        // hasPendingBindings true until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        // This tag lets data binding find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Z(Object obj) {
        return true;
    }
}
