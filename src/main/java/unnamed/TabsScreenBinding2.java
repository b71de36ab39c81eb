/*
 * Concrete data binding for a tab screen with a toolbar, title, tab layout, view pager and
 * take-test button. mapBindings finds those views once and they are handed to TabsScreenBinding.
 * There are no variables: setVariable returns true for any id, field changes report false, and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zoho.showtime.viewer.R;

public final class TabsScreenBinding2 extends TabsScreenBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root layout, which
     * needs no entry here.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.tab_layout, 3);
        sparseIntArray.put(R.id.view_pager, 4);
        sparseIntArray.put(R.id.take_test, 5);
    }

    public TabsScreenBinding2(DataBindingComponent bindingComponent, View view) {
        // The 6 is the slot count: the root plus the five mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_ID_INDEX));
    }

    private TabsScreenBinding2(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The slots follow VIEW_ID_INDEX (1 toolbar, 2 title, 3 tabs, 4 pager, 5 button), but they
        // are passed in the superclass's own argument order.
        super(bindingComponent, view, (TabLayout) os[3], (AppCompatButton) os[5], (TextView) os[2], (Toolbar) os[1], (ViewPager2) os[4]);

        // -1 sets every dirty bit. invalidateAll below then narrows the flags to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) os[0]).setTag((Object) null);
        // Tags the root with this binding so the binding can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // flag is seen consistently.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks for a rebind, which leads to executeBindings clearing the flags.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
