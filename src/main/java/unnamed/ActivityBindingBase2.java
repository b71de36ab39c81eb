/*
 * Data-binding base that holds direct references to a layout's title, subtitle, divider, footer,
 * fragment container and action views, set once in the constructor so callers read them without
 * view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityBindingBase2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final TextView actionTextView;
    public final View dividerView;
    public final TextView footerView;
    public final FragmentContainerView fragmentContainer;
    public final TextView subtitleView;
    public final TextView titleView;

    public ActivityBindingBase2(Object bindingComponent, View root, TextView titleView, TextView subtitleView, View dividerView, TextView footerView, FragmentContainerView fragmentContainer, TextView actionTextView) {
        // The trailing 0 is the count of observable local fields, so this binding tracks no
        // observable variables.
        super(bindingComponent, root, 0);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.fragmentContainer = fragmentContainer;
        this.actionTextView = actionTextView;
    }
}
