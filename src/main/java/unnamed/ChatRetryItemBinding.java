package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout chat_retry_item, as the app's binding mapper makes it. */
public class ChatRetryItemBinding extends PlainLayoutBinding {
    public ChatRetryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
