/*
 * Text-change callback that builds the action bar title from two name parts kept on
 * SessionEvaluationActivity. The field labelled Name or First Name sets the first part, any other
 * field sets the second, and the title is the two parts joined and trimmed.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import androidx.appcompat.app.ActionBar;

import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;
import com.zoho.showtime.viewer.model.registration.Field;

import java.util.Objects;

public final class SearchTextListener extends Lambda implements Function1 {

    public final SessionEvaluationActivity activity;
    public final Field field;


    public SearchTextListener (final SessionEvaluationActivity activity, final Field field) {
        super(1);
        this.activity = activity;
        this.field = field;
    }


    @Override
    public final Object invoke (Object newTextArg) {
        SessionEvaluationActivity sessionEvaluationActivity;

        final String newText = (String) newTextArg;
        Intrinsics.checkNotNullParameter(newText, "newText");

        sessionEvaluationActivity = this.activity;

        final Field    currentField     = this.field;
        final int      INITIAL_INDEX    = SessionEvaluationActivity.INITIAL_INDEX;
        Objects.requireNonNull(sessionEvaluationActivity);

        // Labels are compared ignoring case, so "first name" also sets the first part. The added
        // space separates the parts: "abc" then "xyz" gives "abc " + "xyz", shown as "abc xyz".
        if (! StringsKt.equals(currentField.getLabel(), "Name", true) && ! StringsKt.equals(currentField.getLabel(), "First Name", true)) {
            sessionEvaluationActivity.pendingSecond = newText;
        }
        else sessionEvaluationActivity.pendingFirst = newText + " ";

        final String text = StringsKt.trim((CharSequence) StringsKt.trim((CharSequence) (sessionEvaluationActivity.pendingFirst + sessionEvaluationActivity.pendingSecond)).toString()).toString();

        // Without a support action bar the parts are still stored, but no title is set.
        final ActionBar actionBar = sessionEvaluationActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(text);
        }
        return Unit.INSTANCE;
    }
}
