/*
 * Shows a floating action mode for a view and routes its copy, paste, cut and select-all requests
 * to the given callbacks. bind stores the anchor rect and the callbacks on one shared
 * ToolbarMenuCallback. It then either starts a new action mode or invalidates the running one so
 * that it rereads them. dispose finishes the mode. The completion callback handed to that helper
 * clears actionMode, so the next bind starts a fresh mode. getVersion reports status: 2 before any
 * bind and after dispose, 1 once bind has started a mode.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.ActionMode;

import java.util.Objects;

public final class ActionModePanel implements PanelHost {
   public final android.view.View view;

   // Null when actionMode is not being shown.
   public ActionMode actionMode;

   /**
    * Created once in the constructor and reused by every mode this panel starts, so each bind
    * overwrites its rect and callbacks in place.
    */
   public final ToolbarMenuCallback menuHelper;

   public int status;

   public ActionModePanel(android.view.View view) {
      super();
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
      final class ResetActionModeCallback extends Lambda implements CompletionCallback {
         @Override
         public final Object onComplete() {
            // Clears the reference to the current action mode.
            ActionModePanel.this.actionMode = null;
            return Unit.INSTANCE;
         }

         public ResetActionModeCallback() {
            super(0);
         }
      }
      this.menuHelper = new ToolbarMenuCallback(new ResetActionModeCallback());
      this.status = 2;
   }

   @Override
   public final int getVersion() {
      return this.status;
   }

   @Override
   public final void bind(Rect2 rect, CompletionCallback<Unit> onCopyRequested,
                            CompletionCallback<Unit> onPasteRequested,
                            CompletionCallback<Unit> onCutRequested,
                            CompletionCallback<Unit> onSelectAllRequested) {
      ToolbarMenuCallback menuHelper = this.menuHelper;
      Objects.requireNonNull(menuHelper);
      menuHelper.rect = rect;
      ToolbarMenuCallback callbacks = this.menuHelper;
      callbacks.onCopyRequested = onCopyRequested;
      callbacks.onCutRequested = onCutRequested;
      callbacks.onPasteRequested = onPasteRequested;
      callbacks.onSelectAllRequested = onSelectAllRequested;
      ActionMode currentMode = this.actionMode;
      if (currentMode == null) {
         this.status = 1;
         this.actionMode = ActionModeStarter.INSTANCE.startActionMode(this.view,
                                                                       new FloatingActionModeCallback(this.menuHelper),
                                                                       1);
      } else {
         // A mode that is already showing is kept, and invalidate makes it re-query its menu so
         // the new rect and callbacks take effect without restarting it.
         currentMode.invalidate();
      }
   }

   @Override
   public final void dispose() {
      this.status = 2;
      ActionMode currentMode = this.actionMode;
      if (currentMode != null) {
         currentMode.finish();
      }
      // Cleared even when no mode was showing, so a later bind always starts a new one.
      this.actionMode = null;
   }
}
