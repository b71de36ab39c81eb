package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.presentation.view.HomeFragment;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Runs one of four click handlers chosen by mode. primary and secondary must have the types that
 * mode's branch casts them to, or the click throws ClassCastException.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int mode;

    public final Object primary;

    public final Object secondary;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatAdapter.ChatViewHolder chatViewHolder = (ChatAdapter.ChatViewHolder) this.primary;
                ChatAdapter chatAdapter = (ChatAdapter) this.secondary;
                Intrinsics.checkNotNullParameter(chatViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(chatAdapter, "this$1");
                // A position of -1 is ignored. Clicking the row that is already highlighted does
                // nothing. Otherwise the old row is hidden before the new one is shown, so at most
                // one row has its timestamp visible.
                int f = chatViewHolder.f();
                if (f != -1) {
                    int i = chatAdapter.highlightedPosition;
                    if (f != i) {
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
                // The counter's elevation is the fab's plus one, for example 6.0 gives 7.0.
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
                // Scrolls to the last item of the combined adapter, for example 20 items gives
                // position 19.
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
                // viewModelNotified records which path ran: true when the request went to the view
                // model, false when it was posted to contentView.
                if (homeFragment.A()) {
                    homeFragment.viewModelNotified = true;
                    homeFragment.getViewModel().actionRequested.l(Boolean.TRUE);
                } else {
                    homeFragment.viewModelNotified = false;
                    homeBinding.contentView.post(new DispatchRunnable2(homeBinding, 19));
                }
                return;
            default:
                AskQuestionDialog askQuestionDialog = (AskQuestionDialog) this.primary;
                AskQuestionBinding questionBinding = (AskQuestionBinding) this.secondary;
                AskQuestionDialog.Companion companion2 = AskQuestionDialog.Companion;
                Intrinsics.checkNotNullParameter(askQuestionDialog, "this$0");
                Intrinsics.checkNotNullParameter(questionBinding, "$this_initViews");
                Editable text = questionBinding.questionInput.getText();
                String raw = null;
                if (text != null) {
                    raw = text.toString();
                }
                String s = raw;
                // Null input text is treated as an empty string.
                if (s == null) {
                    s = "";
                }
                if (!hx5.y(s)) {
                    String displayName = "";
                    // The limit is 250 characters: 250 is accepted and 251 is rejected. This check
                    // runs before the network check.
                    if (s.length() > 250) {
                        askQuestionDialog.showNameError((int) R.string.text_field_content_exceeded_error);
                        return;
                    } else if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                        String name = lx5.l0(String.valueOf(questionBinding.nameInput.getText())).toString();
                        // A name equal to audienceDisplayName is sent as an empty string.
                        if (Intrinsics.areEqual(name, askQuestionDialog.audienceDisplayName)) {
                            name = null;
                        }
                        if (name != null) {
                            displayName = name;
                        }
                        // Old field errors are cleared before the coroutine is launched.
                        askQuestionDialog.getBinding4().nameInputLayout.setError("");
                        askQuestionDialog.getBinding4().questionInputLayout.setError("");
                        p30.f(al2.q(askQuestionDialog.w()), null, 0, new AskQuestionCoroutine(askQuestionDialog, questionBinding, displayName, null), 3);
                        return;
                    } else {
                        askQuestionDialog.showNameError((int) R.string.no_connection_reconnects);
                        return;
                    }
                } else {
                    askQuestionDialog.showNameError((int) R.string.type_question);
                    return;
                }
        }
    }

    /**
     * mode picks the branch in onClick. Any value other than 0, 1 or 2 runs the last branch.
     */
    /** The ask-a-question dialog's ask control (the default branch). */
    public SwitchingClickListener(Object primary, Object secondary) {
        this(primary, secondary, 3);
    }

    public SwitchingClickListener(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }
}
