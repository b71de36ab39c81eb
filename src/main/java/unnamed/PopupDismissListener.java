package unnamed;

import android.widget.PopupWindow;

import java.util.Objects;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   @Override
   public final void onDismiss() {
      // Dismissal only requires owner to be non-null. Nothing else happens.
      Objects.requireNonNull(this.owner);
   }

   public PopupDismissListener(final PopupMenuWrapper owner) {
      super();
      this.owner = owner;
   }
   public final PopupMenuWrapper owner;
}
