/*
 * Supplies the hosting activity's default view-model creation extras when invoked, for use when a
 * fragment's view model is created lazily.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class ActivityDefaultExtrasProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ActivityDefaultExtrasProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment has no activity, so this
      // must only run while the fragment is attached.
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
