/*
 * Supplies the hosting activity's default view-model creation extras when invoked, as
 * ActivityDefaultExtrasProvider does, not those of any parent fragment.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class ParentDefaultExtrasProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ParentDefaultExtrasProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment is detached.
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
