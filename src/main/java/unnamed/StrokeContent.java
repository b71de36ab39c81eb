/*
 * Lottie stroke content whose paint color comes from the stroke's color animation, with an
 * optional color filter set through a value callback. The constructor maps the stroke's cap type
 * and other settings into the base stroke, and registers the color animation with the layer so
 * that the layer drives it. On each draw, the paint is updated from the animations before the base
 * class draws the path. addValueCallback lets callers override the color or swap the color filter,
 * keeping the layer's animation list in step with the field.
 */
package unnamed;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.BaseStrokeContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class StrokeContent extends BaseStrokeContent {
   public final String name;
   public final boolean hidden;
   public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
   public ConstantValueAnimation colorFilterAnimation;
   public final BaseLayer layer;

   @Override
   public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // Hidden strokes return before the paint is changed, so nothing is drawn and no state is
      // touched.
      if (this.hidden) {
         return;
      }

      Paint paint = this.paint;
      IntegerKeyframeAnimation animation = (IntegerKeyframeAnimation)this.opacityAnimation;
      // opacityAnimation is built from stroke.color, so this sets the paint color from the
      // animation's current interpolated value.
      paint.setColor(animation.interpolateValue(animation.getStartProgress(), animation.getEndProgress()));
      ConstantValueAnimation colorFilter = this.colorFilterAnimation;
      if (colorFilter != null) {
         // The filter is set only when a filter animation exists. With none, the paint is left as
         // it is.
         this.paint.setColorFilter((ColorFilter)colorFilter.computeValue());
      }

      super.draw(canvas, parentMatrix, parentAlpha);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
      super.addValueCallback(property, callback);
      // DefaultValues.TWO sends the callback to the color animation. COLOR_FILTER replaces the
      // filter animation. Other properties go only to the base class.
      if (property == DefaultValues.TWO) {
         this.opacityAnimation.setValueCallback((LottieValueCallback<Integer>)callback);
      } else if (property == DefaultValues.COLOR_FILTER) {
         ConstantValueAnimation existing = this.colorFilterAnimation;
         if (existing != null) {
            // The old filter animation is removed from the layer first, so the layer stops
            // updating an animation this object no longer uses.
            this.layer.removeAnimation(existing);
         }

         // A null callback clears the filter field. Otherwise a new constant animation is made,
         // which this object listens to and the layer drives.
         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            (this.colorFilterAnimation = new ConstantValueAnimation<>(callback, null)).addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
         }
      }
   }

   public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
      Paint.Cap cap;
      // Cap index 0 maps to BUTT and 1 to ROUND. Any other index maps to SQUARE.
      int capIndex = LineCapConverter.toIndex(stroke.capType);
      switch (capIndex) {
         case 0:
            cap = Paint.Cap.BUTT;
            break;
         case 1:
            cap = Paint.Cap.ROUND;
            break;
         default:
            cap = Paint.Cap.SQUARE;
      }

      super(lottieDrawable, layer, cap, LogUtils.toJoin(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern, stroke.dashOffset);
      this.layer = layer;
      this.name = stroke.name;
      this.hidden = stroke.hidden;
      this.opacityAnimation = stroke.color.createAnimation();
      // Listening for updates and adding the animation to the layer lets progress changes reach
      // this content and trigger redraws.
      this.opacityAnimation.addUpdateListener(this);
      layer.addAnimation(this.opacityAnimation);
   }
}
