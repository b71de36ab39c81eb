package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindingBase extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final Toolbar toolbar;


    /**
     * Base binding that holds the container layout and toolbar. Subclasses pass in the views.
     */
    public ActivityBindingBase (Object obj, View view, LinearLayout linearLayout, Toolbar toolbar) {
        super(obj, view, 0);
        this.containerLayout = linearLayout;
        this.toolbar = toolbar;
    }

    /** Makes this included layout's binding rebind as part of the binding that includes it. */
    public final void containedIn(ViewDataBinding parent) {
        setContainedBinding(parent);
    }
}
