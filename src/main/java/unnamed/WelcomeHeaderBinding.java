/*
 * Data binding for a welcome header layout: it looks up views by slot, keeps a view model, and
 * pushes the model's observable values into those views. Setting the view model, or a change
 * reported through onFieldChange, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under a lock, re-reads only the affected values, and updates only
 * the matching views. Edited text flows back into the view model through textAttrChanged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.application.util.customviews.ZAppBarLayout;
import com.zoho.showtime.viewer.application.util.customviews.ZNestedScrollView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import java.util.WeakHashMap;

public final class WelcomeHeaderBinding extends BaseWelcomeHeaderBinding implements ListenerAdapter.Listener {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 4 are absent here; the
     * constructor reads them as the root, the content layout, the frame layout, the input and the
     * join button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummy_appbar, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.welcome_header_text, 8);
        sViewsWithIds.put(R.id.header_image, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.showtime_header, 11);
        sViewsWithIds.put(R.id.toolbar_user_profile_image, 12);
        sViewsWithIds.put(R.id.welcome_toolbar_text, 13);
        sViewsWithIds.put(R.id.trainer_central_welcome_text, 14);
        sViewsWithIds.put(R.id.settings, 15);
        sViewsWithIds.put(R.id.nested_scroll_view, 16);
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.join_event_key, 18);
        sViewsWithIds.put(R.id.join_error, 19);
        sViewsWithIds.put(R.id.session_list_container, 20);
        sViewsWithIds.put(R.id.registered_talks_header_text, 21);
        sViewsWithIds.put(R.id.session_list, 22);
        sViewsWithIds.put(R.id.server_domain, 23);
    }
    // listeners
    // Writes the edited text back into the view model.
    public ChangeListener textAttrChanged = new ChangeListener() {
        @Override
        public final void onChange() {
            // Reads the input's current text. The edit is dropped when no view model or text
            // holder is set, since there is nowhere to write it.
            String text = TextBindingAdapter.getTextString(eventKeyInput);
            ButtonStateBinding viewModel = WelcomeHeaderBinding.this.viewModel;
            if (viewModel != null) {
                ObservableValue<String> textValue = viewModel.text;
                if (textValue != null) {
                    textValue.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 enabled, 0x2 contentVisible, 0x4 endDrawable, 0x8 text and 0x10 buttonTint track
     * the observables. 0x20 marks a new view model and 0x40 a full rebind. The constructor's
     * invalidateAll replaces the initial value.
     */
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout frameLayout;
    public final ListenerAdapter callback;

    public WelcomeHeaderBinding(BindingComponent bindingComponent, View root) {
        // 24 is the slot count, covering indexes 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private WelcomeHeaderBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
          (ZAppBarLayout) bindings[6],
          (CardView) bindings[17],
          (CollapsingToolbarLayout) bindings[7],
          (CoordinatorLayout) bindings[0],
          (View) bindings[5],
          (ConstraintLayout) bindings[1],
          (ImageView) bindings[9],
          (VmTextView) bindings[19],
          (VmTextView) bindings[18],
          (Button) bindings[4],
          (ZNestedScrollView) bindings[16],
          (VmTextView) bindings[21],
          (TextView) bindings[23],
          (RecyclerView) bindings[22],
          (CardView) bindings[20],
          (EditText) bindings[3],
          (ImageView) bindings[15],
          (LinearLayout) bindings[11],
          (Toolbar) bindings[10],
          (ImageView) bindings[12],
          (VmTextView) bindings[14],
          (VmTextView) bindings[8],
          (VmTextView) bindings[13]);
        // Binding lookup tags on these views are cleared once the views are mapped.
        coordinatorLayout.setTag(null);
        constraintLayout.setTag(null);
        joinButton.setTag(null);
        frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        eventKeyInput.setTag(null);

        // Tagging the root with this binding lets later lookups on the root view find it.
        root.setTag(R.id.dataBinding, this);

        // The adapter wraps this binding and is installed as the input's touch listener during a
        // full rebind.
        callback = new ListenerAdapter(this);

        // This must come after frameLayout and callback are assigned, because the first
        // executeBindings uses both.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x40 from invalidateAll, means views still need updating.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the next pass refreshes every view
            // and installs the listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed as the first argument of b0 in executeBindings: 0
        // enabled, 1 contentVisible, 2 endDrawable, 3 text, 4 buttonTint. Each handler reacts only
        // to fieldId 0 and reports any other id as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableValue) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisible((BooleanValue) object, fieldId);
            case 2 :
                return onChangeViewModelEndDrawable((ObservableValue) object, fieldId);
            case 3 :
                return onChangeViewModelText((ObservableValue) object, fieldId);
            case 4 :
                return onChangeViewModelButtonTint((ObservableValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableValue viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(BooleanValue viewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDrawable(ObservableValue viewModelEndDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableValue viewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTint(ObservableValue viewModelButtonTint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setViewModel(Object variable)  {
        // The cast throws ClassCastException for a variable of another type; otherwise the method
        // always returns true.
        this.viewModel = (ButtonStateBinding) variable;
        synchronized (this) {
            // 0x20 is included in all five value masks, so every value is read again from the new
            // model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ButtonStateBinding viewModel = this.viewModel;
        boolean enabled;
        boolean contentVisible;
        boolean contentHidden;
        Drawable endDrawable;
        String text;
        int buttonTint;

        // 0x7f covers every bit. When none is set, all values keep their defaults and no view is
        // touched below.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // If only enabled changed, the flags are 0x1. Then 0x1 & 0x61 is non-zero, so enabled
            // is re-read, while 0x1 & 0x62 is zero, so visibility is left alone.
            if ((dirtyFlags & 0x61L) != 0L) {
                ButtonStateBinding.EnabledValue enabledValue = viewModel != null ? viewModel.enabled : null;
                b0(0, enabledValue);
                // safeUnbox turns a missing Boolean into false, so the button is disabled when
                // there is no model or value.
                enabled = ViewDataBinding.safeUnbox(enabledValue != null ? (Boolean) enabledValue.getValue() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                BooleanValue contentVisibleValue = viewModel != null ? viewModel.contentVisible : null;
                b0(1, contentVisibleValue);
                contentVisible = contentVisibleValue != null ? contentVisibleValue.get() : false;
                // The constraint layout and the frame layout receive opposite values, so they
                // switch visibility together.
                contentHidden = !contentVisible;
            } else {
                contentVisible = false;
                contentHidden = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ButtonStateBinding.DrawableValue endDrawableValue = viewModel != null ? viewModel.endDrawable : null;
                b0(2, endDrawableValue);
                endDrawable = endDrawableValue != null ? (Drawable) endDrawableValue.getValue() : null;
            } else {
                endDrawable = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableValue<String> textValue = viewModel != null ? viewModel.text : null;
                b0(3, textValue);
                text = textValue != null ? textValue.getValue() : null;
            } else {
                text = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ButtonStateBinding.TintValue buttonTintValue = viewModel != null ? viewModel.buttonTint : null;
                b0(4, buttonTintValue);
                // A missing tint unboxes to 0, which is the fully transparent ARGB color.
                buttonTint = ViewDataBinding.safeUnbox(buttonTintValue != null ? (Integer) buttonTintValue.getValue() : null);
            } else {
                buttonTint = 0;
            }
        } else {
            endDrawable = null;
            text = null;
            buttonTint = 0;
            enabled = false;
            contentVisible = false;
            contentHidden = false;
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            this.constraintLayout.setVisibility(VisibilityUtils.toVisibility(contentVisible));
            this.frameLayout.setVisibility(VisibilityUtils.toVisibility(contentHidden));
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            Button button = this.joinButton;
            Intrinsics.checkNotNullParameter(button, "view");
            ColorStateList tintList = ColorStateList.valueOf(buttonTint);
            WeakHashMap<View, PropertyAnimator> animatorMap = ViewCompatHelper.animatorMap;
            ViewCompatHelper.Api21Impl.setBackgroundTintList(button, tintList);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.joinButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextView view = this.eventKeyInput;
            TextBindingAdapter.setIntrinsicBounds(endDrawable);
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            // Relative drawables come in start, top, end, bottom order. Only the end slot, index
            // 2, is replaced and the other three are kept.
            view.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], endDrawable,
                    compoundDrawablesRelative[3]);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextBindingAdapter.setText(this.eventKeyInput, text);
        }
        // Listeners are installed only on a full rebind, not each time a single value changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            View view = this.eventKeyInput;
            ListenerAdapter callback = this.callback;
            Intrinsics.checkNotNullParameter(view, "<this>");
            Intrinsics.checkNotNullParameter(callback, "listener");
            view.setOnTouchListener(new ViewTouchListener(view, callback, 1));

            // This registers textAttrChanged, which writes user edits back into the view model's
            // text.
            TextBindingAdapter.setTextChangedListener(this.eventKeyInput, this.textAttrChanged);
        }
    }
}
