/*
 * Captures one pointer event: its list of changes, the optional source that carries the platform
 * MotionEvent, the button state, and an action type code fixed in the constructor. With a
 * MotionEvent the code comes from its masked action; getCurrentEvent re-reads the event from the
 * source each time it is called.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.List;

public final class PointerEventState {
   public final List<PointerInputChange> pointers;
   public int actionType;
   public final TimelineLookup eventSource;
   /**
    * 0 when there is no MotionEvent.
    */
   public final int buttonState;

   public PointerEventState(List<PointerInputChange> pointers, TimelineLookup eventSource) {
      this.pointers = pointers;
      this.eventSource = eventSource;
      MotionEvent buttonEvent = this.getCurrentEvent();
      if (buttonEvent != null) {
         this.buttonState = buttonEvent.getButtonState();
      } else {
         this.buttonState = 0;
      }

      MotionEvent event = this.getCurrentEvent();
      if (event != null) {
         event.getMetaState();
      }

      event = this.getCurrentEvent();
      int type;
      if (event == null) {
         // Without a motion event the type follows the first pointer that was released or pressed
         Iterator<PointerInputChange> iterator = this.pointers.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               // No change released or pressed, an empty list included, gives 3, the same code a
               // move maps to.
               type = 3;
               break;
            }

            // Each change is tested for release before press, so the first change that is either
            // decides, and one that is both counts as released.
            PointerInputChange change = iterator.next();
            if (ComposableCache.isReleased(change)) {
               type = 2;
               break;
            }

            if (ComposableCache.isPressed(change)) {
               type = 1;
               break;
            }
         }
      } else {
         // DOWN and POINTER_DOWN map to 1, UP and POINTER_UP to 2, MOVE and HOVER_MOVE to 3,
         // HOVER_ENTER to 4, HOVER_EXIT to 5, SCROLL to 6; CANCEL, OUTSIDE, the button actions and
         // unknown values map to 0.
         switch(event.getActionMasked()) {
         case 0:
            type = 1;
            break;
         case 1:
            type = 2;
            break;
         case 2:
            type = 3;
            break;
         case 3:
         case 4:
         case 11:
         default:
            type = 0;
            break;
         case 5:
            type = 1;
            break;
         case 6:
            type = 2;
            break;
         case 7:
            type = 3;
            break;
         case 8:
            type = 6;
            break;
         case 9:
            type = 4;
            break;
         case 10:
            type = 5;
            break;
         case 12:
            type = 0;
         }
      }

      this.actionType = type;
   }

   public final MotionEvent getCurrentEvent() {
      MotionEvent event;
      // A null source means no MotionEvent, which takes the constructor down the pointer-change
      // path.
      if (this.eventSource != null) {
         event = this.eventSource.index.motionEvent;
      } else {
         event = null;
      }

      return event;
   }
}
