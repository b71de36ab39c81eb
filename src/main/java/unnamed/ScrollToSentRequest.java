/*
 * Scroll request run after a chat message is sent. When its position is found, it may log the
 * event, scrolls the list to the message and refreshes the chat adapter. If the fragment was not
 * visible, it also calls i on the floating button.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToSentRequest extends ChatAdapter.ScrollRequest {
   @Override
   public final void onPositionFound(int sentChatIndex) {
      ChatListFragment chatFragment = this.chatFragment;
      if (DebugFlags.enabled) {
         // Any failure while logging, including analytics not being set, is caught and ignored, so
         // it never stops the scroll.
         try {
            Analytics debugAnalytics = AppGlobals.analytics;
            if (debugAnalytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
               throw null;
            }

            StringBuilder name = new StringBuilder();
            name.append(chatFragment.getClass().getSimpleName());
            name.append(":");
            name.append(System.identityHashCode(chatFragment));
            StringBuilder msg = new StringBuilder();
            msg.append("onMessageSuccessfullySent() scrolling to sentChatIndex [");
            msg.append(sentChatIndex);
            msg.append("]");
            debugAnalytics.logDebug(name.toString(), msg.toString());
         } catch (Exception ignored) {
         }
      }

      // When the footer adapter is shown, the target is shifted by one, so sentChatIndex 5 scrolls
      // to 6; otherwise the index is used as is.
      int scrollIndex = this.chatFragment.footerAdapter.isShown ? sentChatIndex + 1 : sentChatIndex;

      this.binding.recyclerView.g0(scrollIndex);

      this.chatFragment.getChatListAdapter().refreshItems();
      if (!this.chatFragment.wasVisible) {
         this.binding.fab.i();
      }

   }

   public ScrollToSentRequest(String random, ChatListFragment chatFragment, SessionViewBinding binding) {
      super(random);
      this.chatFragment = chatFragment;
      this.binding = binding;
   }
   public final ChatListFragment chatFragment;

   public final SessionViewBinding binding;
}
