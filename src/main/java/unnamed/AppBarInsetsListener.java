/*
 * Listens for window insets on an AppBarLayout. It stores the incoming insets on the layout when
 * the layout fits system windows, and stores null otherwise. Only when that stored value changes
 * does it recompute whether the layout draws and request a new layout. The insets are always
 * returned unchanged, so this listener consumes nothing.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

public final class AppBarInsetsListener implements WindowInsetsListener {
   public final AppBarLayout appBarLayout;

   public AppBarInsetsListener(AppBarLayout appBarLayout) {
      this.appBarLayout = appBarLayout;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      AppBarLayout layout = this.appBarLayout;
      WeakHashMap<View, ViewAnimatorHandle> animators = ViewSupport.viewAnimators;
      // The layout only keeps the insets while it fits system windows.
      WindowInsetsCompat newInsets;
      if (ViewSupport.Impl.getFitsSystemWindows(layout)) {
         newInsets = insets;
      } else {
         newInsets = null;
      }
      if (!ObjectsHelper.equals(layout.lastInsets, newInsets)) {
         layout.lastInsets = newInsets;
         // The layout draws only when it has a status bar foreground and a top inset above zero;
         // otherwise it skips drawing.
         layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.getTopInset() > 0));
         layout.requestLayout();
      }
      return insets;
   }
}
