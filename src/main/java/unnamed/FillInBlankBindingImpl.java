/*
 * Data-binding class for a layout whose root is a ScrollView holding a FillInBlankView. It
 * declares no variables, so binding only tracks a single dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.ondemand.test.questionfragments.FillInBlankView;

public final class FillInBlankBindingImpl extends FillInBlankBinding {
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The FillInBlankView is found by its id into slot 1 of the two bound views; slot 0 is the
        // root.
        FillInBlankBindingImpl.sViewsWithIds.put(R.id.fill_in_blank_view, 1);
    }
    
    public FillInBlankBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, FillInBlankBindingImpl.sViewsWithIds));
    }

    // Receives the views mapped from the layout root
    private FillInBlankBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] boundViews) {
        super(dataBindingComponent, view, (FillInBlankView)boundViews[1]);
        // -1 marks everything dirty until invalidateAll narrows the flags to 1 and schedules a
        // rebind.
        this.mDirtyFlags = -1L;
        ((ScrollView)boundViews[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Any variable id is reported as set, but nothing is stored.
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(final int fieldIndex, final Object field, final int changeId) {
        return false;
    }
}
