package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.custom.progress.ProgressButton;

public final class TestResultBinding2 extends ProgressButtonLayoutBinding {
    /**
     * Maps view ids to binding slots; slot 0 is the root ScrollView, so ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.container, 1);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.title, 2);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.testDescription, 3);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.questionCountBullet, 4);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.totalQuestionCount, 5);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.scoreInfoBullet, 6);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.scoreInfo, 7);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.testEndedMessage, 8);
        sViewsWithIds.put(com.zoho.showtime.viewer.R.id.startTest, 9);
    }

    public TestResultBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // 10 slots: the root plus the nine ids put into sViewsWithIds.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, null, sViewsWithIds));
    }

    private TestResultBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each index matches the slot registered above, e.g. title is slot 2 and startTest is slot
        // 9.
        super(bindingComponent, roots[0], (ConstraintLayout) bindings[1], (View) bindings[4], (TextView) bindings[7], (View) bindings[6], (ProgressButton) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[5]);
        // All bits set here; I() below narrows the flags to 1 and calls U().
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        Y(roots);
        I();
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            // Any nonzero flag counts as pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        U();
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Clearing to 0 makes G() report nothing pending.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean S(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean Z(Object variable) {
        return true;
    }
}
