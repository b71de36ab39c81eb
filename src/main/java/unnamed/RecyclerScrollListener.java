/*
 * Scroll listener for a chat list that shows a floating action button when the user scrolls up and
 * hides it when they scroll down. It does nothing while the owning fragment's scrollLocked flag is
 * set.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final SessionViewBinding controller;
    public final ChatListFragment owner;

    public RecyclerScrollListener(ChatListFragment owner, SessionViewBinding controller) {
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // A call with no vertical movement, such as a purely horizontal scroll or RecyclerView's
        // layout-time call with dy 0, leaves the button as it is.
        if (dy == 0) {
            return;
        }
        // While the owner is locked, scrolling in either direction leaves the button unchanged.
        if (owner.scrollLocked) {
            return;
        }
        // scrolling up shows the button, scrolling down hides it
        if (dy < 0) {
            controller.actionButton.show();
        } else {
            controller.actionButton.hide();
        }
    }
}
