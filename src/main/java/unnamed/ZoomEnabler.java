/*
 * Turns zoom on for the video container inside binding and returns Unit. setZoomEnabled is called
 * only while zoomEnabled is false, so repeat calls do nothing more.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.view.custom.VideoViewContainer;

public final class ZoomEnabler extends Lambda implements Function0 {
   public final TrainerMaterialView binding;

   public ZoomEnabler(TrainerMaterialView binding) {
      super(0);
      this.binding = binding;
   }

   @Override
   public final Object invoke() {
      VideoViewContainer container = this.binding.binding.videoContainer;
      if (!container.zoomEnabled) {
         container.setZoomEnabled(true);
      }

      return Unit.INSTANCE;
   }
}
