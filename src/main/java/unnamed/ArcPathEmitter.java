/*
 * Builds an emitter path by adding an arc sized by width times height, then drawing a line to a
 * point on the horizontal axis.
 */
package unnamed;

public final class ArcPathEmitter extends PathEmitter {
   @Override
   public final void applyPath(PathBuilder pathBuilder, float emitterWidth, float emitterHeight) {
      float verticalRadius = 90.0F;
      float horizontalRadius = 180.0F;
      pathBuilder.addArc(emitterHeight * emitterWidth, horizontalRadius, verticalRadius);
      // sin(90°) is 1 and sin(0°) is 0, so the line ends at (height × width, 0). For example,
      // width 2 and height 3 give lineTo(6, 0).
      double hx = Math.sin(Math.toRadians((double)verticalRadius)) * (double)emitterHeight * (double)emitterWidth;
      double hy = Math.sin(Math.toRadians((double)0.0F)) * (double)emitterHeight * (double)emitterWidth;
      pathBuilder.lineTo((float)hx, (float)hy);
   }
}
