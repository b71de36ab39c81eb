package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout chat_item_received_consecutive, as the app's binding mapper makes it. */
public class ChatItemReceivedConsecutiveBinding extends PlainLayoutBinding {
    public ChatItemReceivedConsecutiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
