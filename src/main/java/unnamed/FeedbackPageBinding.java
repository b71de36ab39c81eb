package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedbackPageBinding extends FeedbackPageBindingBase {
    /**
     * Maps view resource IDs to slots in the mapBindings array; slot 0 has no entry here, and the
     * constructor uses it as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending bindings; the constructor's -1 sets every bit.
     */
    public long mDirtyFlags;

    static  {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(com.zoho.showtime.viewer.R.id.toolbarForFeedbackPage, 1);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.mailLayout, 2);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.mailLayoutDivider, 3);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.feedbackMessage, 4);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.attachmentLayout, 5);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.attachmentHeader, 6);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.attachments_list, 7);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.systemLogsDivider, 8);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.systemLogsLayout, 9);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.systemLogsText, 10);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.systemLogsSwitch, 11);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.diagnosticInfoDivider, 12);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.diagnosticInfoLayout, 13);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.diagnosticInfoText, 14);
        FeedbackPageBinding.sViewsWithIds.put(com.zoho.showtime.viewer.R.id.diagnosticInfoSwitch, 15);
    }

    public FeedbackPageBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: one more than 15, the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, FeedbackPageBinding.sViewsWithIds));
    }

    private FeedbackPageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 3, 8, 10, 12 and 14 are gathered by mapBindings but not handed to the base class.
        super(bindingComponent, root, (TextView) views[6], (LinearLayout) views[5], (RecyclerView) views[7], (RelativeLayout) views[0], (LinearLayout) views[13], (SwitchCompat) views[15], (AppCompatEditText) views[4], (AppCompatSpinner) views[2], (LinearLayout) views[9], (SwitchCompat) views[11], (Toolbar) views[1]);
        this.mDirtyFlags = -1;
        // Clears the root layout's tag, then stores this binding on root under R.id.dataBinding so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            // True while any dirty bit remains set.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so other pending bits are replaced;
            // requestRebind is called after the lock is released.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Clears every pending bit.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean S(int fieldId, Object object, int changedId) {
        // No observable fields are tracked, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean Z(Object value) {
        // The value is cast to nj, so another type throws ClassCastException; any nj is accepted
        // and true is returned.
        nj variable = (nj) value;
        return true;
    }

    @Override
    public final void bindVariable() {
    }
}
