package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout no_network_layout, as the app's binding mapper makes it. */
public class NoNetworkLayoutBinding extends PlainLayoutBinding {
    public NoNetworkLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
