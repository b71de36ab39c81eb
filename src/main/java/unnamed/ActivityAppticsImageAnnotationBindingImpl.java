/*
 * Keeps one tool icon selected for the current draw style. bindViewModel registers the observable
 * as local field 0, so the library calls onFieldChange whenever it changes. Both paths set dirty
 * bit 1 and lead to a rebind. executeBindings then reads the value and sets each icon's selected
 * state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zoho.apptics.feedback.annotation.AppticsImageAnnotation;
import com.zoho.showtime.viewer.R;

/** Binds activity_apptics_image_annotation: the tool of the current draw style is selected. */
public final class ActivityAppticsImageAnnotationBindingImpl extends ActivityAppticsImageAnnotationBinding {
    /**
     * Only the three views with ids are listed; the four tool icons in slots 1 to 4 come from
     * mapBindings without entries here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ImageView mboundView1;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.annotation, 6);
        sViewsWithIds.put(R.id.smartMaskIcon, 7);
    }

    public ActivityAppticsImageAnnotationBindingImpl(DataBindingComponent component, View root) {
        // 8 slots: the root at 0, the four tool icons at 1 to 4, and the three ids at 5 to 7.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ActivityAppticsImageAnnotationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (AppticsImageAnnotation) bindings[6], (ImageView) bindings[7], (Toolbar) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (ImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending until executeBindings runs.
            mDirtyFlags = 2L;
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
    public void bindViewModel(ObservableValue<Integer> drawStyle) {
        // Registers the observable as local field 0 in place of any earlier one, so its changes
        // come back through onFieldChange.
        updateRegistration(0, drawStyle);
        this.mDrawStyle = drawStyle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the draw style, is the only one; its change marks bit 1 and returns true so the
        // library schedules a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the value is read, so a change that arrives during the
            // reads marks the binding dirty again.
            mDirtyFlags = 0;
        }
        Integer style = mDrawStyle != null ? mDrawStyle.getValue() : null;
        // A missing observable or value becomes -1, which matches no tool, so all four icons are
        // deselected.
        int drawStyle = style != null ? style : -1;
        // Example: style 1 selects only mboundView2. Styles 3 and 2 go to the third and fourth
        // icons, in that order.
        mboundView1.setSelected(drawStyle == 0);
        mboundView2.setSelected(drawStyle == 1);
        mboundView3.setSelected(drawStyle == 3);
        mboundView4.setSelected(drawStyle == 2);
    }
}
