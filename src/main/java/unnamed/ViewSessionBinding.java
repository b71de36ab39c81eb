/*
 * Binds a session-entry layout. A static table maps each view id to a slot in the array that
 * ViewDataBinding.mapBindings fills from the root view. The constructor casts the views in those
 * slots and hands them to ToolbarFormBinding. Pending work is tracked in dirtyFlags under the
 * binding's own lock. onFieldChange reports no change, and executeBindings only clears the flags.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewSessionBinding extends ToolbarFormBinding  {
    /**
     * Slot numbers run from 1 to 12 and slot 0 holds the root, which is why mapBindings is asked
     * for 13 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.container, 2);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.company_logo, 3);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.org_name, 4);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.session_name, 5);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.divider, 6);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.password_protected, 7);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.password_protected_description, 8);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.password_layout, 9);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.password, 10);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.error, 11);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.view_session, 12);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows this to 1.
     */
    public long dirtyFlags = -1L;

    public ViewSessionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
    }

    private ViewSessionBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slot numbers here must match VIEWS_WITH_IDS: slot 3 is cast to ImageView and slot 12 to
        // Button, and a view of another type fails its cast.
        super(bindingComponent, root,
                (ImageView) mapBindings[3],
                (TextView) mapBindings[11],
                (TextView) mapBindings[4],
                (EditText) mapBindings[10],
                (TextInputLayout) mapBindings[9],
                (TextView) mapBindings[5],
                (Toolbar) mapBindings[1],
                (Button) mapBindings[12]);

        ((LinearLayout) mapBindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from its view.
        root.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so the first bind happens without a
        // separate call.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings already
            // reports true when the rebind is scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags here makes hasPendingBindings false until invalidateAll runs
            // again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field triggers a rebind, whatever ids are passed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
