/*
 * Keeps one dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set. With no variables and no observed fields, a
 * bind pass does nothing else.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of apptics_review_consent_layout (the analytics consent prompt's layout (the consent rows)); it binds no variables. */
public final class ReviewConsentLayoutBinding extends ViewDataBinding {
    /**
     * Starts at -1, so a pass already counts as pending before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root's tag is cleared first, then setRootTag ties this binding to the root view, and
     * invalidateAll schedules the first pass.
     */
    public ReviewConsentLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
