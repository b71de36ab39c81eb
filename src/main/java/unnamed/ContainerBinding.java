package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * The binding of a layout that is only a fragment container (fragment_during_session_test): the
 * container, where the screens are shown.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public ContainerBinding(Object bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
