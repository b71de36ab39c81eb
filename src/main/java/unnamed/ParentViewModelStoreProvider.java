/*
 * Supplies the hosting activity's ViewModelStore when invoked, not a parent fragment's, so view
 * models resolved through it share the activity's store.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public final class ParentViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ParentViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
      // A null store from the activity fails here with the expression text.
      Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
      return store;
   }
}
