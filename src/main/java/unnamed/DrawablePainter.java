/*
 * Paints an Android Drawable as a Painter. Alpha, color filter and layout direction calls are
 * forwarded to the drawable, and onDraw stretches it to the draw area before drawing it on the
 * native canvas. At construction the drawable is set to its intrinsic bounds when it has them, and
 * getIntrinsicSize reports the same size. onDestroy attaches a DrawableCallbackDelegate, makes the
 * drawable visible and starts it if it is animatable. onStop, which onDispose also uses, reverses
 * those steps.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawablePainter extends Painter implements StateListener {
   // The wrapped drawable
   public final Drawable drawable;
   /**
    * State created with the value 0; this class only reads it, in onDraw, and never writes it.
    */
   public final ObservableValue invalidationTick;
   /**
    * Holds the factory rather than the delegate itself; the DrawableCallbackDelegate is produced
    * when onDestroy asks for the value, not at construction.
    */
   public final LazyValue callbackDelegate;

   public DrawablePainter(Drawable drawable) {
      super();
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      this.drawable = drawable;
      this.invalidationTick = (ObservableValue)ComposeHelpers.createState(0);
      final class CallbackDelegateFactory extends Lambda implements CompletionCallback {
         @Override
         public final Object onComplete() {
            // Creates the drawable callback bound to this painter
            return new DrawableCallbackDelegate(DrawablePainter.this);
         }

         public CallbackDelegateFactory() {
            super(0);
         }
      }
      CallbackDelegateFactory factory = new CallbackDelegateFactory();
      this.callbackDelegate = new LazyValue<>(factory);
      // Drawables without an intrinsic size report a negative width or height, for example -1, and
      // keep their current bounds until onDraw sets them.
      if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }
   }

   // Stops any running animation and detaches the drawable
   @Override
   public final void onStop() {
      var drawable = this.drawable;
      if (drawable instanceof Animatable) {
         ((Animatable)drawable).stop();
      }
      // After stopping, the drawable is hidden and detached from the callback, so it no longer
      // reaches the delegate.
      this.drawable.setVisible(false, false);
      this.drawable.setCallback(null);
   }

   // Attaches the drawable callback and starts any animation
   @Override
   public final void onDestroy() {
      // The callback is attached first so that invalidations raised by setVisible and start have a
      // delegate to reach; the second true in setVisible asks an animated drawable to restart.
      this.drawable.setCallback((Drawable.Callback) this.callbackDelegate.getValue());
      this.drawable.setVisible(true, true);
      var drawable = this.drawable;
      if (drawable instanceof Animatable) {
         ((Animatable)drawable).start();
      }
   }

   @Override
   public final void onDispose() {
      onStop();
   }

   /**
    * For example, 0.5f scales to 127.5 and is rounded, while out-of-range input is clamped: 1.2f
    * gives 306, which becomes 255, and -0.1f becomes 0. The method always returns true.
    */
   @Override
   public final boolean applyAlpha(float alpha) {
      // Convert alpha from 0.0f..1.0f float range to 0..255 int range
      this.drawable.setAlpha(RangeUtils.clamp(MathUtils.roundToInt(alpha * 255), 0, 255));
      return true;
   }

   @Override
   public final boolean applyColorFilter(ComposeColorFilter colorFilter) {
      // A null filter clears any filter on the drawable; otherwise the drawable receives the
      // filter's nativeFilter.
      this.drawable.setColorFilter(colorFilter == null ? null : colorFilter.nativeFilter);
      return true;
   }

   /**
    * Maps ordinal 0 to layout direction 0 (left-to-right) and ordinal 1 to 1 (right-to-left); any
    * other ordinal throws NoMatchingBranchException. The result is whatever
    * Drawable.setLayoutDirection returns.
    */
   @Override
   public final boolean applyLayoutDirection(StreamPosition layoutDirection) {
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      var drawable = this.drawable;
      int ordinal = layoutDirection.ordinal();

      int layoutDirection2;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new NoMatchingBranchException();
         }
         layoutDirection2 = 1;
      } else {
         layoutDirection2 = 0;
      }
      return drawable.setLayoutDirection(layoutDirection2);
   }

   /**
    * Returns the intrinsic size of the current [Drawable] in pixels, or an unspecified size
    * if the drawable has no intrinsic dimensions.
    */
   @Override
   public final long getIntrinsicSize() {
      long size;
      // Uses the same negative-size check as the constructor: if either dimension is negative, the
      // result is PackedSize.Unspecified instead of a packed width and height.
      if (this.drawable.getIntrinsicWidth() >= 0 && this.drawable.getIntrinsicHeight() >= 0) {
         size = ComposeHelpers.packOffset(this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
      } else {
         PackedSize.Companion companion = PackedSize.Companion;
         size = PackedSize.Unspecified;
      }

      return size;
   }

   // Reads the [invalidationTick], in order to update the display whenever the tick changes
   @Override
   public final void onDraw(DrawingScope drawScope) {
      Intrinsics.checkNotNullParameter(drawScope, "<this>");
      DrawCanvas drawContext = drawScope.getDrawContext().getCanvas();

      ((Number) this.invalidationTick.getValue()).intValue();

      // The bounds follow the current draw size on every call, rounded to whole pixels; for
      // example, 100.6 by 50.2 becomes 101 by 50.
      this.drawable.setBounds(0, 0, MathUtils.roundToInt(PackedSize.getWidth(drawScope.getSize())), MathUtils.roundToInt(PackedSize.getHeight(drawScope.getSize())));
      try {
         // save here and restore in finally keep the canvas state balanced even if the drawable's
         // draw throws.
         drawContext.save();
         var drawable = this.drawable;
         Canvas canvas = CanvasUtils.sharedCanvas;
         // The draw canvas is cast to AndroidDrawCanvas to reach its native Canvas, so any other
         // DrawCanvas type throws ClassCastException.
         drawable.draw(((AndroidDrawCanvas) drawContext).nativeCanvas);
      } finally {
         drawContext.restore();
      }
   }
}
