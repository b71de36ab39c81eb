package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout chat_item_received, as the app's binding mapper makes it. */
public class ChatItemReceivedBinding extends PlainLayoutBinding {
    public ChatItemReceivedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
