/*
 * Supplies the hosting activity's default ViewModelProvider.Factory when invoked, not a parent
 * fragment's, so view models resolved through it are built by the activity's factory.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ParentViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ParentViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      // Throws, naming the expression, if the activity hands back null, so a null factory never
      // reaches the view-model lazy.
      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
