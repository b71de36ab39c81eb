/*
 * Binds a publisher top bar's views to a PublisherTopBarState. Each of fifteen observable fields
 * of that state (ObservableFloat, ObservableBoolean and StateFlow<Boolean>) owns one dirty bit,
 * and onFieldChange or setViewModel sets bits before asking for a rebind. executeBindings then
 * takes and clears the bits under the object lock, re-reads and re-registers only the dirty
 * fields, and writes alpha, visibility and selection onto the matching views. Clicks on the four
 * icons come back through onItemClick, which forwards each position to a handler on the state.
 */
package unnamed;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.custom.publish.MicPublishIconView;
import com.zoho.showtime.viewer.view.custom.publish.ScreenPublishIconView;
import com.zoho.showtime.viewer.view.custom.publish.VideoPublishIconView;

/**
 * Serves as the ItemClickCallback of its own four PositionClickListeners, so a click reads the
 * current viewModel field at click time instead of a captured one.
 */
public final class PublishControlsBinding2 extends PublishControlsBinding implements PositionClickListener.ItemClickCallback {
    // One bit per observed field (0x1..0x4000), the view model (0x8000) and a full rebind (0x10000).
    public long mDirtyFlags = -1L;
    /**
     * stopListener (position 4) goes on iconImage, skipListener (3) on micIcon, nextListener (2)
     * on videoIcon and prevListener (1) on screenIcon; onItemClick maps those positions to
     * onIconClick, onMicClick, onVideoClick and onScreenClick.
     */
    public final PositionClickListener nextListener;
    public final PositionClickListener prevListener;
    public final PositionClickListener skipListener;
    public final PositionClickListener stopListener;

    public PublishControlsBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings resolves the layout's nine bound views into an array by index, which the
        // private constructor then unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null));
    }

    private PublishControlsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects at that position, with slot 0
        // as the root ConstraintLayout; a slot holding another type fails with ClassCastException
        // at construction.
        super(bindingComponent, view, (ProgressBar) bindings[4], (ImageView) bindings[7], (ProgressBar) bindings[8],
                (ProgressBar) bindings[6], (MicPublishIconView) bindings[5], (ConstraintLayout) bindings[0],
                (ScreenPublishIconView) bindings[1], (VideoPublishIconView) bindings[3], (ProgressBar) bindings[2]);
        // Tags are cleared on every bound view, then the root is tagged with this binding so the
        // binding can be found again from the root view.
        this.loadingBar.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.uploadBar.setTag((Object) null);
        this.encodingBar.setTag((Object) null);
        this.micIcon.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.screenIcon.setTag((Object) null);
        this.videoIcon.setTag((Object) null);
        this.statusBar.setTag((Object) null);
        view.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        // The listeners are created here once; the full rebind that invalidateAll requests is what
        // attaches them to the icons.
        this.stopListener = new PositionClickListener(this, 4);
        this.skipListener = new PositionClickListener(this, 3);
        this.nextListener = new PositionClickListener(this, 2);
        this.prevListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first
        // executeBindings.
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
            this.mDirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVideoAlpha((ObservableFloat) object, fieldId);
            case 1:
                return onChangeViewModelIconVisible((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelVideoVisible((StateFlow) object, fieldId);
            case 3:
                return onChangeViewModelScreenVisible((StateFlow) object, fieldId);
            case 4:
                return onChangeViewModelMicSelected((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelMicVisible((StateFlow) object, fieldId);
            case 6:
                return onChangeViewModelVideoSelected((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelLoadingVisible((StateFlow) object, fieldId);
            case 8:
                return onChangeViewModelScreenAlpha((ObservableFloat) object, fieldId);
            case 9:
                return onChangeViewModelScreenSelected((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelUploadVisible((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelMicAlpha((ObservableFloat) object, fieldId);
            case 12:
                return onChangeViewModelIconAlpha((ObservableFloat) object, fieldId);
            case 13:
                return onChangeViewModelProgressVisible((StateFlow) object, fieldId);
            case 14:
                return onChangeViewModelEncodingVisible((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every change handler marks its bit only when fieldId is 0 and returns whether it did; any
     * other fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelVideoAlpha(ObservableFloat viewModelVideoAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconVisible(StateFlow viewModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideoVisible(StateFlow viewModelVideoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenVisible(StateFlow viewModelScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMicSelected(ObservableBoolean viewModelMicSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMicVisible(StateFlow viewModelMicVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideoSelected(ObservableBoolean viewModelVideoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisible(StateFlow viewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenAlpha(ObservableFloat viewModelScreenAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScreenSelected(ObservableBoolean viewModelScreenSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * uploadVisible is an ObservableBoolean, while every other visibility field is a StateFlow
     * registered through updateStateFlowRegistration.
     */
    private boolean onChangeViewModelUploadVisible(ObservableBoolean viewModelUploadVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMicAlpha(ObservableFloat viewModelMicAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconAlpha(ObservableFloat viewModelIconAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisible(StateFlow viewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEncodingVisible(StateFlow viewModelEncodingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PublisherTopBarState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The field is read once, so the whole pass works on a single state object.
        PublisherTopBarState viewModel = this.viewModel;
        // Only iconAlpha is pre-initialised, because its branch below has no else; when its bit is
        // clear this 0 is never written, since the apply step tests the same mask.
        float iconAlpha = 0.0F;
        boolean screenVisible;
        boolean micSelected;
        boolean micVisible;
        boolean loadingVisible;
        boolean uploadVisible;
        boolean encodingVisible;
        float screenAlpha;
        boolean iconVisible;
        float videoAlpha;
        boolean videoVisible;
        float micAlpha;
        boolean progressVisible;
        boolean screenSelected;
        boolean videoSelected;
        // 0x1ffff covers all seventeen bits; when none is set, every value takes its default below
        // and no view is touched, because each write tests its own mask.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // Each mask is the field's own bit plus 0x8000 (new state) and 0x10000 (full rebind).
            // For example, 0x18001 = 0x10000 | 0x8000 | 0x1 for videoAlpha, so a changed alpha, a
            // new state or invalidateAll all cause it to be re-read.
            if ((dirtyFlags & 0x18001L) != 0L) {
                ObservableFloat viewModelVideoAlpha;
                if (viewModel != null) {
                    viewModelVideoAlpha = viewModel.videoAlpha;
                } else {
                    viewModelVideoAlpha = null;
                }
                // Registering again on each read moves the listener onto whatever observable the
                // current state holds, or null when there is no state. Slot 0 here must match case
                // 0 in onFieldChange.
                updateRegistration(0, viewModelVideoAlpha);
                if (viewModelVideoAlpha != null) {
                    videoAlpha = viewModelVideoAlpha.get();
                } else {
                    videoAlpha = 0.0F;
                }
            } else {
                videoAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                StateFlow viewModelIconVisible;
                if (viewModel != null) {
                    viewModelIconVisible = viewModel.iconVisible;
                } else {
                    viewModelIconVisible = null;
                }
                // StateFlow fields are registered through updateStateFlowRegistration instead;
                // safeUnbox turns a null Boolean, including the value used when the flow is null,
                // into false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIconVisible);
                iconVisible = ViewDataBinding.safeUnbox(viewModelIconVisible != null ? (Boolean) viewModelIconVisible.getValue() : null);
            } else {
                iconVisible = false;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                StateFlow viewModelVideoVisible;
                if (viewModel != null) {
                    viewModelVideoVisible = viewModel.videoVisible;
                } else {
                    viewModelVideoVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelVideoVisible);
                videoVisible = ViewDataBinding.safeUnbox(viewModelVideoVisible != null ? (Boolean) viewModelVideoVisible.getValue() : null);
            } else {
                videoVisible = false;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                StateFlow viewModelScreenVisible;
                if (viewModel != null) {
                    viewModelScreenVisible = viewModel.screenVisible;
                } else {
                    viewModelScreenVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelScreenVisible);
                screenVisible = ViewDataBinding.safeUnbox(viewModelScreenVisible != null ? (Boolean) viewModelScreenVisible.getValue() : null);
            } else {
                screenVisible = false;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                ObservableBoolean viewModelMicSelected;
                if (viewModel != null) {
                    viewModelMicSelected = viewModel.micSelected;
                } else {
                    viewModelMicSelected = null;
                }
                updateRegistration(4, viewModelMicSelected);
                if (viewModelMicSelected != null) {
                    micSelected = viewModelMicSelected.get();
                } else {
                    micSelected = false;
                }
            } else {
                micSelected = false;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                StateFlow viewModelMicVisible;
                if (viewModel != null) {
                    viewModelMicVisible = viewModel.micVisible;
                } else {
                    viewModelMicVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelMicVisible);
                micVisible = ViewDataBinding.safeUnbox(viewModelMicVisible != null ? (Boolean) viewModelMicVisible.getValue() : null);
            } else {
                micVisible = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                ObservableBoolean viewModelVideoSelected;
                if (viewModel != null) {
                    viewModelVideoSelected = viewModel.videoSelected;
                } else {
                    viewModelVideoSelected = null;
                }
                updateRegistration(6, viewModelVideoSelected);
                if (viewModelVideoSelected != null) {
                    videoSelected = viewModelVideoSelected.get();
                } else {
                    videoSelected = false;
                }
            } else {
                videoSelected = false;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                StateFlow viewModelLoadingVisible;
                if (viewModel != null) {
                    viewModelLoadingVisible = viewModel.loadingVisible;
                } else {
                    viewModelLoadingVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelLoadingVisible);
                loadingVisible = ViewDataBinding.safeUnbox(viewModelLoadingVisible != null ? (Boolean) viewModelLoadingVisible.getValue() : null);
            } else {
                loadingVisible = false;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableFloat viewModelScreenAlpha;
                if (viewModel != null) {
                    viewModelScreenAlpha = viewModel.screenAlpha;
                } else {
                    viewModelScreenAlpha = null;
                }
                updateRegistration(8, viewModelScreenAlpha);
                if (viewModelScreenAlpha != null) {
                    screenAlpha = viewModelScreenAlpha.get();
                } else {
                    screenAlpha = 0.0F;
                }
            } else {
                screenAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                ObservableBoolean viewModelScreenSelected;
                if (viewModel != null) {
                    viewModelScreenSelected = viewModel.screenSelected;
                } else {
                    viewModelScreenSelected = null;
                }
                updateRegistration(9, viewModelScreenSelected);
                if (viewModelScreenSelected != null) {
                    screenSelected = viewModelScreenSelected.get();
                } else {
                    screenSelected = false;
                }
            } else {
                screenSelected = false;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                ObservableBoolean viewModelUploadVisible;
                if (viewModel != null) {
                    viewModelUploadVisible = viewModel.uploadVisible;
                } else {
                    viewModelUploadVisible = null;
                }
                updateRegistration(10, viewModelUploadVisible);
                if (viewModelUploadVisible != null) {
                    uploadVisible = viewModelUploadVisible.get();
                } else {
                    uploadVisible = false;
                }
            } else {
                uploadVisible = false;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                ObservableFloat viewModelMicAlpha;
                if (viewModel != null) {
                    viewModelMicAlpha = viewModel.micAlpha;
                } else {
                    viewModelMicAlpha = null;
                }
                updateRegistration(11, viewModelMicAlpha);
                if (viewModelMicAlpha != null) {
                    micAlpha = viewModelMicAlpha.get();
                } else {
                    micAlpha = 0.0F;
                }
            } else {
                micAlpha = 0.0F;
            }
            // Slot 12's mask: as with every other field, the observable is re-registered before
            // its value is read.
            if ((dirtyFlags & 0x19000L) != 0L) {
                ObservableFloat viewModelIconAlpha;
                if (viewModel != null) {
                    viewModelIconAlpha = viewModel.iconAlpha;
                } else {
                    viewModelIconAlpha = null;
                }
                updateRegistration(12, viewModelIconAlpha);
                if (viewModelIconAlpha != null) {
                    iconAlpha = viewModelIconAlpha.get();
                }
            }
            // These masks still contain 0x8000 and 0x10000: 0x1a000 = 0x10000 | 0x8000 | 0x2000
            // (slot 13) and 0x1c000 = 0x10000 | 0x8000 | 0x4000 (slot 14).
            if ((dirtyFlags & 0x1a000L) != 0L) {
                StateFlow viewModelProgressVisible;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.progressVisible;
                } else {
                    viewModelProgressVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelProgressVisible);
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? (Boolean) viewModelProgressVisible.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                StateFlow viewModelEncodingVisible;
                if (viewModel != null) {
                    viewModelEncodingVisible = viewModel.encodingVisible;
                } else {
                    viewModelEncodingVisible = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelEncodingVisible);
                encodingVisible = ViewDataBinding.safeUnbox(viewModelEncodingVisible != null ? (Boolean) viewModelEncodingVisible.getValue() : null);
            } else {
                encodingVisible = false;
            }
        } else {
            // These defaults only satisfy definite assignment; no view write below fires in this
            // case.
            videoAlpha = 0.0F;
            iconAlpha = 0.0F;
            micAlpha = 0.0F;
            screenAlpha = 0.0F;
            encodingVisible = false;
            screenSelected = false;
            uploadVisible = false;
            videoVisible = false;
            loadingVisible = false;
            videoSelected = false;
            micVisible = false;
            screenVisible = false;
            micSelected = false;
            progressVisible = false;
            iconVisible = false;
        }
        // Each view property is written only when its own mask is dirty. For example, after
        // onFieldChange(7, …) sets 0x80, only loadingBar's visibility is updated.
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.loadingBar.setVisibility(VisibilityUtils.toVisibility(loadingVisible));
        }
        // Alpha writes are guarded by an API-level check; visibility and selection writes are not.
        if ((dirtyFlags & 0x19000L) != 0L && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            this.iconImage.setAlpha(iconAlpha);
        }
        // Listeners are attached only on the full-rebind bit, not on 0x8000, because they hold no
        // state reference and read this.viewModel when clicked.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.iconImage.setOnClickListener(this.stopListener);
            this.micIcon.setOnClickListener(this.skipListener);
            this.screenIcon.setOnClickListener(this.prevListener);
            this.videoIcon.setOnClickListener(this.nextListener);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            // iconImage gets both alpha (slot 12) and visibility (slot 1); micIcon, screenIcon and
            // videoIcon each get alpha, visibility and selected state from three separate slots.
            this.iconImage.setVisibility(VisibilityUtils.toVisibility(iconVisible));
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            this.uploadBar.setVisibility(VisibilityUtils.toVisibility(uploadVisible));
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            this.encodingBar.setVisibility(VisibilityUtils.toVisibility(encodingVisible));
        }
        if ((dirtyFlags & 0x18800L) != 0L && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            this.micIcon.setAlpha(micAlpha);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            this.micIcon.setVisibility(VisibilityUtils.toVisibility(micVisible));
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            this.micIcon.setSelected(micSelected);
        }
        if ((dirtyFlags & 0x18100L) != 0L && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            this.screenIcon.setAlpha(screenAlpha);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            this.screenIcon.setVisibility(VisibilityUtils.toVisibility(screenVisible));
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            this.screenIcon.setSelected(screenSelected);
        }
        if ((dirtyFlags & 0x18001L) != 0L && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            this.videoIcon.setAlpha(videoAlpha);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            this.videoIcon.setVisibility(VisibilityUtils.toVisibility(videoVisible));
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.videoIcon.setSelected(videoSelected);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            // statusBar's visibility is driven by progressVisible (slot 13).
            this.statusBar.setVisibility(VisibilityUtils.toVisibility(progressVisible));
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        PublisherTopBarState viewModel;
        if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    // For position 4 the null check is part of the condition, so a null state
                    // falls through to the plain return.
                    if (position == 4 && (viewModel = this.viewModel) != null) {
                        viewModel.onIconClick();
                        return;
                    }
                    return;
                }
                PublisherTopBarState viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onMicClick();
                    return;
                }
                return;
            }
            PublisherTopBarState viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                viewModel3.onVideoClick();
                return;
            }
            return;
        }
        PublisherTopBarState viewModel4 = this.viewModel;
        if (viewModel4 != null) {
            viewModel4.onScreenClick();
        }
    }
}
