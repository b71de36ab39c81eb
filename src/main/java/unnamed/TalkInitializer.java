package unnamed;

import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;

public final class TalkInitializer extends it2 implements q12 {

   public TalkInitializer() {
      super(1);
   }

   /**
    * Builds a TopBannerViewModel from the talk held in TalkDetails.INSTANCE when called.
    */
   @Override
   public final Object l(Object var1) {
      nk2.f((ju0) var1, "$this$initializer");
      Talk talk = TalkDetails.INSTANCE.talk;
      nk2.e(talk, "INSTANCE.talk");
      return new TopBannerViewModel(talk);
   }
}
