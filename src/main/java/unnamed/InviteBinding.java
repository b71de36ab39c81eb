/*
 * Keeps an email-sharing form's views and a ShareEmailViewModel in step in both directions. Model
 * changes reach the binding through onFieldChange, which sets one bit of dirtyFlags per observed
 * field. Later, executeBindings() takes and clears those bits and rewrites only the views whose
 * masks match. Typing flows back through the two InverseBindingListener fields. Button clicks
 * arrive at onItemClick, which checks the notes or email and posts the result to the model's live
 * data. The constructor must create the click listeners before invalidateAll(), and setViewModel()
 * marks every field dirty so the next pass re-reads the new model.
 */
package unnamed;
import kotlin.Unit;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;

public final class InviteBinding extends FormLayoutBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps three view ids to binding slots 8 to 10, which mapBindings fills by id lookup; the
     * constructor only passes slots 0 to 7 on, so these three views get no field here.
     */
    public static final SparseIntArray NOTE_VIEW_INDEXES;

    /**
     * Copies what is typed in emailInput into viewModel.emailInput; while no model or no
     * emailInput holder is set, the typed text is simply dropped. It is attached to the view only
     * during a 0x200 pass of executeBindings().
     */
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textString = TextViewBindingAdapter.getTextString(emailInput);

            ShareEmailViewModel viewModel = InviteBinding.this.viewModel;

            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {

                ObservableValue<String> viewModelEmailInput = viewModel.emailInput;
                boolean viewModelEmailInputNotNull = viewModelEmailInput != null;
                if (viewModelEmailInputNotNull) {


                    viewModelEmailInput.setValue(textString);
                }
            }
        }
    };

    /**
     * Copies what is typed in passwordInput into viewModel.notesSource, the same source
     * executeBindings() writes back into passwordInput.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {

            String textString = TextViewBindingAdapter.getTextString(passwordInput);

            ShareEmailViewModel viewModel = InviteBinding.this.viewModel;

            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {

                MutableLiveData<String> viewModelNotesSource = viewModel.notesSource;
                boolean viewModelNotesSourceNotNull = viewModelNotesSource != null;
                if (viewModelNotesSourceNotNull) {


                    viewModelNotesSource.setValue(textString);
                }
            }
        }
    };

    /**
     * Pending-change bits. Every read and write happens under the lock on this, because the
     * onChange handlers and executeBindings() can run on different threads.
     */
    public long dirtyFlags;

    /**
     * Both are built with this and an id (2 for mCallback70, 1 for mCallback71), and onItemClick
     * uses that id to tell the buttons apart.
     */
    public final PositionClickListener mCallback70;
    public final PositionClickListener mCallback71;

    static {
        NOTE_VIEW_INDEXES = new SparseIntArray();
        NOTE_VIEW_INDEXES.put(R.id.notes_enter_container, 8);
        NOTE_VIEW_INDEXES.put(R.id.title, 9);
        NOTE_VIEW_INDEXES.put(R.id.edit_text_barrier, 10);
    }

    public InviteBinding(
            DataBindingComponent dataBindingComponent,
            View viewRoot
    ) {
        // 11 is the size of the bindings array: slots 0 to 7 for the root card and the seven views
        // handed to the superclass, slots 8 to 10 for the views in NOTE_VIEW_INDEXES.
        this(dataBindingComponent, viewRoot,
                ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 11, null, NOTE_VIEW_INDEXES));
    }

    private InviteBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] bindings) {
        // Slot 0, the root CardView, gets no field; slots 7, 1, 5, 4, 3, 2 and 6 are handed over
        // in the order the superclass constructor takes them.
        super(dataBindingComponent, viewRoot,
                (Button) bindings[7],
                (TextView) bindings[1],
                (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4],
                (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2],
                (Button) bindings[6]
        );
        // invalidateAll() replaces this right away with 0x200 only. That bit alone still passes
        // every mask in executeBindings().
        dirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views, so the views carry no layout tags
        // once bound.
        cancelButton.setTag(null);
        subtitleView.setTag(null);
        emailInput.setTag(null);
        emailLayout.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        passwordInput.setTag(null);
        passwordLayout.setTag(null);
        submitButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        viewRoot.setTag(R.id.dataBinding, this);

        // Both listeners must exist before invalidateAll(), because the 0x200 pass in
        // executeBindings() attaches them to cancelButton and submitButton.
        mCallback70 = new PositionClickListener(this, 2);
        mCallback71 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * True while any change is waiting for executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Drops any pending bits and asks for a full rebind with 0x200, so executeBindings() refreshes
     * every view and attaches the listeners again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each observable was given in updateRegistration() inside
        // executeBindings(), and each handler sets bit 1 << localFieldId; for example, id 4
        // (notesSource) sets 0x10. A true result lets the base class schedule a rebind, while an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailInputId((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelIsEmailValid((ObservableValue) object, fieldId);
            case 4:
                return onChangeViewModelNotesSource((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelNotesInputId((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelIsEmailBlank((ObservableValue) object, fieldId);
            case 5:
                return onChangeViewModelEmailText((ObservableValue) object, fieldId);
            case 6:
                return onChangeViewModelEmailInput((ObservableValue) object, fieldId);
            case 7:
                return onChangeViewModelSendButtonText((ObservableValue) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the bit; any other field id returns false and leaves dirtyFlags
     * unchanged. The seven handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelEmailInputId(ObservableInt viewModelEmailInputId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmailValid(ObservableValue viewModelIsEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotesInputId(ObservableInt viewModelNotesInputId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmailBlank(ObservableValue viewModelIsEmailBlank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotesSource(MutableLiveData viewModelNotesSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailText(ObservableValue viewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailInput(ObservableValue viewModelEmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSendButtonText(ObservableValue viewModelSendButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        boolean viewModelNotNull = false;
        // Id 2 comes from the cancel button, id 1 from the submit button.
        switch (viewId) {
            // Cancel posts Unit to mutableSaveEvent without checking any input.
            case 2: {

                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {


                    viewModel.mutableSaveEvent.setValue(Unit.INSTANCE);
                }
                break;
            }
            case 1: {

                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {


                    boolean viewModelSendButtonTextSendAsEmail = false;

                    Integer viewModelSendButtonTextValue = viewModel.sendButtonText.getValue();
                    // The submit button's current label picks the path: only when sendButtonText
                    // holds R.string.send_as_email are the notes sent. A null value or any other
                    // id takes the email path.
                    viewModelSendButtonTextSendAsEmail = viewModelSendButtonTextValue != null && viewModelSendButtonTextValue.intValue() == R.string.send_as_email;
                    if (viewModelSendButtonTextSendAsEmail) {
                        String viewModelNotesSourceD = null;
                        boolean viewModelNotesSourceDIsBlankNull = false;

                        viewModelNotesSourceD = viewModel.notesSource.getValue();

                        // Null or blank notes never reach mutableAction. The notes_empty id is set
                        // on emailInputId, which executeBindings() shows as the passwordLayout
                        // hint.
                        viewModelNotesSourceDIsBlankNull = viewModelNotesSourceD == null || StringsKt.isBlank(viewModelNotesSourceD);
                        if (viewModelNotesSourceDIsBlankNull) {


                            viewModel.emailInputId.setValue(R.string.notes_empty);
                        } else {


                            // Non-blank notes go out unchanged; for example, "call me" is posted
                            // as is, while "   " is stopped above.
                            viewModel.mutableAction.setValue(viewModelNotesSourceD);
                        }
                    } else {
                        String viewModelEmailInputValue = null;
                        boolean viewModelEmailInputValueNullIsValidEmailViewModelEmailInputValueNull = false;

                        viewModelEmailInputValue = viewModel.emailInput.value;

                        // A null email counts as invalid without calling isValidEmail.
                        viewModelEmailInputValueNullIsValidEmailViewModelEmailInputValueNull = (viewModelEmailInputValue == null ? false : ViewerSessionManager.INSTANCE.isValidEmail(viewModelEmailInputValue));
                        if (viewModelEmailInputValueNullIsValidEmailViewModelEmailInputValueNull) {


                            // Only an address that passes isValidEmail reaches mutableMessage.
                            viewModel.mutableMessage.setValue(viewModelEmailInputValue);
                        } else {


                            // executeBindings() shows notesInputId as the emailLayout hint (mask
                            // 772), so this error id appears on the email field.
                            viewModel.notesInputId.setValue(R.string.join_by_user_email_invalid);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Sets 0x100 so that every field-dependent block in executeBindings() runs again for the new
     * model.
     */
    @Override
    public final void setViewModel(ShareEmailViewModel viewModel) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int sendButtonTextValue = 0;
        String viewModelEmailText = null;
        String viewModelEmailInputValue = null;
        int viewModelEmailInputIdValue = 0;
        boolean viewModelIsEmailValidValue = false;
        String viewModelNotesSourceD = null;
        int viewModelNotesInputIdValue = 0;
        boolean viewModelIsEmailBlankValue = false;
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change flagged while this pass runs then
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The model is read once into a local. With a null model every value below keeps its
        // default of 0, false or null, so hints get id 0 and the text views are cleared.
        ShareEmailViewModel viewModel = this.viewModel;
        // 1023 (0x3FF) covers all ten bits. Each mask below is the field's own bit plus 0x100
        // (model set) and 0x200 (full rebind); for example, 769 = 0x200 | 0x100 | 0x1, so
        // emailInputId is re-read on its own change, a new model or invalidateAll().
        if ((dirtyFlags & 1023L) != 0) {


            if ((dirtyFlags & 769L) != 0) {

                    ObservableInt viewModelEmailInputId = viewModel != null ? viewModel.emailInputId : null;
                    // updateRegistration moves the observer for slot 0 onto the current object, so
                    // later changes reach onFieldChange with localFieldId 0; with a null model it
                    // drops the old observer.
                    updateRegistration(0, viewModelEmailInputId);
                    viewModelEmailInputIdValue = viewModelEmailInputId != null ? viewModelEmailInputId.value : 0;
            }
            if ((dirtyFlags & 770L) != 0) {

                    ValidEmailLiveData viewModelIsEmailValid = viewModel != null ? viewModel.isEmailValid : null;
                    updateRegistration(1, viewModelIsEmailValid);

                    // safeUnbox turns a missing value into false, or 0 for the integer fields
                    // below.
                    viewModelIsEmailValidValue = ViewDataBinding.safeUnbox(viewModelIsEmailValid != null ? viewModelIsEmailValid.getValue() : null);
            }
            if ((dirtyFlags & 772L) != 0) {

                    ObservableInt viewModelNotesInputId = viewModel != null ? viewModel.notesInputId : null;
                    updateRegistration(2, viewModelNotesInputId);
                    viewModelNotesInputIdValue = viewModelNotesInputId != null ? viewModelNotesInputId.value : 0;
            }
            if ((dirtyFlags & 776L) != 0) {

                    BlankEmailLiveData viewModelIsEmailBlank = viewModel != null ? viewModel.isEmailBlank : null;
                    updateRegistration(3, viewModelIsEmailBlank);

                    viewModelIsEmailBlankValue = ViewDataBinding.safeUnbox(viewModelIsEmailBlank != null ? viewModelIsEmailBlank.getValue() : null);
            }
            if ((dirtyFlags & 784L) != 0) {

                    LiveData viewModelNotesSource = viewModel != null ? viewModel.notesSource : null;
                    // notesSource is a LiveData, so it goes through the LiveData form of
                    // registration, and its changes arrive as localFieldId 4.
                    updateLiveDataRegistration(4, viewModelNotesSource);
                    viewModelNotesSourceD = viewModelNotesSource != null ? (String) viewModelNotesSource.getValue() : null;
            }
            if ((dirtyFlags & 800L) != 0) {

                    ObservableValue<String> viewModelEmailTextSource = viewModel != null ? viewModel.emailText : null;
                    updateRegistration(5, viewModelEmailTextSource);
                    viewModelEmailText = viewModelEmailTextSource != null ? viewModelEmailTextSource.getValue() : null;
            }
            if ((dirtyFlags & 832L) != 0) {

                    ObservableValue<String> viewModelEmailInput = viewModel != null ? viewModel.emailInput : null;
                    updateRegistration(6, viewModelEmailInput);
                    viewModelEmailInputValue = viewModelEmailInput != null ? viewModelEmailInput.getValue() : null;
            }
            if ((dirtyFlags & 896L) != 0) {

                    SendButtonTextLiveData viewModelSendButtonText = viewModel != null ? viewModel.sendButtonText : null;
                    updateRegistration(7, viewModelSendButtonText);

                    sendButtonTextValue = ViewDataBinding.safeUnbox(viewModelSendButtonText != null ? viewModelSendButtonText.getValue() : null);
            }
        }

        // Only a full rebind attaches the two click listeners and the two text watchers; a model
        // change alone (0x100) leaves the ones already attached in place.
        if ((dirtyFlags & 512L) != 0) {

            this.cancelButton.setOnClickListener(mCallback70);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback71);
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as its read.
        if ((dirtyFlags & 800L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelEmailText);
        }
        if ((dirtyFlags & 770L) != 0) {

            // subtitleView and passwordLayout share the isEmailValid flag, so they always show and
            // hide together.
            this.subtitleView.setVisibility(VisibilityUtils.toVisibility(viewModelIsEmailValidValue));
            this.passwordLayout.setVisibility(VisibilityUtils.toVisibility(viewModelIsEmailValidValue));
        }
        if ((dirtyFlags & 832L) != 0) {

            // TextViewBindingAdapter.setText skips text that already matches, so writing back the
            // value the watcher just stored does not start another change round.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputValue);
        }
        if ((dirtyFlags & 776L) != 0) {

            this.emailLayout.setVisibility(VisibilityUtils.toVisibility(viewModelIsEmailBlankValue));
        }
        if ((dirtyFlags & 772L) != 0) {

            // emailLayout's hint follows notesInputId, which is where onItemClick puts the
            // invalid-email message.
            TextResourceBindings.setHintId(this.emailLayout, viewModelNotesInputIdValue);
        }
        if ((dirtyFlags & 784L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelNotesSourceD);
        }
        if ((dirtyFlags & 769L) != 0) {

            TextResourceBindings.setHintId(this.passwordLayout, viewModelEmailInputIdValue);
        }
        if ((dirtyFlags & 896L) != 0) {

            // The label shown here is the same sendButtonText value onItemClick checks to choose
            // between the notes and email paths.
            TextResourceBindings.setTextId(this.submitButton, sendButtonTextValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variableId is treated as the view model, so the argument must be a
        // ShareEmailViewModel or null for the cast to succeed.
        setViewModel((ShareEmailViewModel) variable);
        return true;
    }
}
