/*
 * Data binding for the presentation screen, which owns two included bindings: a toolbar in slot 2
 * and a connection-status view in slot 3. The setters for the two variables record dirty bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, then forwards each variable only to the include whose mask it matches.
 * Lifecycle-owner changes and invalidation are passed on to both includes, and pending work in
 * either include also counts as pending here.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.PresentationFrameLayout;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class PresentationActivityBinding extends ViewerActivityBinding {
    /**
     * Tells mapBindings that view slot 1 holds the two included layouts, which are inflated into
     * slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the 17-entry array from mapBindings; for example,
     * presentation_frame_layout fills slot 4, which is passed on as the PresentationFrameLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit flags: 1 and 2 mark changes inside the toolbar and status includes, 4 and 16 mark the
     * two variables, and 32 marks a full invalidation.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"inflate_toolbar", "remote_connection_status"}, new int[]{2, 3}, new int[]{com.zoho.showtime.viewer.R.layout.inflate_toolbar, com.zoho.showtime.viewer.R.layout.remote_connection_status});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.presentation_frame_layout, 4);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.activity_presentation_fl_fragment_container, 5);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.minimized_video_view, 6);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.network_status_landscape_text, 7);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.snack_bar, 8);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.snack_bar_text, 9);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.snack_bar_action, 10);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.presentation_bottom_bar_navigation_card_view, 11);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.presentation_bottom_bar_navigation, 12);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.activity_presentation_home_ctv_bottom_alert, 13);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.activity_snackbar, 14);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.testFragmentContainer, 15);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.fullScreenVideoContainer, 16);
    }

    public PresentationActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns one entry per slot, so the length 17 must match the IncludedLayouts
        // size and be the highest slot plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private PresentationActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Each slot is cast to the type the base constructor expects, so any slot change in the
        // maps above must be mirrored here.
        super(dataBindingComponent, view, (CoordinatorLayout) views[0], (VmTextView) views[13], (VmTextView) views[14], (LinearLayout) views[1], (FrameLayout) views[16], (FrameLayout) views[6], (VmTextView) views[7], (CustomBottomNavigationView) views[12], (CardView) views[11], (PresentationFrameLayout) views[4], (ToolbarBinding2) views[2], (ContentViewDataBinding) views[3]);
        // Starts with every bit set. invalidateAll below narrows this to 32 before the first pass.
        this.mDirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        this.containerLayout.setTag(null);
        ViewDataBinding viewDataBinding = this.controlsBinding;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.statusBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        // Storing the binding under the dataBinding tag lets it be found again from its root view.
        view.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        // Must run last, because it calls invalidateAll on the included bindings, which the super call
        // assigns.
        invalidateAll();
    }

    // Reports pending changes of this binding or of its included bindings.
    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only the read of this binding's flags; the include checks run after it
        // is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.controlsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks every binding as dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in both masks used by executeBindings (36 and 48), so a full invalidation pushes both
            // variables.
            this.mDirtyFlags = 32;
        }
        this.controlsBinding.invalidateAll();
        this.statusBinding.invalidateAll();
        requestRebind();
    }

    // Marks the included binding with the given local id as changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar include and sets bit 1, and id 1 is the status include and
        // sets bit 2. Only fieldId 0 is accepted, so (1, status, 0) sets bit 2 and returns true,
        // while any nonzero fieldId returns false and changes nothing.
        if (localFieldId == 0) {
            ToolbarBinding2 toolbarBinding2 = (ToolbarBinding2) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            ContentViewDataBinding contentViewDataBinding = (ContentViewDataBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleHolder) {
        // Forwarded so that the included bindings observe with the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleHolder);
        this.controlsBinding.setLifecycleOwner(lifecycleHolder);
        this.statusBinding.setLifecycleOwner(lifecycleHolder);
    }

    @Override
    public final void setViewState(ConnectionStatusViewModel connectionStatusViewModel) {
        this.viewState = connectionStatusViewModel;
        synchronized (this) {
            // Bit 16 is matched by mask 48 in executeBindings, so only the status include is updated.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(PublisherTopBarState publisherTopBarState) {
        this.viewModel = publisherTopBarState;
        synchronized (this) {
            // Bit 4 is matched by mask 36 in executeBindings, so only the toolbar include is updated.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    // Pushes the changed variables into the included bindings.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter that runs afterward
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PublisherTopBarState publisherTopBarState = this.viewModel;
        ConnectionStatusViewModel connectionStatusViewModel = this.viewState;
        long toolbarFlags = dirtyFlags & 36;
        long statusFlags = dirtyFlags & 48;
        // For example, flags 4 give toolbarFlags 4 and statusFlags 0, so only the toolbar receives
        // its view model; flags 2 alone match neither mask.
        if (toolbarFlags != 0) {
            this.controlsBinding.setViewModel(publisherTopBarState);
        }
        if (statusFlags != 0) {
            this.statusBinding.setViewModel(connectionStatusViewModel);
        }
        // The includes run their own pending work on every pass, whatever bits were set here.
        this.controlsBinding.executePendingBindings();
        this.statusBinding.executePendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every id returns false, so variables can be set only through the typed setters.
        return false;
    }
}
