/*
 * Data-binding class for a layout with a root ConstraintLayout and two FrameLayouts registered as
 * first_view and second_view. The constructor maps the three views, clears the root's tag, stores
 * this binding under the dataBinding tag and requests a first rebind. Dirty state is a single
 * flag: invalidateAll sets it and executeBindings clears it. There are no observed fields, and
 * setVariable accepts every variable without storing it.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class FirstSecondBinding extends FirstSecondLayoutBinding {
    public long mDirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.first_view, 1);
        VIEW_IDS.put(R.id.second_view, 2);
    }

    public FirstSecondBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        // Maps 3 views into the array. The ids in VIEW_IDS put the two frames at indices 1 and 2,
        // and index 0 is read as the root layout.
        Object[] objects = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS);
        FrameLayout firstView = (FrameLayout) objects[1];
        FrameLayout secondView = (FrameLayout) objects[2];
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mDirtyFlags = -1;
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
