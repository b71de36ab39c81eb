/*
 * Supplies the hosting activity's ViewModelStore when invoked, so a view model resolved through it
 * is kept in the activity's store and can be shared with other fragments of that activity.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
      // A null store from the activity fails here with the expression text rather than later
      // inside the view-model lookup.
      Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
      return store;
   }
}
