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

public final class FeedbackBinding extends FeedbackPageBinding {
    /**
     * Id-to-slot table for mapBindings; slot 0 is not listed because views[0] is used as the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * -1 sets every bit, so G reports a pending rebind until i first runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.toolbarForFeedbackPage, 1);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.mailLayout, 2);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.mailLayoutDivider, 3);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.feedbackMessage, 4);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.attachmentLayout, 5);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.attachmentHeader, 6);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.attachments_list, 7);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.logsDivider, 8);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.systemLogsLayout, 9);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.systemLogsText, 10);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.systemLogsSwitch, 11);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.systemLogsDivider, 12);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.diagnosticInfoLayout, 13);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.diagnosticInfoText, 14);
        VIEWS_WITH_IDS.put(com.zoho.showtime.viewer.R.id.diagnosticInfoSwitch, 15);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the slot count: the root plus the 15 ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, VIEWS_WITH_IDS));
    }

    // Receives the bound views looked up once by the public constructor
    private FeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[6], (LinearLayout) views[5], (RecyclerView) views[7],
                (RelativeLayout) views[0], (LinearLayout) views[13], (SwitchCompat) views[15],
                (AppCompatEditText) views[4], (AppCompatSpinner) views[2], (LinearLayout) views[9],
                (SwitchCompat) views[11], (Toolbar) views[1]);
        // Clears any tag on the root, then tags the passed view with this binding under the
        // dataBinding id so the binding can be looked up from the view.
        feedbackRoot.setTag(null);
        view.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Called outside the lock, so the rebind request does not run while this object is locked.
        requestRebind();
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean S(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean Z(Object variable) {
        // Any non-null object that is not a FeedbackModel throws ClassCastException; otherwise the
        // variable is accepted and nothing is stored.
        FeedbackModel model = (FeedbackModel) variable;
        return true;
    }

    @Override
    public final void updateModel() {
    }
}
