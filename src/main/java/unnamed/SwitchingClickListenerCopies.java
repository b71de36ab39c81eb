/*
 * Handles a click by running one of three actions picked by mode. Each action works on the pair of
 * objects given at construction, which onClick casts to the types that mode expects. Mode 0 moves
 * the shown timestamp of a chat list to the clicked row. Mode 1 raises the unread counter's
 * elevation, works on the chat list and tells its adapter about the scroll to the bottom. Mode 2
 * either flags a requested action in the home view model or posts a runnable to the content view.
 * Any other mode ignores the click.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.zoho.showtime.viewer.modules.home.presentation.view.HomeFragment;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The modes of SwitchingClickListener that nothing in the tree constructs: the chat row's
 * timestamp toggle, the chat list's scroll-down button and the home screen's action, whose screens
 * (ChatAdapter, ChatListFragment, HomeFragment) stand nowhere. Left out of the build (README).
 */
public final class SwitchingClickListenerCopies implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values other than 0, 1 and 2 make every click do nothing.
     */
    public final int mode;

    /**
     * Per mode, this is the chat view holder, the session view binding or the home fragment.
     */
    public final Object primary;

    /**
     * Per mode, this is the chat adapter, the chat list fragment or the home binding.
     */
    public final Object secondary;

    public SwitchingClickListenerCopies(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatAdapter.ChatViewHolder chatViewHolder = (ChatAdapter.ChatViewHolder) this.primary;
                ChatAdapter chatAdapter = (ChatAdapter) this.secondary;
                Intrinsics.checkNotNullParameter(chatViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(chatAdapter, "this$1");
                int f = chatViewHolder.f();
                // A result of -1 from f() ends the click with no change.
                if (f != -1) {
                    int i = chatAdapter.highlightedPosition;
                    // Clicking the row that is already highlighted changes nothing, so its
                    // timestamp stays shown.
                    if (f != i) {
                        // A highlightedPosition of -1 means no row shows its timestamp, so there
                        // is nothing to hide. For example, with row 3 highlighted and a click at
                        // 5, row 3 gets HideTimestamp, highlightedPosition becomes 5 and row 5
                        // gets ShowTimestamp.
                        if (i != -1) {
                            chatAdapter.k(i, ChatAdapter.MessagePayload.HideTimestamp.INSTANCE);
                        }
                        chatAdapter.highlightedPosition = f;
                        chatAdapter.k(f, ChatAdapter.MessagePayload.ShowTimestamp.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SessionViewBinding sessionViewBinding = (SessionViewBinding) this.primary;
                ChatListFragment chatListFragment = (ChatListFragment) this.secondary;
                ChatListFragment.Companion companion = ChatListFragment.Companion;
                Intrinsics.checkNotNullParameter(sessionViewBinding, "$this_initScrollDownFab");
                Intrinsics.checkNotNullParameter(chatListFragment, "this$0");
                TextView textView = sessionViewBinding.unreadCounter;
                Intrinsics.checkNotNullExpressionValue(textView, "unreadCounter");
                // One more than the button's elevation keeps the counter drawn over the button. A
                // button at 6.0 gives the counter 7.0.
                float compatElevation = sessionViewBinding.fab.getCompatElevation() + 1.0f;
                WeakHashMap<View, y07> weakHashMap = ny6.a_4;
                ny6.i.s(textView, compatElevation);
                if (!chatListFragment.wasVisible) {
                    sessionViewBinding.fab.i();
                }
                if (chatListFragment.footerAdapter.visible) {
                    int count = chatListFragment.getChatListAdapter().count;
                } else {
                    Objects.requireNonNull(chatListFragment.getChatListAdapter());
                }
                // The index passed is one below what the concat adapter's f() returns. With 12,
                // the index is 11.
                sessionViewBinding.recyclerView.g0(((androidx.recyclerview.widget.g) chatListFragment.concatAdapter.getValue()).f() - 1);
                chatListFragment.getChatListAdapter().onScrollToBottom();
                sessionViewBinding.fab.i();
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.primary;
                HomeBinding homeBinding = (HomeBinding) this.secondary;
                HomeFragment.Companion homeCompanion = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                // viewModelNotified records which path ran: true when the view model got the
                // request, false when the work was posted to the content view instead.
                if (homeFragment.A()) {
                    homeFragment.viewModelNotified = true;
                    homeFragment.getViewModel().actionRequested.l(Boolean.TRUE);
                } else {
                    homeFragment.viewModelNotified = false;
                    homeBinding.contentView.post(new DispatchRunnable2(homeBinding, 19));
                }
                return;
            default:
                return;
        }
    }
}
