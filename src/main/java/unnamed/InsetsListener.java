/*
 * Compares insets.g(), held as top, with owner.computeTopInset(insets); only when they differ are
 * the insets rebuilt through j with the computed value as its second argument, keeping e, f and d.
 * The result goes to ViewCompat.k.
 */
package unnamed;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final AppBarOwner owner;

    public InsetsListener(AppBarOwner owner) {
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int top = insets.g();
        int first = owner.computeTopInset(insets);
        if (top != first) {
            insets = insets.j(insets.e(), first, insets.f(), insets.d());
        }
        return ViewCompat.k(v, insets);
    }
}
