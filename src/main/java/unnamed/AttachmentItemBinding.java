/*
 * Binds one attachment list row: the constructor maps the row's views by resource id into the
 * superclass view fields, marks everything dirty and asks for a rebind. A single dirty-flag word
 * records whether a rebind is pending, guarded by the instance lock. executeBindings only clears
 * that word and writes nothing to the views, and setViewModel stores the model without marking
 * anything dirty.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class AttachmentItemBinding extends SessionInfoBinding {
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the
     * root layout, which has no id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.attachmentIcon, 1);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.attachmentMainTitle, 2);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.attachmentSubTitle, 3);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.closeIcon, 4);
    }

    public AttachmentItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the array length: the root plus the four id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private AttachmentItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the slot order in sViewsWithIds; the superclass's third view argument
        // gets null because no id maps to it.
        super(dataBindingComponent, view, (ImageView) bindings[1], null, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty bit this class sets; any nonzero value keeps hasPendingBindings
            // true until executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean Z(Object obj) {
        return false;
    }

    @Override
    public final void setViewModel(FeedbackAttachment feedbackAttachment) {
        this.mViewModel = feedbackAttachment;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
