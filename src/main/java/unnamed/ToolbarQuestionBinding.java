/*
 * Binds a question toolbar layout to a FillInBlankViewModel, whose visibility, enabled and message
 * LiveData drive the action button's visibility, the subtitle's enabled state and the description
 * text. Each source and the view model itself owns a dirty bit; onFieldChange and setViewModel set
 * bits, and executeBindings takes and clears them under the lock, then re-reads and updates only
 * what they cover.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zoho.showtime.viewer.R;

public final class ToolbarQuestionBinding extends ToolbarContentBinding {
    /**
     * Maps view ids to slots 4 to 8 of the nine slots mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 1 visibility, 2 enabled, 4 message, 8 view model, 16 full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.fragment_container, 6);
        VIEW_IDS.put(R.id.test_controls, 7);
        VIEW_IDS.put(R.id.next_question, 8);
    }

    public ToolbarQuestionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, VIEW_IDS));
    }

    private ToolbarQuestionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[5], (Toolbar) bindings[4]);
        FrameLayout fragmentContainer = (FrameLayout) bindings[6];
        CardView testControls = (CardView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask used by executeBindings, so a full invalidation refreshes
            // all three views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match updateLiveDataRegistration: 0 visibility, 1 enabled, 2 message;
        // only fieldId 0 counts as a change, and anything else returns false without marking a
        // bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else {
                LiveData data = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else {
            LiveData data = (LiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(FillInBlankViewModel fillInBlankViewModel) {
        this.mViewModel = fillInBlankViewModel;
        synchronized (this) {
            // Bit 8 is in every mask below, so a new view model re-reads and re-registers all
            // three LiveData values.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and reset under the lock, so a change arriving during the update
            // marks a new pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        FillInBlankViewModel viewModel = this.mViewModel;
        boolean enabled = false;
        String message = null;
        int visibility;
        // 0x1f covers every bit; 0x19 is visibility, view model and full; 0x1a is enabled, view
        // model and full; 0x1c is message, view model and full.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData visibilityData;
                if (viewModel != null) {
                    visibilityData = viewModel.visibility;
                } else {
                    visibilityData = null;
                }
                // This registration routes later changes back through onFieldChange with id 0;
                // with a null view model the observer is removed.
                updateLiveDataRegistration(0, visibilityData);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE.
                visibility = ViewDataBinding.safeUnbox(visibilityData != null ? (Integer) visibilityData.getValue() : null);
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.enabled;
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(1, enabledData);
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData messageData;
                if (viewModel != null) {
                    messageData = viewModel.message;
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(2, messageData);
                if (messageData != null) {
                    message = (String) messageData.getValue();
                }
            }
        } else {
            visibility = 0;
        }
        // Example: a change to enabled alone leaves flags 2, so only 0x1a matches and only the
        // subtitle is updated.
        if ((0x1aL & dirtyFlags) != 0L) {
            this.subtitleText.setEnabled(enabled);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, message);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.actionButton.setVisibility(visibility);
        }
    }

    @Override
    public final boolean Z(Object obj) {
        // Casts any variable to the view model type and always reports it handled.
        setViewModel((FillInBlankViewModel) obj);
        return true;
    }
}
