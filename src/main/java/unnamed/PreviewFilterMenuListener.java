/*
 * Handles clicks on a popup filter menu for a preview fragment. Each of the three known item ids
 * logs its own analytics event and then gives the fragment's question adapter a list: its current
 * items, its answered items or its yet-to-answer items. Any other id changes nothing, yet every
 * click dismisses the menu and reports itself handled.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zoho.showtime.viewer.R;

import java.util.List;

public final class PreviewFilterMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PreviewTestFragment previewFragment;
    public final PopupMenu popupMenu;

    public PreviewFilterMenuListener(PreviewTestFragment testPreviewFragment, PopupMenu popupMenu) {
        this.previewFragment = testPreviewFragment;
        this.popupMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PreviewTestFragment this_ = this.previewFragment;
        PopupMenu menu = this.popupMenu;
        // Throws before doing anything else if either stored reference is null.
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(menu, "$popupMenu");
        int itemId = item.getItemId();
        if (itemId == R.id.all_questions) {
            Analytics analytics = AppGlobals.analytics;
            // In all three branches AppGlobals.analytics must already be set; when it is null, the
            // Kotlin helper throws UninitializedPropertyAccessException and the filter is not
            // applied.
            if (analytics != null) {
                analytics.trackEvent("DuringSessionTest-PreviewFilterAll", null);
                PreviewQuestionListAdapter adapter = this_.getAdapter();
                // Hands the adapter's own items field back to setItems, while the other two
                // branches pass lists read through getValue().
                adapter.setItems(adapter.items);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        } else if (itemId == R.id.answered) {
            Analytics analytics1 = AppGlobals.analytics;
            if (analytics1 != null) {
                analytics1.trackEvent("DuringSessionTest-PreviewFilterAnswered", null);
                PreviewQuestionListAdapter adapter2 = this_.getAdapter();
                adapter2.setItems((List) adapter2.answeredItems.getValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        } else if (itemId == R.id.yet_to_answer) {
            Analytics analytics2 = AppGlobals.analytics;
            if (analytics2 != null) {
                analytics2.trackEvent("DuringSessionTest-PreviewFilterYetToAnswer", null);
                PreviewQuestionListAdapter adapter3 = this_.getAdapter();
                adapter3.setItems((List) adapter3.yetToAnswerItems.getValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
        // Runs for matched and unmatched ids alike; returning true marks the click as consumed.
        menu.dismiss();
        return true;
    }
}
