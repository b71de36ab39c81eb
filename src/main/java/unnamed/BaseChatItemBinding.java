/*
 * Holds the views of a chat message row and the row model they show. The concrete binding hands
 * each view to the protected constructor, which keeps it in a final field; vm is not among the
 * constructor's parameters.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

/** The chat message row's binding (chat_item_sent): its views and its row model. */
public abstract class BaseChatItemBinding extends ViewDataBinding {
    public final VmTextView chatItemNameTextView;
    public final View chatItemRootBgView;
    public final LinearLayout chatItemRootView;
    public final VmTextView chatItemSenderNameTextView;
    public final VmTextView chatItemTextView;
    /**
     * The constructor never sets this, so it stays null until other code assigns it.
     */
    public ChatItemViewModel vm;

    protected BaseChatItemBinding(Object bindingComponent, View root, VmTextView chatItemNameTextView,
            View chatItemRootBgView, LinearLayout chatItemRootView, VmTextView chatItemSenderNameTextView,
            VmTextView chatItemTextView) {
        // The zero tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.chatItemNameTextView = chatItemNameTextView;
        this.chatItemRootBgView = chatItemRootBgView;
        this.chatItemRootView = chatItemRootView;
        this.chatItemSenderNameTextView = chatItemSenderNameTextView;
        this.chatItemTextView = chatItemTextView;
    }
}
