package unnamed;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Forwards each call to processAttendeeKickedOut on the wrapped activity and returns em6.a.
 */
public final class AttendeeKickedOutAdapter extends s22 implements q12 {
   @Override
   public final Object l(Object audience) {
      ((PresentationHomeActivity)this.p).processAttendeeKickedOut((Audience)audience);
      return em6.a;
   }

   public AttendeeKickedOutAdapter(Object receiver) {
      super(1, receiver, PresentationHomeActivity.class, "processAttendeeKickedOut", "processAttendeeKickedOut(Lcom/zoho/showtime/viewer/model/Audience;)V", 0);
   }
}
