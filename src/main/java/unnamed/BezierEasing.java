/*
 * Maps an animation fraction through a cubic Bezier curve from (0,0) to (1,1) with control points
 * (0.4, 0) and (x2, 1), where the caller chooses only x2. apply finds the curve parameter by
 * bisection, and equals and hashCode use all four control values.
 */
package unnamed;

public final class BezierEasing implements FloatTransform {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    /**
     * Only x2 comes from the caller, so a NaN x2 is the only input that can fail the check and
     * throw.
     */
    public BezierEasing(final float x2) {
        super();
        this.x1 = 0.4f;
        this.y1 = 0.0f;
        this.x2 = x2;
        this.y2 = 1.0f;
        final boolean valid = !Float.isNaN(this.x1) && !Float.isNaN(this.y1) && !Float.isNaN(this.x2) && !Float.isNaN(this.y2);
        if (valid) {
            return;
        } else {
            final StringBuilder message = new StringBuilder();
            message.append("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: ");
            message.append(this.x1);
            message.append(", ");
            message.append(this.y1);
            message.append(", ");
            message.append(this.x2);
            message.append(", ");
            message.append(this.y2);
            message.append('.');
            throw new IllegalArgumentException(message.toString().toString());
        }
    }

    @Override
    public final float apply(final float fraction) {
		// Bisects the curve parameter until its x is close to the fraction, then returns the y at that point.
		float low = 0.0f;
		// Fractions at or below 0 and at or above 1 are returned unchanged; so is NaN, because
		// both comparisons are false for it.
		if (fraction > 0.0f) {
			float high = 1.0f;
			if (fraction < 1.0f) {
				while (true) {
					final float t = (low + high) / 2;
					final float three = 3;
					final float n = 1 - t;
					final float cube = t * t * t;
					// This is the Bezier x(t) with end points 0 and 1; for example x2 = 0.2 and t
					// = 0.5 give 0.2*3*0.5*0.25 + 0.4*3*0.25*0.5 + 0.125 = 0.35.
					final float x = this.x2 * three * n * t * t + this.x1 * three * n * n * t + cube;
					if (Math.abs(fraction - x) < 0.001f) {
						// With y1 = 0 and y2 = 1 this is 3(1-t)t² + t³; at t = 0.5 it gives 0.375
						// + 0.125 = 0.5.
						return three * this.y2 * n * t * t + this.y1 * three * n * n * t + cube;
					}
					// Keeps x(low) below the fraction and x(high) above it, halving the interval
					// on each pass.
					if (x < fraction) {
						low = t;
					}
					else {
						high = t;
					}
				}
			}
		}
		return fraction;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = o instanceof BezierEasing;
        boolean b2 = false;
        if (b && this.x1 == ((BezierEasing)o).x1 && this.y1 == ((BezierEasing)o).y1 && this.x2 == ((BezierEasing)o).x2 && this.y2 == ((BezierEasing)o).y2) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        return HashCodes.addFloat(this.x2, HashCodes.addFloat(this.y1, Float.floatToIntBits(this.x1) * 31, 31), 31) + Float.floatToIntBits(this.y2);
    }
}
