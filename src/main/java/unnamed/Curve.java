/*
 * Interpolation curve over a set of knots, plus a factory that picks a concrete curve from an
 * integer type code. create returns MonotoneCubicSpline for type 0, SingleValueCurve for type 2
 * and LinearCurve for any other code. A values array with exactly one entry forces type 2,
 * whatever code was passed. SingleValueCurve ignores time in every method and always returns its
 * single stored point.
 */
package unnamed;

public abstract class Curve {
    public abstract double[] getKnots();

    public abstract void getVelocity(double time, double[] out);

    public abstract double interpolate(double time);

    public abstract void interpolateFloats(double time, float[] out);

    public abstract void interpolateVector(double time, double[] out);

    public static Curve create(int type, double[] values, double[][] points) {
        // Example: values {0.5} with type 0 still produces a SingleValueCurve built from values[0]
        // and points[0], so a single knot never reaches the spline or linear classes.
        if (values.length == 1) {
            type = 2;
        }
        if (type == 0) {
            return new MonotoneCubicSpline(values, points);
        }
        if (type != 2) {
            return new LinearCurve(values, points);
        }
        return new SingleValueCurve(values[0], points[0]);
    }

    public static final class SingleValueCurve extends Curve {
        public double value;
        public double[] values;

        public SingleValueCurve(double knot, double[] vals) {
            super();
            this.value = knot;
            this.values = vals;
        }

        @Override
        public final void interpolateFloats(double time, float[] out) {
            int index = 0;
            while (true) {
                double[] current = this.values;
                if (index < current.length) {
                    out[index] = (float) current[index];
                    index++;
                } else {
                    return;
                }
            }
        }

        @Override
        public final void getVelocity(double time, double[] out) {
            int index = 0;
            while (true) {
                double[] current = this.values;
                if (index < current.length) {
                    out[index] = 0.0d;
                    index++;
                } else {
                    return;
                }
            }
        }

        @Override
        public final double interpolate(double time) {
            // Only the first component is returned, so a multi-component point is reduced to its
            // first value.
            return this.values[0];
        }

        @Override
        public final void interpolateVector(double time, double[] out) {
            double[] current = this.values;
            System.arraycopy(current, 0, out, 0, current.length);
        }

        @Override
        public final double[] getKnots() {
            // The single knot is the value passed as the first constructor argument, wrapped in a
            // one-element array.
            double[] knots = new double[1];
            knots[0] = this.value;
            return knots;
        }
    }
}
