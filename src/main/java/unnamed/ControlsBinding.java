/*
 * Binds a connection-status view model to a container, a title text and an action button, and
 * tracks pending work in a bit mask. Observable changes and setViewModel set bits under a lock and
 * request a rebind. executeBindings later takes and clears the mask, reads only the values whose
 * bits are set, re-registers their observers and updates only the matching views. A click on the
 * action button reaches onItemClick, which forwards it to the view model.
 */
package unnamed;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class ControlsBinding extends ContentViewDataBinding implements PositionClickListener.ItemClickCallback {
    public final PositionClickListener clickHandler;
    /**
     * Bits are 1 showProgress, 2 statusMessage, 4 showRetryButton, 8 view model replaced and 16
     * full rebind. executeBindings combines them: 25 = 16|8|1 drives the container, 26 = 16|8|2
     * the title and 28 = 16|8|4 the button.
     */
    public long dirtyFlags;

    public ControlsBinding(DataBindingComponent component, View view) {
        // mapBindings collects three views, and the private constructor expects the container at
        // index 0, the title at 1 and the button at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ControlsBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (Button) objArr[2], (TextView) objArr[1], (LinearLayout) objArr[0]);
        // invalidateAll below narrows this to 16, and because every mask contains 16 the first
        // pass binds everything.
        this.dirtyFlags = -1;
        this.actionButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Field ids match the updateRegistration slots in executeBindings: 0 showProgress, 1
     * statusMessage and 2 showRetryButton. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelShowProgress((ObservableBoolean) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelStatusMessage((ObservableInt) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelShowRetryButton((ObservableBoolean) obj, i2);
    }

    /**
     * Like its two siblings, this marks the field dirty only for change id 0 and returns false for
     * any other id without touching the mask.
     */
    private boolean onChangeViewModelShowProgress(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelStatusMessage(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelShowRetryButton(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Ignores position and view, and does nothing while no view model is set.
     */
    @Override
    public final void onItemClick(int i, View view) {
        ConnectionStatusViewModel connectionStatusViewModel = this.viewModel;
        if (!(connectionStatusViewModel != null)) {
            return;
        }
        connectionStatusViewModel.onRetryClicked();
    }

    /**
     * Bit 8 makes every view that depends on the view model rebind on the next pass.
     */
    @Override
    public final void setViewModel(ConnectionStatusViewModel connectionStatusViewModel) {
        this.viewModel = connectionStatusViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Taking and clearing the mask inside the lock means that changes arriving during this pass
     * set fresh bits for the next one. A null view model binds false for both flags and 0 for the
     * title resource.
     */
    @Override
    public final void executeBindings() {
        long j;
        int i;
        boolean z;
        boolean z2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectionStatusViewModel connectionStatusViewModel = this.viewModel;
        int i2 = 0;
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                ObservableBoolean observableBoolean = connectionStatusViewModel != null ? connectionStatusViewModel.showProgress : null;
                // Re-registering keeps this binding observing the field of the current view model,
                // so onFieldChange fires when that field changes.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    z = observableBoolean.get();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 26) != 0) {
                ObservableInt observableInt = connectionStatusViewModel != null ? connectionStatusViewModel.statusMessage : null;
                updateRegistration(1, observableInt);
                if (observableInt != null) {
                    i2 = observableInt.get();
                }
                i = i2;
            } else {
                i = 0;
            }
            if ((j & 28) != 0) {
                ObservableBoolean observableBoolean2 = connectionStatusViewModel != null ? connectionStatusViewModel.showRetryButton : null;
                updateRegistration(2, observableBoolean2);
                if (observableBoolean2 != null) {
                    z2 = observableBoolean2.get();
                    i2 = i;
                } else {
                    i2 = i;
                    z2 = false;
                }
            } else {
                z2 = false;
                i2 = i;
            }
        } else {
            z = false;
            z2 = false;
        }
        // The click listener is attached only on a full rebind, because only invalidateAll sets
        // bit 16.
        if ((16 & j) != 0) {
            this.actionButton.setOnClickListener(this.clickHandler);
        }
        if ((j & 28) != 0) {
            this.actionButton.setVisibility(VisibilityUtils.toVisibility(z2));
        }
        if ((j & 26) != 0) {
            TextViewBindings.setTextResource(this.titleView, i2);
        }
        if ((j & 25) != 0) {
            this.container.setVisibility(VisibilityUtils.toVisibility(z));
        }
    }

    /**
     * Returns false for every variable id, so the view model can be supplied only through
     * setViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object o) {
        return false;
    }
}
