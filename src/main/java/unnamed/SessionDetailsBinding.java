/*
 * Binds a session-details screen to SessionDetailsViewModel, pushing its observable values into
 * text views, visibility, a background and a click listener. Each observed source owns one bit in
 * mDirtyFlags, and onFieldChange sets that bit when the source changes. setViewModel adds 0x1000
 * and invalidateAll sets 0x2000, and every per-field mask also includes both bits, so either call
 * refreshes every view. executeBindings takes and clears the flags, rereads only the flagged
 * sources and writes only the affected views. onItemClick handles the view-all-session-dates
 * button: it logs an analytics event and switches the view mode.
 */
package unnamed;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.RichTextView;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.view.custom.VmRecyclerView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class SessionDetailsBinding extends ViewDataBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * Describes the two included layouts, so mapBindings can create nested bindings for them in
     * the 31-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots (11 to 30) in the bindings array, so untagged views can be
     * found by id during mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final PositionClickListener mCallback1;

    static {
        // Slot 0 holds the toolbar layout at index 9, and slot 8 holds the timer layout at index
        // 10. The constructor casts those indexes to the included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"inflate_custom_toolbar"}, new int[]{9}, new int[]{R.layout.inflate_custom_toolbar});
        sIncludes.setIncludes(8, new String[]{"timer_separate"}, new int[]{10}, new int[]{R.layout.timer_separate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_to_refresh, 11);
        sViewsWithIds.put(R.id.user_info_view, 12);
        sViewsWithIds.put(R.id.details_scroll_view, 13);
        sViewsWithIds.put(R.id.session_details_container, 14);
        sViewsWithIds.put(R.id.company_logo, 15);
        sViewsWithIds.put(R.id.hosted_by_label, 16);
        sViewsWithIds.put(R.id.company_name, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.description_top_divider, 19);
        sViewsWithIds.put(R.id.description_label, 20);
        sViewsWithIds.put(R.id.description, 21);
        sViewsWithIds.put(R.id.trainers_label, 22);
        sViewsWithIds.put(R.id.trainers_recycler_view, 23);
        sViewsWithIds.put(R.id.handouts_label, 24);
        sViewsWithIds.put(R.id.handout_fragment_container, 25);
        sViewsWithIds.put(R.id.sessionNoteTextView, 26);
        sViewsWithIds.put(R.id.register_btn, 27);
        sViewsWithIds.put(R.id.registration_status_text, 28);
        sViewsWithIds.put(R.id.registration_alert_message_text, 29);
        sViewsWithIds.put(R.id.payment_alert_message_text, 30);
    }

    public SessionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills an array of 31 slots. The private
        // constructor then picks views from it by index, so each index must agree with the static
        // tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private SessionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[8], (ImageView) bindings[15], (VmTextView) bindings[17], (VmTextView) bindings[4], (RichTextView) bindings[21], (VmTextView) bindings[20], (NestedScrollView) bindings[13], (VmTextView) bindings[5], (VmTextView) bindings[24], (VmTextView) bindings[3], (VmTextView) bindings[30], (LinearLayout) bindings[7], (AppCompatButton) bindings[27], (VmTextView) bindings[29], (VmTextView) bindings[28], (VmTextView) bindings[1], (VmTextView) bindings[26], (SwipeRefreshLayout) bindings[11], (VmTextView) bindings[2], (TimerSeparateBinding) bindings[10], (ActivityBindingBase) bindings[9], (VmRecyclerView) bindings[23], (ComposeView) bindings[12], (AppCompatButton) bindings[6]);

        Barrier barrier = (Barrier) bindings[18];
        View descriptionTopDivider = (View) bindings[19];
        FragmentContainerView handoutFragmentContainer = (FragmentContainerView) bindings[25];
        VmTextView hostedByLabel = (VmTextView) bindings[16];
        ConstraintLayout sessionDetailsContainer = (ConstraintLayout) bindings[14];
        VmTextView trainersLabel = (VmTextView) bindings[22];

        // Clearing the tags that data binding used to find these views during mapping leaves them
        // free for other code.
        this.timerContainer.setTag(null);
        this.sessionDatesView.setTag(null);
        this.locationView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.descriptionTextView.setTag(null);
        this.backgroundLayout.setTag(null);
        this.dateView.setTag(null);
        this.trainersView.setTag(null);
        ViewDataBinding includedTimer = this.timerBinding;
        if (includedTimer != null) {
            includedTimer.y = this;
        }
        ViewDataBinding includedToolbar = this.toolbarBinding;
        if (includedToolbar != null) {
            includedToolbar.y = this;
        }
        this.viewAllSessionDatesButton.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll, so it exists when the first
        // executeBindings attaches it under bit 0x2000.
        mCallback1 = new PositionClickListener(this, 1);

        // Marks everything dirty and schedules the first binding pass. Until that pass runs, the
        // views show their layout defaults.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (timerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        toolbarBinding.invalidateAll();
        timerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object typeErased, int fieldId) {
        boolean z;
        switch (fieldIndex) {
            case 0:
                ObservableValue liveData0 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 1:
                ObservableValue liveData1 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 2:
                ObservableValue liveData2 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            // Cases 3 and 4 track the included timer and toolbar bindings with bits 0x8 and 0x10.
            // These bits lie outside the 0x3fe7 mask, so they do not cause any view model values
            // to be reread.
            case 3:
                TimerSeparateBinding timerBinding = (TimerSeparateBinding) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 4:
                ActivityBindingBase toolbarBinding = (ActivityBindingBase) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 5:
                ObservableValue liveData3 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 6:
                ObservableBoolean obs0 = (ObservableBoolean) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 7:
                ObservableValue liveData4 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 8:
                ObservableValue liveData5 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 9:
                ObservableValue liveData6 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 10:
                ObservableValue liveData7 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            case 11:
                ObservableValue liveData8 = (ObservableValue) typeErased;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    z = true;
                } else {
                    z = false;
                }
                return z;
            // An index with no registered source reports no change.
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        SessionDetailsViewModel vm = mViewModel;
        if ((vm != null ? 1 : 0) != 0) {
            SessionDetailsResponse response = vm.detailsState.response;
            if (response != null) {
                Analytics analytics = AppGlobals.analytics;
                String modeName = null;
                // An uninitialized analytics instance throws UninitializedPropertyAccessException,
                // so the click fails instead of silently skipping the event and the mode change.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Pair<String, String>[] pairArr = new Pair[1];
                SessionDetailsViewModel.SessionViewMode mode = vm.viewMode.getSelected();
                if (mode != null) {
                    modeName = mode.name();
                }
                // The map needs a non-null value, so a missing mode is sent as an empty string.
                pairArr[0] = new Pair<>("talkListMode", modeName == null ? "" : modeName);
                analytics.trackEvent("VSessionDetails-ViewAllSessionDatesClicked", MapFactory.mapOf(pairArr));
                MutableLiveData<SessionDetailsViewModel.SessionViewMode> viewMode = vm.viewMode;
                SessionDetailsViewModel.SessionViewMode newMode;
                if (response.isRecurringIndividualRegistration()) {
                    newMode = SessionDetailsViewModel.SessionViewMode.SELECTION;
                } else {
                    // Checked only after the individual-registration case, so a response that
                    // matches both gets SELECTION.
                    if (!response.isRecurringSingleRegistration()) {
                        return;
                    }
                    newMode = SessionDetailsViewModel.SessionViewMode.VIEW_ONLY;
                }
                viewMode.setValue(newMode);
            }
        }
    }

    @Override
    public final void setViewModel(SessionDetailsViewModel vm) {
        mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SessionDetailsViewModel vm = mViewModel;
        String sessionDates;
        String buttonText;
        String description;
        boolean detailsVisible;
        String date;
        boolean buttonVisible;
        Drawable background;
        String location;
        boolean timerVisible;
        String trainers;
        // 0x3fe7 covers every source bit plus 0x1000 and 0x2000, and leaves out the
        // included-binding bits 0x8 and 0x10. If only those two are set, every value takes the
        // defaults below, and no view setter runs because each setter uses the same mask as its
        // value.
        if ((0x3fe7L & dirty) != 0L) {
            // Each block tests 0x3000 plus one source bit. A value left at null or false because
            // its bit is clear is never written out, since the matching setter further down tests
            // the same mask.
            if ((dirty & 0x3001L) != 0L) {
                ObservableValue liveData0;
                if (vm != null) {
                    liveData0 = vm.trainersText;
                } else {
                    liveData0 = null;
                }
                // Re-registering with the current observable moves the change listener from any
                // previous view model to this one. A null view model passes null, which leaves no
                // listener in that slot.
                updateRegistration(0, liveData0);
                if (liveData0 != null) {
                    trainers = (String) liveData0.getValue();
                } else {
                    trainers = null;
                }
            } else {
                trainers = null;
            }
            if ((dirty & 0x3002L) != 0L) {
                ObservableValue liveData1;
                if (vm != null) {
                    liveData1 = vm.locationText;
                } else {
                    liveData1 = null;
                }
                updateRegistration(1, liveData1);
                if (liveData1 != null) {
                    location = (String) liveData1.getValue();
                } else {
                    location = null;
                }
            } else {
                location = null;
            }
            if ((dirty & 0x3004L) != 0L) {
                ObservableValue liveData2;
                if (vm != null) {
                    liveData2 = vm.sessionDatesText;
                } else {
                    liveData2 = null;
                }
                updateRegistration(2, liveData2);
                if (liveData2 != null) {
                    sessionDates = (String) liveData2.getValue();
                } else {
                    sessionDates = null;
                }
            } else {
                sessionDates = null;
            }
            if ((dirty & 0x3020L) != 0L) {
                ObservableValue liveData3;
                if (vm != null) {
                    liveData3 = vm.viewAllSessionDatesText;
                } else {
                    liveData3 = null;
                }
                updateRegistration(5, liveData3);
                if (liveData3 != null) {
                    buttonText = (String) liveData3.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirty & 0x3040L) != 0L) {
                ObservableBoolean obs0;
                if (vm != null) {
                    obs0 = vm.timerVisible;
                } else {
                    obs0 = null;
                }
                // ObservableBoolean is registered in slot 6 like the other sources, so its changes
                // arrive through onFieldChange case 6 and set 0x40.
                updateRegistration(6, obs0);
                if (obs0 != null) {
                    timerVisible = obs0.i();
                } else {
                    timerVisible = false;
                }
            } else {
                timerVisible = false;
            }
            if ((dirty & 0x3080L) != 0L) {
                ObservableValue liveData4;
                if (vm != null) {
                    liveData4 = vm.descriptionText;
                } else {
                    liveData4 = null;
                }
                updateRegistration(7, liveData4);
                if (liveData4 != null) {
                    description = (String) liveData4.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirty & 0x3100L) != 0L) {
                ObservableValue liveData5;
                if (vm != null) {
                    liveData5 = vm.detailsVisible;
                } else {
                    liveData5 = null;
                }
                updateRegistration(8, liveData5);
                // safeUnbox turns a null view model, a null observable or a null stored value into
                // false, which hides the details views.
                detailsVisible = ViewDataBinding.safeUnbox(liveData5 != null ? (Boolean) liveData5.getValue() : null);
            } else {
                detailsVisible = false;
            }
            if ((dirty & 0x3200L) != 0L) {
                ObservableValue liveData6;
                if (vm != null) {
                    liveData6 = vm.dateText;
                } else {
                    liveData6 = null;
                }
                updateRegistration(9, liveData6);
                if (liveData6 != null) {
                    date = (String) liveData6.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            if ((dirty & 0x3400L) != 0L) {
                ObservableValue liveData7;
                if (vm != null) {
                    liveData7 = vm.viewAllSessionDatesVisible;
                } else {
                    liveData7 = null;
                }
                updateRegistration(10, liveData7);
                buttonVisible = ViewDataBinding.safeUnbox(liveData7 != null ? (Boolean) liveData7.getValue() : null);
            } else {
                buttonVisible = false;
            }
            if ((dirty & 0x3800L) != 0L) {
                ObservableValue liveData8;
                if (vm != null) {
                    liveData8 = vm.background;
                } else {
                    liveData8 = null;
                }
                updateRegistration(11, liveData8);
                if (liveData8 != null) {
                    background = (Drawable) liveData8.getValue();
                } else {
                    background = null;
                }
            } else {
                background = null;
            }
        } else {
            location = null;
            background = null;
            timerVisible = false;
            sessionDates = null;
            trainers = null;
            description = null;
            detailsVisible = false;
            date = null;
            buttonText = null;
            buttonVisible = false;
        }
        if ((0x3040L & dirty) != 0L) {
            timerContainer.setVisibility(VisibilityUtils.toVisibility(timerVisible));
        }
        if ((0x3004L & dirty) != 0L) {
            TextViewBindingAdapter.setText(sessionDatesView, sessionDates);
        }
        if ((0x3100L & dirty) != 0L) {
            // A single detailsVisible value controls the dates, location, description and trainers
            // views together.
            sessionDatesView.setVisibility(VisibilityUtils.toVisibility(detailsVisible));
            locationView.setVisibility(VisibilityUtils.toVisibility(detailsVisible));
            descriptionTextView.setVisibility(VisibilityUtils.toVisibility(detailsVisible));
            trainersView.setVisibility(VisibilityUtils.toVisibility(detailsVisible));
        }
        if ((0x3002L & dirty) != 0L) {
            TextViewBindingAdapter.setText(locationView, location);
        }
        if ((dirty & 0x3080L) != 0L) {
            TextViewBindingAdapter.setText(descriptionTextView, description);
        }
        if ((dirty & 0x3800L) != 0L) {
            backgroundLayout.setBackground(background);
        }
        if ((dirty & 0x3200L) != 0L) {
            TextViewBindingAdapter.setText(dateView, date);
        }
        if ((0x3001L & dirty) != 0L) {
            TextViewBindingAdapter.setText(trainersView, trainers);
        }
        // Only invalidateAll sets 0x2000, so the listener is attached on the first pass and after
        // full invalidations, not on view model swaps. It reads mViewModel at click time, so it
        // does not need to be reattached.
        if ((0x2000L & dirty) != 0L) {
            viewAllSessionDatesButton.setOnClickListener(mCallback1);
        }
        if ((dirty & 0x3020L) != 0L) {
            TextViewBindingAdapter.setText(viewAllSessionDatesButton, buttonText);
        }
        if ((dirty & 0x3400L) != 0L) {
            viewAllSessionDatesButton.setVisibility(VisibilityUtils.toVisibility(buttonVisible));
        }
        toolbarBinding.l();
        timerBinding.l();
    }

    @Override
    public final boolean Z(Object value) {
        setViewModel((SessionDetailsViewModel) value);
        return true;
    }
}
