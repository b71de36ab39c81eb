package unnamed;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The store of a view model made by viewModels(): the owner's (from ownerLazy), or, made with a
 * fragment (activityViewModels()), the fragment's activity's.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ValueHolder ownerLazy;
    public final androidx.fragment.app.l fragment;

    public ViewModelStoreProvider(ValueHolder ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
        this.fragment = null;
    }

    public ViewModelStoreProvider(androidx.fragment.app.l fragment) {
        super(0);
        this.ownerLazy = null;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment branch is checked first; fragment is null only for the ValueHolder
        // constructor, which then takes the path below.
        if (this.fragment != null) {
            ViewModelStore viewModelStoreD = this.fragment.c0().D();
            Intrinsics.checkNotNullExpressionValue(viewModelStoreD, "requireActivity().viewModelStore");
            return viewModelStoreD;
        }
        // The owner is resolved through CloseableUtils.ownerOf on each call rather than being
        // cached. A null store from either branch fails the Kotlin non-null check with the given
        // expression text instead of being returned.
        ViewModelStore store = CloseableUtils.ownerOf(this.ownerLazy).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
