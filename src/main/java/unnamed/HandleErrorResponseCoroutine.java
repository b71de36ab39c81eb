/*
 * Runs on a registration screen after the server rejects a request: it dismisses the progress
 * indicator, then chooses how to report the ErrorResponse. An invalid-field error with a parameter
 * name is shown next to the matching form field; session-ending codes clear the session's pending
 * flag and show an error by code; everything else, including a null response, shows the server's
 * message or a generic error string. create and invoke follow the suspend-lambda pattern, building
 * a fresh copy per call and running it at once.
 */
package unnamed;
import kotlin.Unit;
import android.util.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import androidx.core.view.ViewGroupKt;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.ErrorMessage;
import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.model.registration.Types;
import com.zoho.showtime.viewer.view.custom.StarRatingView;

import java.util.Objects;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity$handleErrorResponse$1", f = "SessionRegistrationActivity.kt", l = {}, m = "invokeSuspend")
public final class HandleErrorResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the views, strings and display helpers used to show the error.
    public final SessionRegistrationActivity activity;
    // May be null, in which case only the generic error is shown.
    public final ErrorResponse response;

    public HandleErrorResponseCoroutine(SessionRegistrationActivity activity2, ErrorResponse errorResponse, Continuation<? super HandleErrorResponseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity2;
        this.response = errorResponse;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance holding the same activity and response.
        return (Continuation<kotlin.Unit>) (Continuation) new HandleErrorResponseCoroutine(this.activity, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored; the body runs at once with Unit as its input.
        return ((HandleErrorResponseCoroutine) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        // Rethrows if the result passed in carries a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        this.activity.dismissProgress();
        // Default message, kept unless the response carries an error message.
        String string = this.activity.getString(com.zoho.showtime.viewer.R.string.pex_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pex_error)");
        ErrorResponse errorResponse = this.response;
        if (errorResponse != null) {
            ErrorMessage errorMessage = errorResponse.error;
            if (errorMessage != null) {
                SessionRegistrationActivity sessionRegistrationActivity = this.activity;
                // From here on the fallback shows the server's text rather than the generic one.
                string = errorMessage.getMessage();
                Intrinsics.checkNotNullExpressionValue(string, "message");
                ErrorResponse.Codes errorCode = errorMessage.getErrorCode();
                // A missing error code falls through to the generic error message
                if (errorCode != null) {
                    switch (errorCode) {
                        case INVALID_FIELD_DATA_FOUND:
                            Objects.requireNonNull(sessionRegistrationActivity);
                            // Without a parameter name the field cannot be located, so the
                            // fallback message is shown instead.
                            String str2 = errorResponse.error.paramName;
                            if (str2 != null) {
                                ViewGroup viewGroup = sessionRegistrationActivity.registrationLayout;
                                if (viewGroup != null) {
                                    // Walks the form's direct children, keeps those that are
                                    // ViewGroups, pairs each with its Field through FieldMatcher
                                    // for the parameter name, and takes the first pair; null when
                                    // nothing matches.
                                    Pair pair = (Pair) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.mapNotNull(ViewGroupKt.getChildren(viewGroup), ToViewGroupOrNull.INSTANCE), new FieldMatcher(str2)));
                                    if (pair != null) {
                                        ViewGroup viewGroup2 = (ViewGroup) pair.first;
                                        Field field = (Field) pair.second;
                                        // The message names the field by its label.
                                        String string2 = sessionRegistrationActivity.getString(com.zoho.showtime.viewer.R.string.this_field_data_not_allowed, new Object[]{field.getLabel()});
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.this_\u2026not_allowed, field.label)");
                                        Types.FormFieldType formFieldType = field.getFormFieldType();
                                        switch (formFieldType) {
                                            case MULTIPLE_CHOICE:
                                                // Multiple choice fields show the error on their
                                                // TextInputLayout and hide the keyboard from its
                                                // EditText; without that layout nothing is shown.
                                                TextInputLayout findTextInputLayoutOrNull = sessionRegistrationActivity.findTextInputLayoutOrNull(viewGroup2);
                                                if (findTextInputLayoutOrNull != null) {
                                                    findTextInputLayoutOrNull.setError(string2);
                                                    EditText editText = findTextInputLayoutOrNull.getEditText();
                                                    if (editText != null) {
                                                        ExtensionUtilsKt.hideKeyboardFromEditText(editText);
                                                        break;
                                                    }
                                                }
                                                break;
                                            case TEXT_BOX:
                                            case TEXT_AREA:
                                                sessionRegistrationActivity.showFieldError(viewGroup2, string2);
                                                break;
                                            case STAR_RATING:
                                                // Star ratings show the text on a StarRatingView
                                                // found inside the field's group, if there is one.
                                                StarRatingView starRatingView = ExtensionUtilsKt.findChildOfType(viewGroup2, StarRatingView.class);
                                                if (starRatingView != null) {
                                                    starRatingView.setErrorText(string2);
                                                    break;
                                                }
                                                break;
                                            case CHECK_BOX:
                                                // Check box fields go through showGdprError.
                                                sessionRegistrationActivity.showGdprError(viewGroup2, string2);
                                                break;
                                        }
                                        // A matched field counts as handled even for a type with
                                        // no case above, or when its widget was missing.
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                } else {
                                    // Reaching here means the form layout was never assigned; this
                                    // throws instead of falling back.
                                    Intrinsics.throwUninitializedPropertyAccessException("registrationLayout");
                                    throw null;
                                }
                            } else {
                                z = false;
                            }
                            // Handled field errors end here; otherwise break leads to the fallback
                            // with the server message.
                            if (z) {
                                return Unit.INSTANCE;
                            }
                            break;
                        case INVALID_TALK:
                        case TALK_COMPLETED:
                        case INVALID_SESSION:
                        case SESSION_COMPLETED:
                        case KICK_OUT_BY_PRESENTER:
                        case SESSION_DELETED:
                        case BLOCKED_BY_PRESENTER_DURING_SESSION:
                        case SESSION_INVITATION_CANCELED_BY_PRESENTER:
                        case SESSION_REGISTRATION_CANCELED_BY_ATTENDEE:
                            // For these codes the session's pending flag is cleared and the error
                            // is shown by its code, not by its message text.
                            ErrorMessage errorMessage3 = this.response.error;
                            SessionStore.setPending(SessionRegistrationActivity.getSessionId(this.activity), false);
                            this.activity.showErrorMessage(errorMessage3.code, -6, false);
                            return Unit.INSTANCE;
                    }
                }
            }
        }
        // Reached for a null response or error, a null or unlisted code, and an unhandled field
        // error.
        this.activity.showErrorMessage(string, -5, false);
        return Unit.INSTANCE;
    }
}
