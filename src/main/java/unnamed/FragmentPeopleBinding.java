package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout fragment_people, as the app's binding mapper makes it. */
public class FragmentPeopleBinding extends PlainLayoutBinding {
    public FragmentPeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
