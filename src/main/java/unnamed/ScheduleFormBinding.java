/*
 * Binds a form of three text fields, their error layouts and a continue button to a
 * DocumentViewModel. Each observable in the model owns one bit of mDirtyFlags. onFieldChange and
 * setViewModel set bits, and invalidateAll sets the full-rebind bit. executeBindings snapshots and
 * clears the flags, re-registers and reads only the observables whose bits are set, then writes
 * text and errors to the views. Three InverseBindingListener fields copy typed text back into the
 * model, and a click on the button reaches onItemClick, which checks the model's values and either
 * sets an error resource or fires eventSource.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;
import kotlin.text.StringsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.custom.CustomTextInputEditText;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class ScheduleFormBinding extends ContentBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the layout ids of views that have no binding expression to slots 7–17 of the 18-slot
     * bindings array; slots 0–6 hold the tagged views that the constructor later untags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Click listener with source id 1, built with this binding as its ItemClickCallback and set on
     * continueButton during a full rebind.
     */
    public final PositionClickListener mCallback2;

    /**
     * Reads emailEditText and writes model.typeState. executeBindings attaches it to
     * emailEditText, so edits there update typeState; nothing is written while viewModel or
     * typeState is null.
     */
    public InverseBindingListener nameSync = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            String text = TextViewBindingAdapter.getTextString(emailEditText);
            DocumentViewModel model = viewModel;
            if (model != null)
            {
                ObservableValue<String> state = model.typeState;
                if (state != null)
                {
                    state.setValue(text);
                }
            }
        }
    };

    /**
     * Attached to nameEditText; copies its text into model.nameState when both the model and that
     * state exist.
     */
    public InverseBindingListener emailSync = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            String text = TextViewBindingAdapter.getTextString(nameEditText);
            DocumentViewModel model = viewModel;
            if (model != null)
            {
                ObservableValue<String> state = model.nameState;
                if (state != null)
                {
                    state.setValue(text);
                }
            }
        }
    };

    /**
     * Attached to urlEditText; copies its text into model.urlState, and skips the write when
     * either is null.
     */
    public InverseBindingListener lastNameSync = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            String text = TextViewBindingAdapter.getTextString(urlEditText);
            DocumentViewModel model = viewModel;
            if (model != null)
            {
                ObservableValue<String> state = model.urlState;
                if (state != null)
                {
                    state.setValue(text);
                }
            }
        }
    };

    /**
     * Bits: 0x1 urlState, 0x2 nameState, 0x4 urlVisibility, 0x8 nameVisibility, 0x10 typeState,
     * 0x20 new view model, 0x40 full rebind. The initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    static
    {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.month, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.time_zone, 13);
        sViewsWithIds.put(R.id.full_date, 14);
        sViewsWithIds.put(R.id.last_name_text_input_layout, 15);
        sViewsWithIds.put(R.id.description, 16);
        sViewsWithIds.put(R.id.continue_as_guest, 17);
    }

    public ScheduleFormBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks root and fills the 18-slot array: tagged views by their tag index, the
        // others through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ScheduleFormBinding(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        super(bindingComponent, root, ((Button) (bindings[17])), ((VmTextView) (bindings[11])), ((CustomTextInputEditText) (bindings[5])), ((TextInputLayout) (bindings[4])), ((CustomTextInputEditText) (bindings[2])), ((TextInputLayout) (bindings[1])), ((VmTextView) (bindings[14])), ((CustomTextInputEditText) (bindings[3])), ((VmTextView) (bindings[10])), ((Button) (bindings[6])), ((ScrollView) (bindings[9])), ((VmTextView) (bindings[13])), ((Toolbar) (bindings[7])));
        // views that are not handed to the base binding are only type-checked
        Barrier barrier = (Barrier) bindings[12];
        TextView description = (TextView) bindings[16];
        TextInputLayout lastNameLayout = (TextInputLayout) bindings[15];
        TextView title = (TextView) bindings[8];
        // The tags used to find views during mapping are cleared here; the root keeps a reference
        // to this binding under R.id.dataBinding.
        emailEditText.setTag(null);
        nameLayout.setTag(null);
        nameEditText.setTag(null);
        urlLayout.setTag(null);
        urlEditText.setTag(null);
        ((LinearLayout) (bindings[0])).setTag(null);
        continueButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which also attaches
        // the text watchers and the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs. This is enough because 0x40 is part of every mask in
            // executeBindings, so the full rebind covers any other pending bits.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Each local field id 0–4 maps to its own dirty bit, matching the updateRegistration ids
        // in executeBindings; any other id is ignored.
        long flag;
        if (localFieldId == 0)
        {
            ObservableValue urlStateField = (ObservableValue) object;
            flag = 1L;
        }
        else if (localFieldId == 1)
        {
            ObservableValue nameStateField = (ObservableValue) object;
            flag = 2L;
        }
        else if (localFieldId == 2)
        {
            ObservableInt urlVisibilityField = (ObservableInt) object;
            flag = 4L;
        }
        else if (localFieldId == 3)
        {
            ObservableInt nameVisibilityField = (ObservableInt) object;
            flag = 8L;
        }
        else if (localFieldId == 4)
        {
            ObservableValue typeStateField = (ObservableValue) object;
            flag = 0x10L;
        }
        else
        {
            return false;
        }
        // Only a fieldId of 0 sets the bit and reports the change; any other fieldId returns false
        // and leaves the flags unchanged.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so bits set while this pass runs are kept for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DocumentViewModel model = viewModel;
        String urlText = null;
        String nameText = null;
        int urlError = 0;
        int nameError = 0;
        String typeText = null;
        if ((0x7fL & dirtyFlags) != 0L)
        {
            // Each mask joins a field's own bit with 0x20 and 0x40. For example, 0x61 fires on a
            // urlState change (0x1), a new view model (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0L)
            {
                ObservableValue<String> urlState = model != null ? model.urlState : null;
                // Registers slot 0 on the current model's urlState, so its changes come back
                // through onFieldChange with local id 0.
                updateRegistration(0, urlState);
                if (urlState != null)
                {
                    urlText = urlState.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L)
            {
                ObservableValue<String> nameState = model != null ? model.nameState : null;
                updateRegistration(1, nameState);
                if (nameState != null)
                {
                    nameText = nameState.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L)
            {
                ObservableInt urlVisibility = model != null ? model.urlVisibility : null;
                updateRegistration(2, urlVisibility);
                if (urlVisibility != null)
                {
                    urlError = urlVisibility.value;
                }
            }
            if ((dirtyFlags & 0x68L) != 0L)
            {
                ObservableInt nameVisibility = model != null ? model.nameVisibility : null;
                updateRegistration(3, nameVisibility);
                if (nameVisibility != null)
                {
                    nameError = nameVisibility.value;
                }
            }
            if ((dirtyFlags & 0x70L) != 0L)
            {
                ObservableValue<String> typeState = model != null ? model.typeState : null;
                updateRegistration(4, typeState);
                if (typeState != null)
                {
                    typeText = typeState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0L)
        {
            // typeState's text goes into emailEditText, the same view whose watcher writes
            // typeState.
            TextViewBindingAdapter.setText(emailEditText, typeText);
        }
        // listeners are attached only on a full rebind
        if ((0x40L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, nameSync);
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, emailSync);
            TextViewBindingAdapter.setTextWatcher(urlEditText, null, null, null, lastNameSync);
            continueButton.setOnClickListener(mCallback2);
        }
        if ((0x64L & dirtyFlags) != 0L)
        {
            // The urlVisibility value becomes nameLayout's error, and the nameVisibility value
            // below becomes urlLayout's.
            setError(nameLayout, urlError);
        }
        if ((0x62L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(nameEditText, nameText);
        }
        if ((0x68L & dirtyFlags) != 0L)
        {
            setError(urlLayout, nameError);
        }
        if ((dirtyFlags & 0x61L) != 0L)
        {
            TextViewBindingAdapter.setText(urlEditText, urlText);
        }
    }

    /** A field's error from the view model: a string resource, or R.id.no_id (0 before a view model) for none. */
    private static void setError(TextInputLayout layout, int stringId)
    {
        layout.setError(stringId != R.id.no_id && stringId != 0 ? layout.getContext().getString(stringId) : null);
    }

    @Override
    public final void onItemClick(int sourceId, View view)
    {
        DocumentViewModel model = viewModel;
        if (model != null)
        {
            // A null or blank name sets nameVisibility to the empty-name message, which
            // executeBindings shows on urlLayout; the email is not checked in that case.
            CharSequence name = model.nameState.value;
            if (name == null || StringsKt.isBlank(name))
            {
                model.nameVisibility.setValue(R.string.join_by_user_name_empty);
            }
            else
            {
                String email = model.typeState.value;
                // When isNotBlankText accepts the typeState text and that text is null or fails
                // isValidEmail, urlVisibility gets the invalid-email message, which shows on
                // nameLayout. Only when neither error applies does eventSource receive Unit.
                if (ExtensionUtilsKt.isNotBlankText(email) && (email == null || !ViewerSessionManager.INSTANCE.isValidEmail(email)))
                {
                    model.urlVisibility.setValue(R.string.join_by_user_email_invalid);
                }
                else
                {
                    model.eventSource.setValue(Unit.INSTANCE);
                }
            }
        }
    }

    @Override
    public final void setViewModel(DocumentViewModel documentViewModel)
    {
        viewModel = documentViewModel;
        synchronized (this)
        {
            // Bit 0x20 alone re-reads every observable from the new model but does not reattach
            // listeners, because those depend on 0x40.
            mDirtyFlags = mDirtyFlags | 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // variableId is not checked: every variable is cast to DocumentViewModel and accepted, so
        // a non-null value of another type throws ClassCastException.
        setViewModel((DocumentViewModel) variable);
        return true;
    }

}
