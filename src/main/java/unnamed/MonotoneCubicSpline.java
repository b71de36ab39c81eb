/*
 * Monotone cubic Hermite interpolation over sorted knots, with any number of value dimensions per
 * knot. The constructor derives one tangent per knot and dimension from secant slopes, then
 * shrinks tangent pairs so segments do not overshoot. The getPos overloads and getVelocity find
 * the segment holding t and evaluate hermitePoint or hermiteDerivative on it; outside the knots
 * getPos extends the curve in a straight line using the end velocity. The double-returning getPos
 * and derivative use only the first dimension.
 */
package unnamed;

import java.lang.reflect.Array;

public final class MonotoneCubicSpline extends Curve {
    /**
     * Scratch buffer that the array getPos overloads overwrite with the end velocity each time t
     * lies outside the knots.
     */
    public double[] endpointSlopes;
    public double[] xs;
    public double[][] ys;
    /**
     * Tangent per knot and dimension, in value units per unit of time.
     */
    public double[][] tangents;

    /**
     * Needs at least two knots with strictly increasing times and every row of values as long as
     * values[0]; equal times divide by zero.
     */
    public MonotoneCubicSpline(double[] times, double[][] values) {
        int count = times.length;
        int dimensions = values[0].length;
        this.endpointSlopes = new double[dimensions];
        double[][] slopes = (double[][])Array.newInstance(Double.TYPE, count - 1, dimensions);
        double[][] tangents = (double[][])Array.newInstance(Double.TYPE, count, dimensions);
        for(int dim = 0; dim < dimensions; ++dim) {
            int segment;
            for(segment = 0; segment < count - 1; ++segment) {
                // Example: times {0, 1, 3} and one dimension with values 0, 2, 2 give secants 2
                // and 0, and tangents 2, 1 (their mean) and 0.
                double span = times[segment + 1] - times[segment];
                slopes[segment][dim] = (values[segment + 1][dim] - values[segment][dim]) / span;
                if(segment == 0) {
                    tangents[segment][dim] = slopes[segment][dim];
                }
                else {
                    tangents[segment][dim] = (slopes[segment - 1][dim] + slopes[segment][dim]) * 0.5;
                }
            }
            // After the loop segment equals count - 1, so the last knot takes the final secant.
            tangents[segment][dim] = slopes[count - 2][dim];
        }
        // Limit the tangents so that each segment stays monotone.
        for(int segment = 0; segment < count - 1; ++segment) {
            for(int dim = 0; dim < dimensions; ++dim) {
                // A flat segment forces both of its end tangents to zero; in the example the
                // middle tangent drops from 1 to 0, giving 2, 0, 0.
                if(slopes[segment][dim] == 0.0) {
                    tangents[segment][dim] = 0.0;
                    tangents[segment + 1][dim] = 0.0;
                }
                else {
                    // alpha and beta are the end tangents relative to the secant; segments run
                    // left to right, so a knot shared by two segments keeps the later segment's
                    // adjustment.
                    double alpha = tangents[segment][dim] / slopes[segment][dim];
                    double beta = tangents[segment + 1][dim] / slopes[segment][dim];
                    if(Math.hypot(alpha, beta) > 9.0) {
                        // The pair is rescaled so its hypot becomes 3: secant 1, alpha 9, beta 6
                        // give hypot ≈ 10.82, scale ≈ 0.277 and tangents ≈ 2.50 and 1.66.
                        double scale = 3.0 / Math.hypot(alpha, beta);
                        tangents[segment][dim] = scale * alpha * slopes[segment][dim];
                        tangents[segment + 1][dim] = scale * beta * slopes[segment][dim];
                    }
                }
            }
        }
        // The given arrays are kept by reference, so changing them afterwards changes the curve.
        this.xs = times;
        this.ys = values;
        this.tangents = tangents;
    }

    /**
     * Clamps t to the knot range, so beyond the ends it returns the slope at the nearest end knot;
     * a NaN t matches no segment and yields 0.0.
     */
    public final double derivative(double t) {
        int length = this.xs.length;
        if(t < this.xs[0]) {
            t = this.xs[0];
        }
        else if(t >= this.xs[length - 1]) {
            t = this.xs[length - 1];
        }
        for(int index = 0; index < length - 1; ++index) {
            if(t <= this.xs[index + 1]) {
                double span = this.xs[index + 1] - this.xs[index];
                double fraction = (t - this.xs[index]) / span;
                // hermiteDerivative is taken with respect to the segment fraction, so dividing by
                // span turns it into a rate per unit of t.
                return MonotoneCubicSpline.hermiteDerivative(span, fraction, this.ys[index][0], this.ys[index + 1][0], this.tangents[index][0], this.tangents[index + 1][0]) / span;
            }
        }
        return 0.0;
    }

    /**
     * Derivative of hermitePoint with respect to fraction; at fraction 0 it equals span *
     * startTangent, and at fraction 1 span * endTangent.
     */
    public static double hermiteDerivative(double span, double fraction, double startValue, double endValue, double startTangent, double endTangent) {
        double fractionSquared = fraction * fraction;
        double sixFraction = fraction * 6.0;
        double threeSpan = 3.0 * span;
        return span * startTangent + (threeSpan * startTangent * fractionSquared + (threeSpan * endTangent * fractionSquared + (6.0 * fractionSquared * startValue + (sixFraction * endValue + -6.0 * fractionSquared * endValue) - sixFraction * startValue)) - 2.0 * span * endTangent * fraction - 4.0 * span * startTangent * fraction);
    }

    /**
     * Cubic Hermite value on one segment with tangents scaled by span; fraction 0 gives startValue
     * and fraction 1 gives endValue.
     */
    public static double hermitePoint(double span, double fraction, double startValue, double endValue, double startTangent, double endTangent) {
        double fractionSquared = fraction * fraction;
        double fractionCubed = fractionSquared * fraction;
        double threeFractionSquared = 3.0 * fractionSquared;
        double scaledEndTangent = span * endTangent;
        double scaledStartTangent = span * startTangent;
        return scaledStartTangent * fraction + (fractionCubed * scaledStartTangent + (scaledEndTangent * fractionCubed + (fractionCubed * 2.0 * startValue + (threeFractionSquared * endValue + -2.0 * fractionCubed * endValue) - threeFractionSquared * startValue + startValue)) - scaledEndTangent * fractionSquared - 2.0 * span * startTangent * fractionSquared);
    }

    @Override
    public final double[] getKnots() {
        // Returns the stored times array itself, not a copy.
        return this.xs;
    }

    @Override
    public final double getPos(double t) {
        double[] xs = this.xs;
        int length = xs.length;
        // Outside the knots the first dimension is extended linearly.
        if(t <= xs[0]) {
            double start = this.ys[0][0];
            double offset = t - xs[0];
            // Example: knots at 0 and 1 with values 0 and 1 have slope 1 at both ends, so
            // getPos(2) returns 1 + 1 * 1 = 2.
            return this.derivative(xs[0]) * offset + start;
        }
        int last = length - 1;
        if(t >= xs[last]) {
            double end = this.ys[last][0];
            double offset = t - xs[last];
            return this.derivative(xs[last]) * offset + end;
        }
        for(int index = 0; index < last; ++index) {
            // An exact knot hit returns the stored value without evaluating the cubic.
            if(t == this.xs[index]) {
                return this.ys[index][0];
            }
            int next = index + 1;
            if(t < this.xs[next]) {
                double span = this.xs[next] - this.xs[index];
                double fraction = (t - this.xs[index]) / span;
                return MonotoneCubicSpline.hermitePoint(span, fraction, this.ys[index][0], this.ys[next][0], this.tangents[index][0], this.tangents[next][0]);
            }
        }
        // Reached only for a NaN t, since any other t falls before, after or inside a segment.
        return 0.0;
    }

    @Override
    public final void getPos(double t, double[] out) {
        // out must hold at least as many entries as there are dimensions; results are written
        // there and nothing is returned.
        int length = this.xs.length;
        int dimensions = this.ys[0].length;
        if(t <= this.xs[0]) {
            // Extrapolation reuses endpointSlopes, filling it with the velocity at the first knot.
            this.getVelocity(this.xs[0], this.endpointSlopes);
            for(int dim = 0; dim < dimensions; ++dim) {
                double start = this.ys[0][dim];
                out[dim] = (t - this.xs[0]) * this.endpointSlopes[dim] + start;
            }
            return;
        }
        int last = length - 1;
        if(t >= this.xs[last]) {
            this.getVelocity(this.xs[last], this.endpointSlopes);
            for(int dim = 0; dim < dimensions; ++dim) {
                double end = this.ys[last][dim];
                out[dim] = (t - this.xs[last]) * this.endpointSlopes[dim] + end;
            }
            return;
        }
        for(int index = 0; index < last; ++index) {
            if(t == this.xs[index]) {
                for(int dim = 0; dim < dimensions; ++dim) {
                    out[dim] = this.ys[index][dim];
                }
            }
            int next = index + 1;
            if(t < this.xs[next]) {
                double span = this.xs[next] - this.xs[index];
                double fraction = (t - this.xs[index]) / span;
                for(int dim = 0; dim < dimensions; ++dim) {
                    out[dim] = MonotoneCubicSpline.hermitePoint(span, fraction, this.ys[index][dim], this.ys[next][dim], this.tangents[index][dim], this.tangents[next][dim]);
                }
                return;
            }
        }
    }

    @Override
    public final void getPos(double t, float[] out) {
        // Same steps as the double[] overload, with each result narrowed to float.
        int length = this.xs.length;
        int dimensions = this.ys[0].length;
        if(t <= this.xs[0]) {
            this.getVelocity(this.xs[0], this.endpointSlopes);
            for(int dim = 0; dim < dimensions; ++dim) {
                double start = this.ys[0][dim];
                out[dim] = (float)((t - this.xs[0]) * this.endpointSlopes[dim] + start);
            }
            return;
        }
        int last = length - 1;
        if(t >= this.xs[last]) {
            this.getVelocity(this.xs[last], this.endpointSlopes);
            for(int dim = 0; dim < dimensions; ++dim) {
                double end = this.ys[last][dim];
                out[dim] = (float)((t - this.xs[last]) * this.endpointSlopes[dim] + end);
            }
            return;
        }
        for(int index = 0; index < last; ++index) {
            if(t == this.xs[index]) {
                for(int dim = 0; dim < dimensions; ++dim) {
                    out[dim] = (float)this.ys[index][dim];
                }
            }
            int next = index + 1;
            if(t < this.xs[next]) {
                double span = this.xs[next] - this.xs[index];
                double fraction = (t - this.xs[index]) / span;
                for(int dim = 0; dim < dimensions; ++dim) {
                    out[dim] = (float)MonotoneCubicSpline.hermitePoint(span, fraction, this.ys[index][dim], this.ys[next][dim], this.tangents[index][dim], this.tangents[next][dim]);
                }
                return;
            }
        }
    }

    @Override
    public final void getVelocity(double t, double[] out) {
        // Writes each dimension's rate of change into out; a t on an inner knot uses the segment
        // that ends there, and a NaN t leaves out untouched.
        int index = 0;
        int length = this.xs.length;
        int dimensions = this.ys[0].length;
        // t is clamped to the knot range.
        if(t <= this.xs[0]) {
            t = this.xs[0];
        }
        else if(t >= this.xs[length - 1]) {
            t = this.xs[length - 1];
        }
        while(index < length - 1) {
            if(t <= this.xs[index + 1]) {
                double span = this.xs[index + 1] - this.xs[index];
                double fraction = (t - this.xs[index]) / span;
                for(int dim = 0; dim < dimensions; ++dim) {
                    out[dim] = MonotoneCubicSpline.hermiteDerivative(span, fraction, this.ys[index][dim], this.ys[index + 1][dim], this.tangents[index][dim], this.tangents[index + 1][dim]) / span;
                }
                return;
            }
            ++index;
        }
    }
}
