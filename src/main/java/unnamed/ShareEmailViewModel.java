/*
 * View model for a screen that shares or saves an email. It reads the session and talk ids plus
 * the notes from saved state, and it derives blankness, validity and the button label from
 * emailText. It exposes one-shot events for dismiss, save, messages and actions. Each event is
 * built once as a mutable LiveEvent and published under a second field.
 */
package unnamed;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.zoho.showtime.viewer.R;

public final class ShareEmailViewModel extends AndroidViewModel {
    public final String sessionId;
    public final String talkId;
    public final LiveEvent<Unit> mutableDismissEvent;
    public final LiveEvent dismissEvent;
    public final LiveEvent<Unit> mutableSaveEvent;
    public final LiveEvent saveEvent;
    public final ObservableValue<String> emailText;
    public final ObservableValue<String> emailInput;
    public final MutableLiveData<String> notesSource;
    public final BlankEmailLiveData isEmailBlank;
    public final ValidEmailLiveData isEmailValid;
    public final SendButtonTextLiveData sendButtonText;
    public final ObservableInt emailInputId;
    public final ObservableInt notesInputId;
    public final LiveEvent<String> mutableMessage;
    public final LiveEvent message;
    public final LiveEvent<String> mutableAction;
    public final LiveEvent action;
    /**
     * Mutable and left unset by the constructor.
     */
    public String email;

    public ShareEmailViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // A missing "session_id" or "talk_id" makes construction throw, so both must be in the
        // saved state.
        this.sessionId = (String) savedStateHandle.get("session_id");
        Intrinsics.checkNotNull(sessionId);
        this.talkId = (String) savedStateHandle.get("talk_id");
        Intrinsics.checkNotNull(talkId);
        this.mutableDismissEvent = new LiveEvent<>();
        this.dismissEvent = mutableDismissEvent;
        this.mutableSaveEvent = new LiveEvent<>();
        this.saveEvent = mutableSaveEvent;
        this.emailText = new ObservableValue<>();
        Object obj = savedStateHandle.getLiveData("EXTRA_NOTES");
        // Reuses the live data only if the handle returns a MutableLiveData.
        MutableLiveData stateHandle = obj instanceof MutableLiveData ? (MutableLiveData) obj : null;
        if (stateHandle == null) {
            // Otherwise it is requested again, seeded with the stored value when the key exists
            // and left empty when it does not.
            if (savedStateHandle.contains("EXTRA_NOTES")) {
                Object initialValue = savedStateHandle.get("EXTRA_NOTES");
                stateHandle = savedStateHandle.getLiveData("EXTRA_NOTES", initialValue);
            } else {
                stateHandle = savedStateHandle.getLiveData("EXTRA_NOTES");
            }
        }
        this.notesSource = stateHandle;

        this.emailInput = new ObservableValue<>();
        // Each derived value takes emailText both as its source and as its dependency, so it
        // tracks the text field and not emailInput.
        this.isEmailBlank = new BlankEmailLiveData(emailText, emailText);
        this.isEmailValid = new ValidEmailLiveData(emailText, emailText);
        this.sendButtonText = new SendButtonTextLiveData(emailText, emailText);
        // Both ids start at R.id.no_id, and the callback added below resets notesInputId to that
        // same value when emailInput changes.
        this.emailInputId = new ObservableInt(R.id.no_id);
        this.notesInputId = new ObservableInt(R.id.no_id);
        emailInput.addOnPropertyChangedCallback(new EmailInputCallback(emailInput, this));
        this.mutableMessage = new LiveEvent<>();
        this.message = mutableMessage;
        this.mutableAction = new LiveEvent<>();
        this.action = mutableAction;
    }
}
