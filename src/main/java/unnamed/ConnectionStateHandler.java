/*
 * Connection-state listener for a chat list: when the received state is PEX_CONNECTED it fetches
 * chats for the captured view binding, ignores every other state and always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStateHandler extends Lambda implements Function1 {
    public final ChatListFragment this$0;
    public final SessionViewBinding $viewModel;

    public ConnectionStateHandler(ChatListFragment chatListFragment, SessionViewBinding sessionViewBinding) {
        super(1);
        this.this$0 = chatListFragment;
        this.$viewModel = sessionViewBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((PexConnectionState) obj) == PexConnectionState.PEX_CONNECTED) {
            this.this$0.fetchChats2(this.$viewModel);
        }
        return Unit.INSTANCE;
    }
}
