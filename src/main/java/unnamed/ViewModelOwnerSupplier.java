/*
 * Supplies the hosting activity's default creation extras for view-model construction, read at
 * call time. requireActivity throws if the fragment is unattached.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelOwnerSupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
