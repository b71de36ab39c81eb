/*
 * Shows a list screen driven by the state of a ScreenShareViewModel. The view model is created
 * lazily from the hosting activity's store, creation extras and default factory, so it is shared
 * at activity scope. onCreateView inflates the data-binding layout. onViewCreated then recovers
 * that binding from the root view, attaches a new list adapter and observes the view model state
 * for the view's lifetime.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;

public final class MaterialListFragment extends BaseAnalyticsFragment {
    public static final int DEFAULT_INDEX = 0;
    public final String tag = "MaterialListFragment";
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScreenShareViewModel.class), new ViewModelStoreSupplier(this), new ViewModelOwnerSupplier(this), new ViewModelFactorySupplier(this));

    @Override
    public final String getAnalyticsName() {
        return this.tag;
    }

    public final ScreenShareViewModel getViewModel() {
        return (ScreenShareViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingId = FragmentMaterialListBinding.DEFAULT_ID;
        // attachToParent is false because the fragment framework adds the returned view to its
        // container itself.
        return FragmentMaterialListBinding.inflate(layoutInflater, viewGroup, false).getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        // Fails if the view was not inflated through data binding, since getBinding would then
        // return null.
        Intrinsics.checkNotNull(binding);
        FragmentMaterialListBinding materialListBinding = (FragmentMaterialListBinding) binding;
        materialListBinding.listView.setAdapter(new MaterialListAdapter());
        getViewModel().state.observe(getViewLifecycleOwner(), new CallbackTask(this, materialListBinding, 3));
    }
}
