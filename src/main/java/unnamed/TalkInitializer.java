/*
 * One-argument initializer that only null-checks its ju0 receiver and builds a TopBannerViewModel
 * from TalkDetails.INSTANCE.talk. It throws if that talk is null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;

public final class TalkInitializer extends Lambda implements Function1 {

   public TalkInitializer() {
      super(1);
   }

   @Override
   public final Object invoke(Object var1) {
      Intrinsics.checkNotNullParameter((ju0) var1, "$this$initializer");
      Talk talk = TalkDetails.INSTANCE.talk;
      Intrinsics.checkNotNullExpressionValue(talk, "INSTANCE.talk");
      return new TopBannerViewModel(talk);
   }
}
