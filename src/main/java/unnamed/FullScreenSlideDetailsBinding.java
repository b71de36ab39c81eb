package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout full_screen_slide_details, as the app's binding mapper makes it. */
public class FullScreenSlideDetailsBinding extends PlainLayoutBinding {
    public FullScreenSlideDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
