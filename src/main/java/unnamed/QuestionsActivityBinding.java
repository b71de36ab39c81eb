/*
 * Data-binding implementation for the questions screen, a drawer layout with two included child
 * bindings. The static tables map 26 binding slots to views and includes, and the constructor
 * pulls those views out of the inflated tree. dirtyFlags records what changed: field-change
 * callbacks, setViewModel and invalidateAll set bits, and executeBindings consumes them all at
 * once under the object lock. The only view this class updates itself is labelView4's visibility,
 * taken from the view model's isVisible LiveData. Rebinding, pending checks and the lifecycle
 * owner are all passed on to the audioVideoControls and remoteConnectionStatus child bindings.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

public final class QuestionsActivityBinding extends DrawerLayoutBinding {
    /**
     * Describes the two included layouts and the slots their bindings land in.
     */
    public static final ViewDataBinding.IncludedLayouts VIEW_BINDINGS_INCLUDES;
    public static final SparseIntArray VIEW_BINDINGS_IDS;
    /**
     * Bits: 1 = local field 0, 2 = isVisible LiveData, 4 = audioVideoControls, 8 = viewModel, 16 =
     * full invalidate. Starts at -1 (all bits set) until the constructor's invalidateAll sets it
     * to 16.
     */
    public long dirtyFlags = -1;

    static {
        // Must match the 26-entry array requested in mapBindings and the indices cast in the
        // constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        VIEW_BINDINGS_INCLUDES = includedLayouts;
        // Container slot 1 (a ConstraintLayout) includes remote_connection_status, whose binding
        // is placed in slot 5. Slot 2 (a LinearLayout) includes audio_video_controls in slot 4.
        includedLayouts.setIncludes(1, new String[]{"remote_connection_status"}, new int[]{5}, new int[]{com.zoho.showtime.viewer.R.layout.remote_connection_status});
        includedLayouts.setIncludes(2, new String[]{"audio_video_controls"}, new int[]{4}, new int[]{com.zoho.showtime.viewer.R.layout.audio_video_controls});
        // View ids mapped to slots 6 to 25. For example, toolbar goes to slot 6, which the
        // constructor casts to Toolbar.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_BINDINGS_IDS = sparseIntArray;
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.toolbar, 6);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questionsMenu, 7);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questionNumber, 8);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questionCount, 9);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questionFragmentContainer, 10);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.testControls, 11);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.finish, 12);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.next_question, 13);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questions, 14);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questionNumberContainer, 15);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.questionsFlow, 16);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.divider, 17);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.answeredLabel, 18);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.answered, 19);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.viewedLabel, 20);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.viewed, 21);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.yetToAnswerLabel, 22);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.yetToAnswer, 23);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.labelsFlow, 24);
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.navigationFinish, 25);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return contentHolderOnChange((ContentViewDataBinding) object, fieldId);
            case 1:
                return labelView4OnChange((LiveData) object, fieldId);
            case 2:
                return audioVideoControlsOnChange((PublishControlsBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setViewModel((FillInBlankViewModel) variable);
        return true;
    }

    public QuestionsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 26-element array following the include
        // and id tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, VIEW_BINDINGS_INCLUDES, VIEW_BINDINGS_IDS));
    }

    private QuestionsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent binding expects. The casts must stay in step
        // with the static tables.
        super(bindingComponent, root, (TextView) bindings[19], (PublishControlsBinding) bindings[4], (DrawerLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[25], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[8], (ConstraintLayout) bindings[15], (Flow) bindings[16], (ImageView) bindings[7], (Toolbar) bindings[6], (ContentViewDataBinding) bindings[5], (TextView) bindings[21], (TextView) bindings[23]);
        // Child bindings are registered as contained so they are tied to this parent.
        ViewDataBinding childBinding = this.audioVideoControls;
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        // Clears the tags data binding used to find these views, so the tags no longer point at
        // binding data.
        this.drawer.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.labelView4.setTag(null);
        ViewDataBinding childBinding2 = this.remoteConnectionStatus;
        if (childBinding2 != null) {
            setContainedBinding(childBinding2);
        }
        // Tags the root with this binding so it can be looked up from the view.
        root.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 means everything is dirty. Assigning rather than OR-ing replaces any bits
            // already set, since a full pass covers them.
            this.dirtyFlags = 16;
        }
        this.audioVideoControls.invalidateAll();
        this.remoteConnectionStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.audioVideoControls.hasPendingBindings()) {
            return true;
        }
        return this.remoteConnectionStatus.hasPendingBindings();
    }

    private boolean contentHolderOnChange(ContentViewDataBinding contentViewDataBinding, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when viewModel.isVisible changes, after executeBindings has registered the LiveData
     * under local id 1.
     */
    private boolean labelView4OnChange(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean audioVideoControlsOnChange(PublishControlsBinding publishControlsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed on to both children so their LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.audioVideoControls.setLifecycleOwner(lifecycleOwner);
        this.remoteConnectionStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(FillInBlankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of the 26 mask, so a new view model re-evaluates labelView4's
            // visibility.
            this.dirtyFlags |= 8;
        }
        // Property id 6 is notified so observers of this binding learn the view model changed.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Snapshot and clear happen together under the lock, so changes arriving during binding
        // start a new pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FillInBlankViewModel viewModel = this.viewModel;
        boolean viewModelIsVisible = false;
        // 26 = 16 | 8 | 2: a full invalidate, a view-model change or an isVisible change. For
        // example, if only bit 4 (audioVideoControls) is set, 4 & 26 = 0 and the label is left
        // alone.
        long viewModelIsVisible2 = 26 & localDirtyFlags;
        if (viewModelIsVisible2 != 0) {
            LiveData<Boolean> isVisible = viewModel != null ? viewModel.isVisible : null;
            // Registers, or replaces, the observer on isVisible as local field 1, so later value
            // changes arrive through onFieldChange.
            updateLiveDataRegistration(1, isVisible);
            // A missing view model, a missing LiveData or a null value all unbox to false.
            viewModelIsVisible = ViewDataBinding.safeUnbox(isVisible != null ? isVisible.getValue() : null);
        }
        if (viewModelIsVisible2 != 0) {
            this.labelView4.setVisibility(VisibilityUtils.toVisibility(viewModelIsVisible));
        }
        // Children run their own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.audioVideoControls);
        executeBindingsOn(this.remoteConnectionStatus);
    }
}
