/*
 * Dispatches a result to one of two targets chosen by kind. Kind 0 treats the target as a
 * ComponentActivity and marks its fragments' state as not saved, ignoring the Configuration value.
 * Any other kind passes the multi-window flag to a FragmentManager target.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class ConfigCallbackWrapper implements ResultListener2 {
   public final Object target;

   @Override
   public void onResult(Object value) {
      switch (this.kind) {
         case 0:
            ComponentActivity activity = (ComponentActivity)this.target;
            Configuration configuration = (Configuration)value;
            activity.fragments.noteStateNotSaved();
            break;
         default:
            FragmentManager fragmentManager = (FragmentManager)this.target;
            MultiWindowInfo info = (MultiWindowInfo)value;
            // Throws NullPointerException for a null target before the dispatch is attempted.
            Objects.requireNonNull(fragmentManager);
            fragmentManager.dispatchMultiWindowModeChanged(info.inMultiWindowMode);
      }

   }

   // Selects which of the two callbacks this instance runs
   public final int kind;

   public ConfigCallbackWrapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
