/*
 * Callback that receives a view with its window insets and returns the insets to pass on.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface WindowInsetsListener {
   WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
