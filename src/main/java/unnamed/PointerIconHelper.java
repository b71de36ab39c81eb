/*
 * Sets a View's pointer icon from a PointerIconKind: an AndroidPointerIcon maps to a null icon, a
 * PointerIconType to the system icon of its type, and any other kind to the system icon of type
 * 1000. The view is only updated when the chosen icon differs from its current one.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.PointerIcon;
import android.view.View;

import java.util.Objects;

public final class PointerIconHelper {
      public static final PointerIconHelper INSTANCE = new PointerIconHelper();

      public final void updatePointerIcon(View view, PointerIconKind iconType) {
            Intrinsics.checkNotNullParameter(view, "view");
            PointerIcon icon;
            if (iconType instanceof AndroidPointerIcon) {
                  Objects.requireNonNull((AndroidPointerIcon) iconType);
                  icon = null;
            } else if (iconType instanceof PointerIconType) {
                  icon = PointerIcon.getSystemIcon(view.getContext(), ((PointerIconType) iconType).type);
                  Intrinsics.checkNotNullExpressionValue(icon, "getSystemIcon(view.context, icon.type)");
            } else {
                  icon = PointerIcon.getSystemIcon(view.getContext(), 1000);
                  Intrinsics.checkNotNullExpressionValue(icon, "getSystemIcon(\n         \u2026DEFAULT\n                )");
            }
            // Comparing first avoids a setPointerIcon call when nothing would change, including
            // when both icons are null.
            if (!Intrinsics.areEqual(view.getPointerIcon(), icon)) {
                  view.setPointerIcon(icon);
            }
      }
}
