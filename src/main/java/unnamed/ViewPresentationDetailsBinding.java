package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout view_presentation_details, as the app's binding mapper makes it. */
public class ViewPresentationDetailsBinding extends PlainLayoutBinding {
    public ViewPresentationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
