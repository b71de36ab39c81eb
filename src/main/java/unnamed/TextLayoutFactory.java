/*
 * Turns Compose's StaticLayoutParams into an Android StaticLayout; each implementation decides
 * how.
 */
package unnamed;
import androidx.compose.ui.text.android.StaticLayoutParams;

import android.text.StaticLayout;

public interface TextLayoutFactory {
    StaticLayout createLayout(StaticLayoutParams params);
}
