/*
 * Click handler for the session registration screen, where mode chooses the action. Mode 0
 * validates every tagged field group of the registration form and, when all of them pass, launches
 * the registration coroutine with the collected answers; any other mode forwards the click to the
 * activity's coupon button handler. Validation reads the Field tag on each child ViewGroup, skips
 * fields whose saved session details already hold a non-blank answer, and shows a type-specific
 * error with a scroll for each failing field. Valid fields are turned into RegisterPayload
 * answers, and name and email text boxes also update the user details stored by
 * ViewerSessionManager.
 */
package unnamed;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.evaluation.FieldAnswer;
import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.model.registration.RegisterPayload;
import com.zoho.showtime.viewer.model.registration.TextBox;
import com.zoho.showtime.viewer.model.registration.Types;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.view.custom.StarRatingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SessionRegistrationClickListener2 implements View.OnClickListener {
    /**
     * Chooses the onClick behaviour: 0 runs validation and registration, and any other value opens
     * the coupon flow through the activity.
     */
    public final int mode;
    public final SessionRegistrationActivity activity;

    public SessionRegistrationClickListener2(SessionRegistrationActivity sessionRegistrationActivity, int n) {
        this.mode = n;
        this.activity = sessionRegistrationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SessionRegistrationActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // AppGlobals.analytics and the activity's dummyFocusView, registrationLayout and
                // scrollView behave like Kotlin lateinit properties. Reading one before it is
                // assigned throws UninitializedPropertyAccessException, so this handler must fire
                // only after the activity has set them all.
                Analytics analytics = AppGlobals.analytics;
                // list holds the answers built for the current field. It is reset to null after
                // every field so that one field's answers never carry over into the next.
                List list = null;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // This event is tracked on every click, before validation and whatever its
                // outcome.
                analytics.trackEvent("VSessionRegistration-RegisterClicked", null);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ExtensionUtilsKt.disableClickTemporarily(view);
                View focusView = activity.dummyFocusView;
                if (focusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dummyFocusView");
                    throw null;
                }
                // The keyboard is hidden and focus is moved to the dummy view before any field
                // value is read.
                activity.hideKeyboard(focusView);
                View focusView2 = activity.dummyFocusView;
                if (focusView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dummyFocusView");
                    throw null;
                }
                focusView2.requestFocus();
                ViewGroup registrationLayout = activity.registrationLayout;
                if (registrationLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("registrationLayout");
                    throw null;
                }
                // Only the children that are ViewGroups are checked. The sequence is copied into a
                // list before the loop starts.
                Sequence children = ViewGroupKt.getChildren(registrationLayout);
                Iterable groups = SequencesKt.toList(SequencesKt.filterIsInstance(children, ViewGroup.class));
                ArrayList answers = new ArrayList<>();
                // hasErrors only ever changes from false to true. The loop keeps going after a
                // failure so that every invalid field shows its own error, and registration starts
                // only if no field failed.
                boolean hasErrors = false;
                for (ViewGroup group : (Iterable<ViewGroup>) groups) {
                    // Child groups without a Field tag are skipped and add nothing to the answers.
                    Object tag = group.getTag();
                    Field field;
                    if (tag instanceof Field) {
                        field = (Field) tag;
                    } else {
                        field = null;
                    }
                    if (field != null) {
                        SessionDetailsResponse details = activity.sessionDetails;
                        FieldAnswer prefilled;
                        String prefilledAnswer;
                        // A field whose session details already hold a non-blank answer is neither
                        // validated nor submitted: list stays null for it, so the registration
                        // payload leaves it out.
                        if (details != null && (prefilled = details.fieldAnswerForId(field.getId())) != null) {
                            prefilledAnswer = prefilled.getAnswer();
                        } else {
                            prefilledAnswer = null;
                        }
                        if (ExtensionUtilsKt.isNotBlankText(prefilledAnswer)) {
                            // Debug logging runs only when DebugFlags.enabled is set, and its
                            // try/catch drops any exception, so a logging failure cannot interrupt
                            // validation.
                            if (DebugFlags.enabled) {
                                try {
                                    Analytics logger = AppGlobals.analytics;
                                    if (logger == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                        throw null;
                                    }
                                    logger.logError("SessionRegistrationActivity:" + System.identityHashCode(activity),
                                            "validateForm() ignoring prefilled answer: " + prefilledAnswer);
                                } catch (Exception e) {}
                            }
                        } else {
                            // fieldView may be null, while value is used as a non-null string; an
                            // empty value means nothing was entered.
                            View fieldView = activity.findFieldView(field, group);
                            String value = activity.getFieldValue(field, group);
                            DebugFlags.debug("SessionRegistrationActivity", "validateField :: " + value + " \n " + field);
                            boolean valid;
                            // There are three outcomes. A mandatory field with empty input fails
                            // with a type-specific error; a non-empty value with a found view goes
                            // through the type checks; everything else passes, which covers
                            // optional empty fields and non-empty values whose view was not found.
                            if (field.isMandatory_2() && value.length() == 0) {
                                Types.FormFieldType formFieldType = field.getFormFieldType();
                                switch (formFieldType) {
                                    // The multiple-choice error goes on the group's
                                    // TextInputLayout, and that layout's edit text has its
                                    // keyboard hidden. When no layout is found, no message appears
                                    // but the field still fails.
                                    case MULTIPLE_CHOICE: {
                                        String string = activity.getString(R.string.selection_field_mandatory_error);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.selec\u2026on_field_mandatory_error)");
                                        Spanned spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                        TextInputLayout layout = activity.findTextInputLayoutOrNull(group);
                                        if (layout != null) {
                                            layout.setError(spanned);
                                            EditText editText = layout.getEditText();
                                            if (editText != null) {
                                                ExtensionUtilsKt.hideKeyboardFromEditText(editText);
                                            }
                                        }
                                        break;
                                    }
                                    // Text boxes and text areas both show the field_empty message
                                    // through showFieldError on the whole group.
                                    case TEXT_BOX: {
                                        String string = activity.getString(R.string.field_empty);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.field_empty)");
                                        Spanned spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                        activity.showFieldError(group, spanned);
                                        break;
                                    }
                                    case TEXT_AREA: {
                                        String string = activity.getString(R.string.field_empty);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.field_empty)");
                                        Spanned spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                        activity.showFieldError(group, spanned);
                                        break;
                                    }
                                    // Only a StarRatingView gets the rating error text; for any
                                    // other view the field fails with no message.
                                    case STAR_RATING: {
                                        StarRatingView ratingView;
                                        if (fieldView instanceof StarRatingView) {
                                            ratingView = (StarRatingView) fieldView;
                                        } else {
                                            ratingView = null;
                                        }
                                        if (ratingView != null) {
                                            String string = activity.getString(R.string.rating_field_mandatory_error);
                                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.rating_field_mandatory_error)");
                                            Spanned spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                            ratingView.setErrorText(spanned);
                                        }
                                        break;
                                    }
                                    case CHECK_BOX: {
                                        String string = activity.getString(R.string.checkbox_field_mandatory_error);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.checkbox_field_mandatory_error)");
                                        // For an empty mandatory checkbox the error is attached to
                                        // the group, whereas the non-empty check further down
                                        // attaches it to fieldView.
                                        activity.showGdprError(group, string);
                                        break;
                                    }
                                    // Types without a case here, such as UNKNOWN, show no message,
                                    // but the field still fails and the form still scrolls to it.
                                    default:
                                        break;
                                }
                                ScrollView scrollView = activity.scrollView;
                                if (scrollView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                                    throw null;
                                }
                                // Scrolls the form so the failing group comes into view, passing a
                                // ShowSessionRegistrationAction built from the group and the
                                // activity. With several failures, each one issues its own scroll
                                // request in loop order.
                                ExtensionUtilsKt.smoothScrollToView(scrollView, group, new ShowSessionRegistrationAction(group, activity));
                                valid = false;
                            } else if (value.length() > 0 && fieldView != null) {
                                Types.FormFieldType formFieldType = field.getFormFieldType();
                                boolean typeValid;
                                // These labelled blocks act as a result expression. Any exit from
                                // the switch, including break failed, leaves typeValid false;
                                // break passed leaves it true; break resolved keeps the value just
                                // assigned.
                                resolved: {
                                    passed: {
                                        failed: switch (formFieldType) {
                                            // A text box passes unless its name or email
                                            // restriction rejects the trimmed text. A missing
                                            // layout, missing session details, a null text box
                                            // list or no TextBox matching this field's id all
                                            // count as passing.
                                            case TEXT_BOX: {
                                                TextInputLayout layout;
                                                if (fieldView instanceof TextInputLayout) {
                                                    layout = (TextInputLayout) fieldView;
                                                } else {
                                                    layout = null;
                                                }
                                                if (layout != null) {
                                                    SessionDetailsResponse textBoxDetails = activity.sessionDetails;
                                                    if (textBoxDetails != null) {
                                                        Iterable textBoxes = textBoxDetails.getTextBoxList();
                                                        if (textBoxes != null) {
                                                            // Linear search for the first TextBox whose field
                                                            // equals this Field's id; candidate is null when
                                                            // none matches or the list is empty.
                                                            Iterator iterator = textBoxes.iterator();
                                                            Object candidate;
                                                            do {
                                                                if (!iterator.hasNext()) {
                                                                    candidate = null;
                                                                    break;
                                                                }
                                                                candidate = iterator.next();
                                                            } while (!Intrinsics.areEqual(((TextBox) candidate).getField(), field.getId()));
                                                            TextBox box = (TextBox) candidate;
                                                            if (box != null) {
                                                                Types.TextBoxType restrictionType = box.getContentRestrictionType_2();
                                                                switch (restrictionType) {
                                                                    case NAME: {
                                                                        EditText editText = layout.getEditText();
                                                                        // The name is read again from the EditText and
                                                                        // trimmed instead of being taken from value. A null
                                                                        // EditText becomes the string "null" through
                                                                        // String.valueOf.
                                                                        String name = StringsKt.trim((CharSequence) String.valueOf(editText
                                                                                != null ? editText.getText() : null))
                                                                                .toString();
                                                                        DebugFlags.info("SessionRegistrationActivity",
                                                                                "userNameEntered ::" + name);
                                                                        ViewerSessionManager manager = ViewerSessionManager.INSTANCE;
                                                                        // Two checks run in order: isValidName must accept
                                                                        // the name, then a match against
                                                                        // leadingWhitespacePattern is reported with the
                                                                        // empty-name message. Either error ends this field
                                                                        // as failed.
                                                                        if (!manager.isValidName(name)) {
                                                                            activity.showTextInputError(layout, R.string.join_by_user_name_invalid);
                                                                            break failed;
                                                                        }
                                                                        if (manager.leadingWhitespacePattern.matcher(name).matches()) {
                                                                            activity.showTextInputError(layout, R.string.join_by_user_name_empty);
                                                                            break failed;
                                                                        }
                                                                        // A name is saved only when it differs from the
                                                                        // stored user name. A label of "Name" or "First
                                                                        // Name" (case ignored) updates the user name and any
                                                                        // other label updates the last name; the
                                                                        // anonymous-details flag and the analytics event
                                                                        // follow the save.
                                                                        if (!Intrinsics.areEqual(manager.getUserName(), name)) {
                                                                            if (!StringsKt.equals(field.getLabel(), "Name", true)
                                                                                    && !StringsKt.equals(field.getLabel(), "First Name", true)) {
                                                                                manager.saveUserLastName(name);
                                                                            } else {
                                                                                manager.saveUserName(name);
                                                                            }
                                                                            manager.setAnonymousDetailsChanged(true);
                                                                            Analytics tracker = AppGlobals.analytics;
                                                                            if (tracker == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                                                                throw null;
                                                                            }
                                                                            tracker.trackEvent("Viewer-DisplayNameGiven", null);
                                                                        }
                                                                        // This break leaves only the restriction switch;
                                                                        // control then reaches break passed below.
                                                                        break;
                                                                    }
                                                                    case EMAIL: {
                                                                        EditText editText = layout.getEditText();
                                                                        String email = StringsKt.trim((CharSequence) String.valueOf(editText
                                                                                != null ? editText.getText() : null))
                                                                                .toString();
                                                                        ViewerSessionManager manager = ViewerSessionManager.INSTANCE;
                                                                        // An invalid email fails the field. A valid email
                                                                        // that differs from getUserEmailWithPresenter() is
                                                                        // saved, marks the anonymous details as changed and
                                                                        // is tracked.
                                                                        if (!manager.isValidEmail(email)) {
                                                                            activity.showTextInputError(layout, R.string.join_by_user_email_invalid);
                                                                            break failed;
                                                                        }
                                                                        if (!Intrinsics.areEqual(manager.getUserEmailWithPresenter(), email)) {
                                                                            manager.saveUserEmail(email);
                                                                            manager.setAnonymousDetailsChanged(true);
                                                                            Analytics tracker = AppGlobals.analytics;
                                                                            if (tracker == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                                                                throw null;
                                                                            }
                                                                            tracker.trackEvent("Viewer-EmailIDGiven", null);
                                                                        }
                                                                        break;
                                                                    }
                                                                    default:
                                                                        break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                break passed;
                                            }
                                            case TEXT_AREA:
                                                // A text area fails when its value is longer than
                                                // the layout's counter maximum, for example 301
                                                // characters against a limit of 300. A view that is
                                                // not a TextInputLayout always passes.
                                                if (fieldView instanceof TextInputLayout
                                                        && value.length() > ((TextInputLayout) fieldView).getCounterMaxLength()) {
                                                    ViewGroup fieldGroup = (ViewGroup) fieldView;
                                                    String string = activity.getString(R.string.text_field_content_exceeded_error);
                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_\u2026d_content_exceeded_error)");
                                                    Spanned spanned = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                                    Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                                                    activity.showFieldError(fieldGroup, spanned);
                                                    ScrollView scrollView = activity.scrollView;
                                                    if (scrollView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                                                        throw null;
                                                    }
                                                    ExtensionUtilsKt.smoothScrollToView(scrollView, fieldView,
                                                            new SessionRegistrationViewTask(fieldView, activity));
                                                    // A plain break leaves the switch just as break
                                                    // failed does, so the field ends up marked invalid
                                                    // after its error and scroll.
                                                    break;
                                                }
                                                break passed;
                                            case CHECK_BOX:
                                                // The checkbox value is compared with "true"
                                                // ignoring case. A mandatory box holding any other
                                                // value fails, with its error attached to fieldView
                                                // and a scroll to it.
                                                if (field.isMandatory_2() && !StringsKt.equals(value, "true", true)) {
                                                    String string = activity.getString(R.string.checkbox_field_mandatory_error);
                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.checkbox_field_mandatory_error)");
                                                    activity.showGdprError(fieldView, string);
                                                    ScrollView scrollView = activity.scrollView;
                                                    if (scrollView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                                                        throw null;
                                                    }
                                                    ExtensionUtilsKt.smoothScrollToView(scrollView, fieldView,
                                                            new ViewAssignAction(fieldView, activity));
                                                    break;
                                                }
                                                // value is non-empty on this path, so this
                                                // assignment always yields true.
                                                typeValid = value.length() > 0;
                                                break resolved;
                                            // MULTIPLE_CHOICE, STAR_RATING, UNKNOWN and any other
                                            // unlisted type pass with no further checks once they
                                            // have a value.
                                            default:
                                                break passed;
                                        }
                                        typeValid = false;
                                        break resolved;
                                    }
                                    typeValid = true;
                                }
                                valid = typeValid;
                            } else {
                                valid = true;
                            }
                            if (!valid) {
                                if (DebugFlags.enabled) {
                                    try {
                                        Analytics logger = AppGlobals.analytics;
                                        if (logger == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                            throw null;
                                        }
                                        logger.logError("SessionRegistrationActivity:" + System.identityHashCode(activity),
                                                "validateForm() \"" + field.getLabel()
                                                        + "\" - field validation failed..!");
                                    } catch (Exception e) {}
                                }
                                // A failing field sets hasErrors and contributes no answers; its
                                // error was already shown above.
                                hasErrors = true;
                                list = null;
                            } else {
                                // The view and value are looked up again to build the answer.
                                // Empty or whitespace-only input yields no answers, so an optional
                                // field left blank is left out of the payload.
                                View answerView = activity.findFieldView(field, group);
                                if (answerView != null) {
                                    String answer = activity.getFieldValue(field, group);
                                    if (answer.length() != 0 && !StringsKt.isBlank(answer)) {
                                        Types.FormFieldType formFieldType = field.getFormFieldType();
                                        switch (formFieldType) {
                                            // The selected choices are read from the edit text's
                                            // tag, which is expected to be a List of strings; each
                                            // choice becomes an Answer carrying this field's id. A
                                            // missing layout, a missing edit text, a null tag or a
                                            // tag that is not a List gives an empty list, which
                                            // adds nothing after flattening.
                                            case MULTIPLE_CHOICE: {
                                                TextInputLayout layout;
                                                if (answerView instanceof TextInputLayout) {
                                                    layout = (TextInputLayout) answerView;
                                                } else {
                                                    layout = null;
                                                }
                                                ArrayList choices;
                                                if (layout != null) {
                                                    View editText = layout.getEditText();
                                                    if (editText != null) {
                                                        Object choiceTag = editText.getTag();
                                                        if (choiceTag != null) {
                                                            Iterable selected;
                                                            if (choiceTag instanceof List) {
                                                                selected = (List) choiceTag;
                                                            } else {
                                                                selected = null;
                                                            }
                                                            if (selected != null) {
                                                                choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                                                                for (String choice : (Iterable<String>) selected) {
                                                                    String id = field.getId();
                                                                    choices.add(new RegisterPayload.FieldAnswer.Answer(id, choice));
                                                                }
                                                            } else {
                                                                choices = null;
                                                            }
                                                        } else {
                                                            choices = null;
                                                        }
                                                    } else {
                                                        choices = null;
                                                    }
                                                } else {
                                                    choices = null;
                                                }
                                                if (choices == null) {
                                                    list = EmptyList.INSTANCE;
                                                    break;
                                                }
                                                list = choices;
                                                break;
                                            }
                                            case TEXT_BOX:
                                            case TEXT_AREA:
                                            case STAR_RATING:
                                            // These types submit the whole value as a single
                                            // Answer carrying the field id.
                                            case CHECK_BOX: {
                                                String id = field.getId();
                                                list = CollectionsKt.listOf(new RegisterPayload.FieldAnswer.Answer(id, answer));
                                                break;
                                            }
                                            // UNKNOWN fields are logged when DebugFlags.enabled is
                                            // set and submit nothing.
                                            case UNKNOWN:
                                                if (DebugFlags.enabled) {
                                                    try {
                                                        Analytics logger = AppGlobals.analytics;
                                                        if (logger == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                                            throw null;
                                                        }
                                                        logger.logError("SessionRegistrationActivity:"
                                                                        + System.identityHashCode(activity),
                                                                "validateField() called with unknown type");
                                                        list = null;
                                                        break;
                                                    } catch (Exception e) {}
                                                }
                                                list = null;
                                                break;
                                            // Any enum constant not handled above throws
                                            // NoWhenBranchMatchedException and aborts the whole
                                            // click handling.
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                    } else {
                                        list = null;
                                    }
                                } else {
                                    list = null;
                                }
                            }
                        }
                    }
                    // Each field's answers are kept as a separate list and flattened after the
                    // loop.
                    if (list != null) {
                        answers.add(list);
                    }
                    list = null;
                }
                // Flattening keeps field order: for example, answers [[A1], [C1, C2], []] become
                // [A1, C1, C2].
                List fieldAnswers = CollectionsKt.flatten(answers);
                // When any field failed, nothing more happens; the errors and scrolls already
                // shown are the only feedback.
                if (!hasErrors) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics logger = AppGlobals.analytics;
                            if (logger == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            logger.logInfo("SessionRegistrationActivity:" + System.identityHashCode(activity), "doOnComplete");
                        } catch (Exception e) {}
                    }
                    Analytics tracker = AppGlobals.analytics;
                    if (tracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    tracker.trackEvent("VSessionRegistration-RegisterClientValidationPassed", null);
                    // Registration runs only when a network is available. It is launched in the
                    // activity's lifecycle scope, so it is cancelled when that lifecycle is
                    // destroyed, and it receives the flattened answers. Without a network, a short
                    // no-connection toast is shown and nothing is sent.
                    if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> RegisterForSessionCoroutineKt.RegisterForSessionCoroutine(activity, fieldAnswers, continuation));
                    } else {
                        ToastUtils.makeText(activity.getApplicationContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Every mode other than 0 ends up here and hands the click to onCouponButtonClicked.
            default: {
                SessionRegistrationActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onCouponButtonClicked();
                return;
            }
        }
    }
}
