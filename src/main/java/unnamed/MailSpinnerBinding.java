/*
 * Binds the za_mail_spinner_layout row, whose root is a single TextView, and tracks only whether a
 * rebind is pending. invalidateAll marks it dirty and requests a rebind, and executeBindings
 * clears that mark without setting any view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/** Binding of za_mail_spinner_layout (one account of the feedback screen's sender list). */
public final class MailSpinnerBinding extends ViewDataBinding {
    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. Any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public MailSpinnerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public static MailSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.za_mail_spinner_layout, root, attachToRoot, null);
    }

    @Override
    public TextView getRoot() {
        // The cast holds only while the inflated root is a TextView; any other root type throws
        // ClassCastException here.
        return (TextView) super.getRoot();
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
        // No variable is accepted, and false tells the caller the value was not stored.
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
