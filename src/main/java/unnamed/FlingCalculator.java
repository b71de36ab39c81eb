/*
 * Predicts a fling from its start velocity. The constructor scales display density into
 * physicalCoefficient. computeLogRatio takes the log of the speed against friction times that
 * coefficient. fling turns that log into a travel distance and a duration in milliseconds, using
 * DECELERATION_RATE. FlingInfo is an immutable value holding the velocity and both results, with
 * value equality and a readable toString.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class FlingCalculator {
    public final float friction;
    public final DisplayInfo displayInfo;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, DisplayInfo displayInfo) {
        super();

        this.friction = friction;
        this.displayInfo = displayInfo;
        float density = displayInfo.getDensity();
        // Depends only on density, fixed at construction. For density 2: 2 × 386.0878 × 160 × 0.84
        // ≈ 103780.4.
        this.physicalCoefficient = density * 386.0878f * 160.f * 0.84f;
    }

    /**
     * With c = friction × physicalCoefficient, D = DECELERATION_RATE and l = ln(0.35 × |v| / c),
     * distance = c × e^(D/(D−1) × l) and duration = 1000 × e^(l/(D−1)) ms.
     */
    public final FlingInfo fling(float velocity) {
        double l = computeLogRatio(velocity);
        double decelMinusOne = FlingConstants.DECELERATION_RATE - 1.0;
        double coeff = friction * physicalCoefficient;
        float distance = (float) (coeff * Math.exp((FlingConstants.DECELERATION_RATE / decelMinusOne) * l));
        // The cast to long truncates any fractional millisecond.
        long duration = (long) (1_000 * Math.exp(l / decelMinusOne)); // millis
        return new FlingInfo(velocity, distance, duration);
    }

    public final double computeLogRatio(float velocity) {
        float coeff = friction * physicalCoefficient;
        // The sign of the velocity is dropped, so −500 and 500 give the same distance and
        // duration; only FlingInfo.initialVelocity keeps the sign.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / coeff);
    }

    public static final class FlingInfo {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(
            final float initialVelocity,
            final float distance,
            final long duration
        ) {
            super();
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("FlingInfo(initialVelocity=");
            builder = builder.append(this.initialVelocity);
            builder = builder.append(", distance=");
            builder = builder.append(this.distance);
            builder = builder.append(", duration=");
            builder = builder.append(this.duration);
            builder = builder.append(')');
            return builder.toString();
        }

        @Override
        public final int hashCode() {
            // The velocity's float bits times 31 and the distance are combined by
            // HashUtils.combine. The duration is folded to an int by XOR of its high and low 32
            // bits and added to the result.
            return HashUtils.combine(distance, Float.floatToIntBits(initialVelocity) * 31, 31) + (int) (duration ^ duration >>> 32);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FlingCalculator.FlingInfo)) {
                return false;
            } else {
                FlingCalculator.FlingInfo info = (FlingCalculator.FlingInfo) other;
                if (!Intrinsics.areEqual(this.initialVelocity, info.initialVelocity)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.distance, info.distance)) {
                    return false;
                } else {
                    return this.duration == info.duration;
                }
            }
        }

    }
}
