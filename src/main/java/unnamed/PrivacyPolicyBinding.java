package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout cn_privacy_policy, as the app's binding mapper makes it. */
public class PrivacyPolicyBinding extends PlainLayoutBinding {
    public PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
