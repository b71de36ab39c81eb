/*
 * Keyframe value that picks its animation class by type. Type 0 yields a TypeZeroKeyframeAnimation
 * and every other value yields a DefaultKeyframeAnimation; both are built over the inherited
 * keyframes.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public final class SourceFactory extends KeyframeValueBase {
   public final int type;

   public SourceFactory(List list, int type) {
      super(list);
      this.type = type;
   }

   @Override
   public final BaseKeyframeAnimation createAnimation() {
      switch (type) {
         case 0:
            return new TypeZeroKeyframeAnimation(this.keyframes);
         default:
            return new DefaultKeyframeAnimation(this.keyframes);
      }
   }
}
