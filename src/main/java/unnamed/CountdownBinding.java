/*
 * Binds a layout of four rows of number and label text views to a TimerSeparateBinding. The public
 * constructor finds the views by id through ViewDataBinding.mapBindings, and the private
 * constructor passes the text views and the root LinearLayout up to the base class. setVariable
 * takes any id without storing a value, so executeBindings only clears the dirty flag.
 * hasPendingBindings reports whether invalidateAll has set that flag since the last clear. Every
 * read and write of dirtyFlags is synchronized on the binding instance.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class CountdownBinding extends TimerSeparateBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not in the map
     * and holds the root view, so the array needs 13 slots to cover indices 0 through 12.
     */
    public static final SparseIntArray VIEW_INDEX_BY_ID;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_BY_ID = sparseIntArray;
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.dayLinearLayout, 1);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.dayNumberTextView, 2);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.dayTextView, 3);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.hourLinearLayout, 4);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.hourNumberTextView, 5);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.hourTextView, 6);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.minuteLinearLayout, 7);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.minuteNumberTextView, 8);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.minuteTextView, 9);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.secondLinearLayout, 10);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.secondNumberTextView, 11);
        VIEW_INDEX_BY_ID.put(com.zoho.showtime.viewer.R.id.secondTextView, 12);
    }

    public CountdownBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, VIEW_INDEX_BY_ID));
    }

    // Views are mapped once and then handed to the base binding.
    private CountdownBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 2, 3, 5, 6, 8, 9, 11 and 12 hold the text views and slot 0 the root. The row
        // layouts in slots 1, 4, 7 and 10 are found but not passed on. A slot whose id is missing
        // from the inflated view stays null, and the casts let null through.
        super(dataBindingComponent, view, (VmTextView) bindings[2], (VmTextView) bindings[3], (VmTextView) bindings[5], (VmTextView) bindings[6], (VmTextView) bindings[8], (VmTextView) bindings[9], (VmTextView) bindings[11], (VmTextView) bindings[12], (LinearLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        // Storing the binding on the view under the dataBinding id lets code holding only the view
        // get back to this instance.
        view.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        // Overwrites the -1 set above with 1 and requests a rebind. hasPendingBindings then stays
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id and keeps nothing, so each variable a caller sets
        // counts as accepted.
        return true;
    }
}
