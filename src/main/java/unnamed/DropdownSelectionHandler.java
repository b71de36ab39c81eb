/*
 * Drives one dropdown field inside the session registration activity. A picked index or a finished
 * multi-selection is written into shared state, shown as comma-separated text in the layout's edit
 * text, and stored as that view's tag. A valid pick from onItemSelected is routed through
 * onDialogDismissed, so the selectedIndices set, the edit text and its tag are updated together on
 * both paths. moveFocus either hands focus to the next field below or parks it on the activity's
 * dummy view. The IntRef and the set are passed in, so the caller keeps seeing every update made
 * here.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class DropdownSelectionHandler extends SelectionDialogListener {
   public final TextInputLayout layout;
   public final SessionRegistrationActivity activity;
   public final TextInputEditText textInput;
   public final List<String> items;
   /**
    * Shared with the caller; holds the index of the last single pick made through onItemSelected.
    */
   public final Ref.IntRef selectionState;
   /**
    * Shared with the caller; its contents are replaced wholesale with the latest selection on each
    * dismissal.
    */
   public final Set<Integer> selectedIndices;

   /**
    * Indices outside 0..items.size()-1 are ignored silently. A valid one, such as 2 in a list of
    * 5, is stored in selectionState and then handled as the one-element selection [2].
    */
   @Override
   public final void onItemSelected(int selectedIndex) {
      if (selectedIndex >= 0 && selectedIndex < items.size()) {
         selectionState.element = selectedIndex;
         onDialogDismissed(CollectionsKt.listOf(selectedIndex));
      }
   }

   /**
    * Each index must be a valid position in items, or items.get throws. The displayed text is the
    * list's toString with its outer brackets stripped. Selecting indices [0, 2] of ["Red",
    * "Green", "Blue"] gives "[Red, Blue]" and then "Red, Blue". An empty selection gives "[]" and
    * then an empty string.
    */
   @Override
   public final void onDialogDismissed(Collection<Integer> selectionIndexList) {
      DebugFlags.log("SessionRegistrationActivity", "dialogDismissed :: selectedIndexList = " + selectionIndexList);
      // Clear followed by addAll replaces the previous selection instead of merging with it, and
      // keeps the same set instance the caller holds.
      selectedIndices.clear();
      selectedIndices.addAll(selectionIndexList);
      Collection<String> mappedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectionIndexList, 10));
      for (Integer index : selectionIndexList) {
         mappedItems.add(items.get(index.intValue()));
      }
      List selectedItems = CollectionsKt.toList(mappedItems);

      // Any exception here is swallowed, including the one thrown when the analytics property is
      // not yet initialized, so logging never blocks the UI update below.
      if (DebugFlags.enabled) {
         try {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
               throw null;
            }
            analytics.logError(DropdownSelectionHandler.class.getSimpleName() + ":" + System.identityHashCode(this),
                  "dialogDismissed :: selectedList = " + selectedItems);
         } catch (Exception e) {
         }
      }

      // Show the selection without the list's surrounding brackets
      String text = Pattern.compile("\\[(.*)]").matcher(selectedItems.toString()).replaceAll("$1");
      TextView editText = layout.getEditText();
      if (editText != null) {
         editText.setText(text);
      }
      // The tag holds the selected strings as a List rather than the joined text, so an item that
      // itself contains a comma stays distinct.
      View editTextView = layout.getEditText();
      if (editTextView != null) {
         editTextView.setTag(selectedItems);
      }
   }

   /**
    * Looks for the next focusable view below the layout. Moving forward with a hit focuses that
    * view and, for a TextInputLayout, opens the keyboard. Moving backward, or moving forward with
    * nothing below, sends focus to the activity's dummy view.
    */
   @Override
   public final void moveFocus(boolean forward) {
      View focusedView = layout.focusSearch(View.FOCUS_DOWN);

      // If moving forward and there's a next field, try to focus it
      if (forward && focusedView != null) {
         focusedView.requestFocus();
         if (focusedView instanceof TextInputLayout) {
            ExtensionUtilsKt.showKeyboardForEditText((TextInputLayout) focusedView);
         }
      } else {
         // For backward movement or if no next field is found
         View dummyFocusView = activity.dummyFocusView;
         // dummyFocusView is a lateinit property; reaching this point before the activity assigns
         // it throws.
         if (dummyFocusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dummyFocusView");
            throw null;
         }
         dummyFocusView.requestFocus();
         // Toggle focusability so the text field drops its focus
         textInput.setFocusableInTouchMode(false);
         textInput.setFocusable(false);
         // Both flags are restored right away, in the reverse order they were cleared, so the
         // field stays focusable for the next tap.
         textInput.setFocusableInTouchMode(true);
         textInput.setFocusable(true);
      }
   }

   public DropdownSelectionHandler(TextInputLayout layout, SessionRegistrationActivity activity, TextInputEditText textInput,
         List<String> items, Ref.IntRef selectionState, Set<Integer> selectedIndices) {
      this.layout = layout;
      this.activity = activity;
      this.textInput = textInput;
      this.items = items;
      this.selectionState = selectionState;
      this.selectedIndices = selectedIndices;
   }
}
