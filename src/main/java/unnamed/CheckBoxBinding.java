/*
 * Two-way binding between one CheckBox and a CheckBoxModel: the model's label becomes the box
 * text, its observable checked flag drives the box, and checkedListener copies user toggles back.
 * setModel, onFieldChange and invalidateAll only set dirty bits under the object lock and request
 * a rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * to the view.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class CheckBoxBinding extends ModelCheckBoxBinding {
    // Writes the checkbox state back into the model when the user toggles it
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The toggle is dropped when the model or its checked field is null.
            boolean checked = CheckBoxBinding.this.checkBox.isChecked();
            CheckBoxModel item = CheckBoxBinding.this.model;
            if ((item != null ? 1 : 0) != 0) {
                ObservableBoolean checkedState = item.checked;
                if ((checkedState == null ? 0 : 1) != 0) {
                    checkedState.set(checked);
                }
            }
        }
    };
    /**
     * Flag bits: 1 is the checked state changed, 2 is a new model, and 4 is a full rebind. invalidateAll()
     * resets this to 4 in the constructor.
     */
    public long dirtyFlags = -1L;

    public CheckBoxBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (CheckBox) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // The mapping tag on the box is cleared, and the root is tagged with this binding before
        // the first full bind is scheduled.
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment any dirty bit is set until executeBindings resets the flags to
            // 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed, which is the checked state registered through updateRegistration(0,
        // ...). Only its fieldId 0 marks bit 1 dirty.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean checkedState = (ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setModel(CheckBoxModel item) {
        this.model = item;
        synchronized (this) {
            // Bit 2 makes the next pass refresh both label and checked state and register the new
            // model's checked field.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while the
            // view updates sets a bit for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckBoxModel item = this.model;
        long changedFlags = flags & 7;
        String label = null;
        boolean checked = false;
        if (changedFlags != 0) {
            // With flags 1 (only the checked state changed), label stays null but is never
            // applied, because the text update below needs bit 2 or 4.
            if ((flags & 6) == 0 || item == null) {
                label = null;
            } else {
                label = item.label;
            }
            ObservableBoolean checkedState = item != null ? item.checked : null;
            // Registration slot 0 follows whichever checked field the current model holds, so
            // onFieldChange hears from the right object after a model swap.
            updateRegistration(0, checkedState);
            if (checkedState != null) {
                checked = checkedState.get();
            }
        }
        if (changedFlags != 0) {
            CompoundButton compoundButton = this.checkBox;
            if (compoundButton.isChecked() != checked) {
                compoundButton.setChecked(checked);
            }
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, label);
        }
        // The listener is installed only on a full rebind (bit 4), which happens from the
        // constructor through invalidateAll().
        if ((flags & 4) != 0) {
            CompoundButton compoundButton = this.checkBox;
            InverseBindingListener listener = this.checkedListener;
            if (listener == null) {
                compoundButton.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(compoundButton, null, listener);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is treated as the model, and the result is always true.
        setModel((CheckBoxModel) obj);
        return true;
    }
}
