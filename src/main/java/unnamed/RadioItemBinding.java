/*
 * Data binding for one radio button bound to a FieldOptionSelector. The button's checked state
 * follows the item's selected ObservableBoolean in both directions, and its text shows optionText.
 * mDirtyFlags records what must be re-applied: bit 1 means the selected flag changed, bit 2 means
 * a new item, and bit 4 means a full rebind, which also installs the checked-change listener.
 * setItem and onFieldChange set bits and ask for a rebind; executeBindings takes and clears the
 * flags under the lock, then updates only the parts whose bits are set.
 */
package unnamed;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class RadioItemBinding extends TestSingleChoiceRadioItemBinding {
    public long mDirtyFlags;

    public InverseBindingListener mboundView0CompoundButtonCheckedAttrChanged;

    public RadioItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is asked for one view, and element 0 is the root, the radio button itself.
        super(dataBindingComponent, view, (RadioButton) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // Writes the user's check back into item.selected. It does nothing when the item or its
        // selected flag is null.
        this.mboundView0CompoundButtonCheckedAttrChanged = new InverseBindingListener() {
            @Override // unnamed.Callback2
            public final void onChange() {
                boolean zIsChecked = RadioItemBinding.this.radioButton.isChecked();
                FieldOptionSelector fieldOptionSelector = RadioItemBinding.this.mItem;
                ObservableBoolean observableBoolean = null;
                if ((fieldOptionSelector != null ? 1 : 0) != 0) {
                    if (fieldOptionSelector != null) {
                        observableBoolean = fieldOptionSelector.selected;
                    }
                    if ((observableBoolean == null ? 0 : 1) != 0) {
                        observableBoolean.set(zIsChecked);
                    }
                }
            }
        };
        // All bits are set until invalidateAll narrows the value to 4, which still triggers every
        // branch of executeBindings.
        this.mDirtyFlags = -1L;
        this.radioButton.setTag(null);
        // This tag lets data binding find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means executeBindings still has work to do.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Only observer slot 0, the item's selected flag, is registered, so any other slot is
        // ignored.
        if (i != 0) {
            return false;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) obj;
        // Field id 0 means the whole observable changed; it sets bit 1 so the next executeBindings
        // updates the checked state.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setItem(FieldOptionSelector fieldOptionSelector) {
        this.mItem = fieldOptionSelector;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The property change is announced first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String text;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FieldOptionSelector fieldOptionSelector = this.mItem;
        boolean value = false;
        // j2 is nonzero for a new item (bit 2) or a full rebind (bit 4). For example, after
        // setItem the flags are 2, so j&7 = 2 and j2 = 2: the text, the registration and the
        // checked state are all refreshed. If only the flag flipped (flags 1), j2 = 0 and only the
        // checked state is refreshed.
        long j2 = 6 & j;
        if ((j & 7) != 0) {
            if (j2 == 0 || fieldOptionSelector == null) {
                text = null;
            } else {
                text = fieldOptionSelector.optionText;
            }
            ObservableBoolean selectedFlag = fieldOptionSelector != null ? fieldOptionSelector.selected : null;
            // This points observer slot 0 at the current item's flag, so that flag's changes reach
            // onFieldChange; passing null drops the registration.
            updateRegistration(0, selectedFlag);
            if (selectedFlag != null) {
                value = selectedFlag.get();
            }
        } else {
            text = null;
        }
        if ((7 & j) != 0) {
            CompoundButton button = this.radioButton;
            // For example, if the flag is true and the button is already checked, the button is
            // not touched.
            if (button.isChecked() != value) {
                button.setChecked(value);
            }
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.radioButton, text);
        }
        // Bit 4 is set only by invalidateAll, so the listener is installed on the first bind and
        // after each full invalidation.
        if ((j & 4) != 0) {
            CompoundButton button = this.radioButton;
            InverseBindingListener listener = this.mboundView0CompoundButtonCheckedAttrChanged;
            if (listener == null) {
                button.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(button, null, listener);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is ignored, so any variable is taken as the item. A value that is not a
        // FieldOptionSelector throws ClassCastException, and the method otherwise returns true.
        setItem((FieldOptionSelector) obj);
        return true;
    }
}
