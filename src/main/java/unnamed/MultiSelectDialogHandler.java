/*
 * Handles the callbacks of a selection dialog tied to one TextInputLayout in
 * SessionEvaluationActivity. A single tap in onItemSelected records the index in the shared
 * selectionState and is then treated as a one-element selection by onDialogDismissed, so both
 * paths end the same way. onDialogDismissed replaces the shared selectedIndices, maps each index
 * to its option text, logs the result when DebugFlags.enabled, writes the texts into the layout's
 * edit text and stores the list as its tag. moveFocus either moves focus to the next view below or
 * parks it on the activity's dummy view.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class MultiSelectDialogHandler extends SelectionDialogListener {
    public final TextInputLayout inputLayout;
    public final SessionEvaluationActivity activity;
    public final TextInputEditText inputText;
    public final List<String> options;
    /**
     * Shared with the creator; written only by onItemSelected, holding the last tapped index.
     */
    public final Ref.IntRef selectionState;
    /**
     * Cleared and refilled on each dismissal, so it holds the latest selection only; duplicate
     * indices collapse, and the displayed order follows this set's iteration order.
     */
    public final Set<Integer> selectedIndices;

    @Override
    public final void onItemSelected(int index) {
        List<String> options = this.options;
        // A null option list or an out-of-range index is ignored, leaving the selection unchanged.
        if (options != null && 0 <= index && index < options.size()) {
            this.selectionState.element = index;
            List<Integer> selection = CollectionsKt.listOf(index);
            this.onDialogDismissed(selection);
        }

    }

    @Override
    public final void onDialogDismissed(Collection<Integer> selectionIndexList) {
        DebugFlags.log("SessionEvaluationActivity", "dialogDismissed :: selectedIndexList = " + selectionIndexList);
        this.selectedIndices.clear();
        this.selectedIndices.addAll(selectionIndexList);
        Iterable<Integer> indices = this.selectedIndices;
        List<String> options = this.options;
        Collection<String> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> iterator = indices.iterator();

        while (iterator.hasNext()) {
            // Indices reaching this method by other paths must be valid positions in options,
            // since get has no range check here.
            int index = iterator.next();
            String option;
            if (options != null) {
                option = options.get(index);
            } else {
                // With no option list, each selected index maps to null and shows as the text
                // null.
                option = null;
            }

            selected.add(option);
        }

        List<String> selectedList = CollectionsKt.toList(selected);
        SessionEvaluationActivity owner = this.activity;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // analytics must be initialised; this exception, like any other thrown while
                    // logging, is swallowed by the catch below, so logging never blocks the
                    // dismissal.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }

                analytics.logInfo(owner.getClass().getSimpleName() + ":" + System.identityHashCode(owner),
                        "dialogDismissed :: selectedList = " + selectedList);
            } catch (Exception ignored) {
            }
        }

        TextInputLayout layout = this.inputLayout;
        // Show the selection as plain comma-separated text, without the list brackets
        String listText = selectedList.toString();
        Pattern pattern = Pattern.compile("\\[(.*)]");
        // The greedy group strips only the outer brackets: [A, C] becomes A, C, and an empty
        // selection [] becomes an empty string.
        String displayText = pattern.matcher(listText).replaceAll("$1");
        TextView editText = layout.getEditText();
        if (editText != null) {
            editText.setText(displayText);
        }

        View tagTarget = layout.getEditText();
        if (tagTarget != null) {
            // The tag keeps the selected values as a list so they can be read back without parsing
            // the displayed text.
            tagTarget.setTag(selectedList);
        }
    }

    @Override
    public final void moveFocus(boolean directionIsPositive) {
        // Searched before the direction is checked; moving backward, or finding nothing below,
        // falls through to the dummy view instead.
        View nextView = this.inputLayout.focusSearch(View.FOCUS_DOWN);
        if (directionIsPositive && nextView != null) {
            int zero = ExtensionUtilsKt.ZERO;
            nextView.requestFocus();
            if (nextView instanceof TextInputLayout) {
                ExtensionUtilsKt.handleFocusedLayout((TextInputLayout) nextView);
            }
        } else {
            // dummyFocusView must be initialised before focus can be moved backward.
            View dummyFocusView = this.activity.dummyFocusView;
            if (dummyFocusView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dummyFocusView");
                throw null;
            }

            dummyFocusView.requestFocus();
            TextInputEditText inputText = this.inputText;
            // Toggle focusability off and on again to reset the field's focus state
            inputText.setFocusableInTouchMode(false);
            inputText.setFocusable(false);
            inputText.setFocusableInTouchMode(true);
            inputText.setFocusable(true);
        }

    }

    public MultiSelectDialogHandler(TextInputLayout inputLayout, SessionEvaluationActivity activity, TextInputEditText inputText, List<String> options, Ref.IntRef selectionState, Set<Integer> selectedIndices) {
        super();
        this.inputLayout = inputLayout;
        this.activity = activity;
        this.inputText = inputText;
        this.options = options;
        this.selectionState = selectionState;
        this.selectedIndices = selectedIndices;
    }
}
