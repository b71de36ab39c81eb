package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_chat_list, as the app's binding mapper makes it. */
public class FragmentChatListBinding extends PlainLayoutBinding {
    public FragmentChatListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
