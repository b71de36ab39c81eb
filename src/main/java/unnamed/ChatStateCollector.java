/*
 * Coroutine block that takes each chat-box status and updates the chat session views to match.
 * invoke builds a fresh instance holding the status in state and runs invokeSuspend on it
 * directly, and create does the same for the coroutine machinery. invokeSuspend switches on the
 * status ordinal to show or collapse the edit card and the disabled panel, hide the keyboard and
 * set the status text, then returns Unit without suspending.
 */
package unnamed;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import java.util.Objects;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.chat.ChatListFragment$initObservables$2", f = "ChatListFragment.kt", l = {}, m = "invokeSuspend")
public final class ChatStateCollector extends SuspendLambda implements Function2 {
    public final SessionViewBinding binding;
    public final ChatListFragment fragment;
    // Holds the value given to create or invoke; invokeSuspend casts it back, so it must be a
    // ChatBoxStatus.
    public Object state;

    public ChatStateCollector(ChatListFragment chatListFragment, SessionViewBinding sessionViewBinding, Continuation<? super ChatStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatListFragment;
        this.binding = sessionViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChatStateCollector collector = new ChatStateCollector(this.fragment, this.binding, (Continuation) continuation);
        collector.state = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatViewModel.ChatBoxStatus chatEvent = (ChatViewModel.ChatBoxStatus) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance per value keeps each call's state apart from this one, which only
        // supplies the fragment and binding.
        ChatStateCollector collector = new ChatStateCollector(this.fragment, this.binding, continuation);
        collector.state = chatEvent;
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored, and Unit is returned directly because the body
        // never suspends.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ChatViewModel.ChatBoxStatus chatEvent = (ChatViewModel.ChatBoxStatus) this.state;
        ChatListFragment fragment = this.fragment;
        SessionViewBinding binding = this.binding;
        ChatListFragment.Companion companion = ChatListFragment.Companion;
        // Fails with NullPointerException when the fragment is null.
        Objects.requireNonNull(fragment);
        // 0: input enabled, 1: input and disabled view hidden, 2: disabled view shown
        int ordinal = chatEvent.ordinal();
        // Ordinals other than 0, 1 and 2 fall through and change no view.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    CardView view = binding.chatEditLayout;
                    Intrinsics.checkNotNullExpressionValue(view, "chatEditLayout");
                    ViewVisibility.collapse(view);
                    LinearLayout layout = binding.chatDisabledView;
                    Intrinsics.checkNotNullExpressionValue(layout, "chatDisabledView");
                    ViewVisibility.show(layout);
                    EditText text = binding.messageEditText;
                    Intrinsics.checkNotNullExpressionValue(text, "messageEditText");
                    // Closes the soft keyboard through the message field, since this state offers
                    // no input.
                    KeyboardUtils.hideKeyboard(text);
                    binding.chatStatusText.setText(com.zoho.showtime.viewer.R.string.no_chat_messages);
                }
            } else {
                CardView view = binding.chatEditLayout;
                Intrinsics.checkNotNullExpressionValue(view, "chatEditLayout");
                ViewVisibility.collapse(view);
                LinearLayout layout = binding.chatDisabledView;
                Intrinsics.checkNotNullExpressionValue(layout, "chatDisabledView");
                // Unlike ordinal 2, this branch leaves the keyboard and the status text as they
                // were.
                ViewVisibility.hide(layout);
            }
        } else {
            CardView view = binding.chatEditLayout;
            Intrinsics.checkNotNullExpressionValue(view, "chatEditLayout");
            ViewVisibility.show(view);
            LinearLayout layout = binding.chatDisabledView;
            Intrinsics.checkNotNullExpressionValue(layout, "chatDisabledView");
            ViewVisibility.hide(layout);
            // Only ordinals 0 and 2 set the status text, each to a different string resource.
            binding.chatStatusText.setText(com.zoho.showtime.viewer.R.string.chat_initiate);
        }
        return Unit.INSTANCE;
    }
}
