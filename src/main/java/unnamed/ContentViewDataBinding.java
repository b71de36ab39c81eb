/*
 * Abstract data binding for a layout with an action button, a title text and a linear container,
 * bound to a ConnectionStatusViewModel that subclasses install through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewDataBinding extends ViewDataBinding {
    public ConnectionStatusViewModel viewModel;
    public final Button actionButton;
    public final TextView titleView;
    public final LinearLayout container;

    public ContentViewDataBinding(Object bindingComponent, View root, Button actionButton, TextView titleView, LinearLayout container) {
        // The 3 is the number of local observable fields that ViewDataBinding tracks for this
        // layout.
        super(bindingComponent, root, 3);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setViewModel(ConnectionStatusViewModel viewModel);
}
