/*
 * Data binding for a recorded-video layout: a root LinearLayout, an included
 * inflate_custom_toolbar binding and a StyledPlayerView. The static tables put the include in slot
 * 1 and the player view id in slot 2, mapBindings fills a 3-element array from them, and the
 * constructor passes those two slots to the base class. dirtyFlags tracks pending work:
 * invalidateAll sets it to 2, a change in the toolbar sets bit 1, and executeBindings clears it
 * and then runs the toolbar's own bindings. setVariable returns true for every id without storing
 * anything.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zoho.showtime.viewer.R;

public final class RecordedVideoBinding extends RecordedVideoBindingBase {
    public static final SparseIntArray viewIdMap;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * -1 has all bits set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public RecordedVideoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private RecordedVideoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ActivityBindingBase) bindings[1], (StyledPlayerView) bindings[2]);
        ViewDataBinding viewDataBinding = this.includedToolbar;
        if (viewDataBinding != null) {
            // Links the toolbar binding to this parent, only when the toolbar binding is non-null.
            this.includedToolbar.containedIn(this);
        }
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included toolbar has bindings it has not run yet; this check
        // happens outside the lock.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the parent also invalidates the included toolbar before a rebind is
        // requested.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the included toolbar; changes to any other field id return false.
        if (i == 0) {
            return onChangeInclude((ActivityBindingBase) obj, i2);
        }
        return false;
    }

    private boolean onChangeInclude(ActivityBindingBase activityBindingBase, int i) {
        // Only property id 0 marks this binding dirty; other ids leave the flags alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared before the toolbar's bindings run.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"inflate_custom_toolbar"}, new int[]{1}, new int[]{R.layout.inflate_custom_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.recorded_video_player_view, 2);
    }
}
