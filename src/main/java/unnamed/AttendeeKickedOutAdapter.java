/*
 * Adapts PresentationHomeActivity's attendee-kicked-out handler into a one-argument Kotlin
 * function bound to a specific activity instance.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Forwards each call to processAttendeeKickedOut on the wrapped activity and returns Unit.INSTANCE.
 */
public final class AttendeeKickedOutAdapter extends FunctionReferenceImpl implements Function1 {
   /**
    * The argument is cast to Audience, so passing any other type throws ClassCastException.
    */
   @Override
   public final Object invoke(Object audience) {
      ((PresentationHomeActivity)this.receiver).processAttendeeKickedOut((Audience)audience);
      return Unit.INSTANCE;
   }

   /**
    * Passes arity 1, the bound receiver, the owner class, the method name and its JVM signature,
    * which together describe the referenced method.
    */
   public AttendeeKickedOutAdapter(Object receiver) {
      super(1, receiver, PresentationHomeActivity.class, "processAttendeeKickedOut", "processAttendeeKickedOut(Lcom/zoho/showtime/viewer/model/Audience;)V", 0);
   }
}
