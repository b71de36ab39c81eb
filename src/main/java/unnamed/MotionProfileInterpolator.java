/*
 * Plans a one-dimensional move over a given distance that ends at rest, starting from a given
 * velocity under a maximum acceleration and speed, then samples position and speed over time.
 * configure picks a motion type. Type 1 only brakes, type 2 coasts or accelerates and then brakes,
 * and type 3 accelerates, cruises at maxVelocity and brakes. getInterpolation maps a time to a
 * position offset from fromValue, mirrored when reverse is set, and stores that time in
 * elapsedTime. getCurrentVelocity and isFinished read elapsedTime, so they reflect the last
 * sampled time.
 */
package unnamed;

/**
 * Interpolator3 that implements a one-dimensional motion profile
 *
 * <p>The motion status consists of a distance-time curve divided into 3 phases: </p>
 * <ul>
 * <li>acceleration</li>
 * <li>constant speed</li>
 * <li>deceleration</li>
 * </ul>
 */
public final class MotionProfileInterpolator implements Interpolator3 {
    public float initialVelocity;
    public int motionType;
    public float peakVelocity;
    public float endVelocity;
    /**
     * In type 2, phase 2 brakes from peakVelocity to endVelocity 0. In type 3, endVelocity equals
     * peakVelocity, so phase 2 cruises and decelTime is a third braking phase.
     */
    public float phase1Duration;
    public float phase2Duration;
    public float decelTime;
    public float phase1Distance;
    /**
     * totalDistance is the final distance in type 2 and the point where braking starts in type 3.
     * targetDistance is the final distance in type 3.
     */
    public float totalDistance;
    public float targetDistance;
    public float elapsedTime;
    /**
     * configure never sets fromValue or reverse; the caller does, and positions are fromValue
     * plus, or with reverse minus, the planned distance.
     */
    public float fromValue;

    public boolean reverse = false;

    /**
     * Configures the motion profile.
     *
     * @param velocity        the current velocity; zero is replaced by a tiny positive value
     * @param distance        the distance to travel
     * @param maxAcceleration the maximum acceleration
     * @param maxVelocity     the maximum velocity
     * @param maxTime         the time within which coasting at the current velocity is still allowed
     */
    public final void configure(float velocity, float distance, float maxAcceleration,
                                float maxVelocity, float maxTime) {
        // Later steps divide by the velocity, as in 2·distance/velocity and
        // coastDistance/velocity.
        if (velocity == 0.0F) {
            velocity = 0.0001F;
        }
        this.initialVelocity = velocity;
        // Time and distance to brake from velocity to zero at maxAcceleration, v/a and v²/(2a).
        // For example, v=4 and a=1 give 4 and 8.
        float stopTime = velocity / maxAcceleration;
        float stopDistance = stopTime * velocity / 2.0F;

        if (velocity < 0.0F) {
            // moving away from the target: brake first, then head towards it
            float peak = (float) Math.sqrt((distance - -velocity / maxAcceleration * velocity / 2.0F) * maxAcceleration);
            if (peak < maxVelocity) {
                this.motionType = 2;
                this.initialVelocity = velocity;
                this.peakVelocity = peak;
                this.endVelocity = 0.0F;
                float duration1 = this.phase1Duration = (peak - velocity) / maxAcceleration;
                this.phase2Duration = peak / maxAcceleration;
                this.phase1Distance = (velocity + peak) * duration1 / 2.0F;
                this.totalDistance = distance;
                this.targetDistance = distance;
                return;
            }
            this.motionType = 3;
            this.initialVelocity = velocity;
            this.peakVelocity = maxVelocity;
            this.endVelocity = maxVelocity;
            float duration1 = this.phase1Duration = (maxVelocity - velocity) / maxAcceleration;
            float duration3 = this.decelTime = maxVelocity / maxAcceleration;
            // distance covered in phase 1
            float accelDistance = (velocity + maxVelocity) * duration1 / 2.0F;
            // distance needed to lower the speed from the maximum to zero
            float decelDistance = duration3 * maxVelocity / 2.0F;
            this.phase2Duration = (distance - accelDistance - decelDistance) / maxVelocity;
            this.phase1Distance = accelDistance;
            this.totalDistance = distance - decelDistance;
            this.targetDistance = distance;
            return;
        }
        // Type 1 applies when braking at maxAcceleration would reach or pass the distance. The
        // deceleration is then chosen to stop exactly at distance, after time 2d/v. For example,
        // v=4, d=5 and a=1 give stopDistance 8 ≥ 5, phase1Duration 2.5, and a position at 2.5 of
        // −4·6.25/5 + 10 = 5.
        if (stopDistance >= distance) {
            // braking alone covers the distance
            this.motionType = 1;
            this.initialVelocity = velocity;
            this.peakVelocity = 0.0F;
            this.phase1Distance = distance;
            this.phase1Duration = 2.0F * distance / velocity;
            return;
        }
        float coastDistance = distance - stopDistance;
        float coastTime = coastDistance / velocity;
        // Example: v=2, d=5, a=1 and maxTime 10 give stopDistance 2, then 3 coasted in 1.5s. The
        // total of 3.5 is under 10, so phase 1 holds speed 2 for 1.5s and phase 2 brakes for 2s.
        if (coastTime + stopTime < maxTime) {
            // coast at the current speed, then brake
            this.motionType = 2;
            this.initialVelocity = velocity;
            this.peakVelocity = velocity;
            this.endVelocity = 0.0F;
            this.phase1Distance = coastDistance;
            this.totalDistance = distance;
            this.phase1Duration = coastTime;
            this.phase2Duration = stopTime;
            return;
        }
        // Otherwise the move accelerates to a peak and then brakes. For example, v=1, d=10 and a=1
        // give a peak of √10.5 ≈ 3.24, so phases of 2.24s and 3.24s when that peak is below
        // maxVelocity. These durations are overwritten if the speed is capped.
        float peak = (float) Math.sqrt(velocity * velocity / 2.0F + maxAcceleration * distance);
        float duration1 = (peak - velocity) / maxAcceleration;
        this.phase1Duration = duration1;
        float duration2 = this.phase2Duration = peak / maxAcceleration;
        if (peak < maxVelocity) {
            // the maximum speed is not reached
            this.motionType = 2;
            this.initialVelocity = velocity;
            this.peakVelocity = peak;
            this.endVelocity = 0.0F;
            this.phase1Duration = duration1;
            this.phase2Duration = duration2;
            this.phase1Distance = (velocity + peak) * duration1 / 2.0F;
            this.totalDistance = distance;
            return;
        }
        // The speed is capped and the leftover distance is cruised. With v=1, d=10, a=1 and
        // maxVelocity 2: phase 1 takes 1s and covers 1.5, braking takes 2s and covers 2, the
        // cruise lasts (10−1.5−2)/2 = 3.25s, and braking starts at totalDistance 8.
        this.motionType = 3;
        this.initialVelocity = velocity;
        this.peakVelocity = maxVelocity;
        this.endVelocity = maxVelocity;
        float accelTime = this.phase1Duration = (maxVelocity - velocity) / maxAcceleration;
        float decelDuration = this.decelTime = maxVelocity / maxAcceleration;
        // distance covered in phase 1
        float accelDistance = (velocity + maxVelocity) * accelTime / 2.0F;
        // distance needed to lower the speed from the maximum to zero
        float decelDistance = decelDuration * maxVelocity / 2.0F;
        this.phase2Duration = (distance - accelDistance - decelDistance) / maxVelocity;
        this.phase1Distance = accelDistance;
        this.totalDistance = distance - decelDistance;
        this.targetDistance = distance;
    }

    @Override
    public final boolean isFinished() {
        // Each type stores its final distance in a different field.
        float end = this.motionType == 1 ? this.phase1Distance
                : this.motionType == 2 ? this.totalDistance : this.targetDistance;
        float position = getInterpolation(this.elapsedTime);
        // Finished when the signed speed is below 1e-5 and the position is within 1e-5 of
        // fromValue plus or minus the end distance. Calling getInterpolation here stores the same
        // elapsedTime again.
        return (this.reverse ? -velocityAt(this.elapsedTime) : velocityAt(this.elapsedTime)) < 1e-05F
                && Math.abs((this.reverse ? this.fromValue - end : this.fromValue + end) - position) < 1e-05F;
    }

    @Override
    public final float getCurrentVelocity() {
        return this.reverse ? -velocityAt(this.elapsedTime) : velocityAt(this.elapsedTime);
    }

    /**
     * Returns the distance at the given time instant and remembers the time.
     */
    @Override
    public final float getInterpolation(float time) {
        float duration1 = this.phase1Duration;
        float value;
        if (time <= duration1) {
            // linear acceleration
            float start = this.initialVelocity;
            value = (this.peakVelocity - start) * time * time / (duration1 * 2.0F) + start * time;
        } else {
            int type = this.motionType;
            if (type == 1) {
                value = this.phase1Distance;
            } else {
                float dt2 = time - duration1;
                float duration2 = this.phase2Duration;
                if (dt2 < duration2) {
                    float distance1 = this.phase1Distance;
                    float start = this.peakVelocity;
                    // Adds phase1Distance and the integral of a speed ramping from peakVelocity to
                    // endVelocity. That means braking to 0 in type 2 and a constant speed in type
                    // 3.
                    value = (this.endVelocity - start) * dt2 * dt2 / (duration2 * 2.0F) + (start * dt2 + distance1);
                } else if (type == 2) {
                    value = this.totalDistance;
                } else {
                    float dt3 = dt2 - duration2;
                    float duration3 = this.decelTime;
                    if (dt3 <= duration3) {
                        // linear deceleration
                        float distance2 = this.totalDistance;
                        float travelled = this.endVelocity * dt3;
                        // Brakes from endVelocity to zero. At dt3 = decelTime this reaches
                        // totalDistance plus the braking distance, which is targetDistance.
                        value = distance2 + travelled - travelled * dt3 / (duration3 * 2.0F);
                    } else {
                        value = this.targetDistance;
                    }
                }
            }
        }
        this.elapsedTime = time;
        return this.reverse ? this.fromValue - value : this.fromValue + value;
    }

    /**
     * Returns the speed at the given time instant.
     */
    public final float velocityAt(float t) {
        float duration = this.phase1Duration;
        float start;
        float end;
        if (t <= duration) {
            start = this.initialVelocity;
            end = this.peakVelocity;
        } else {
            int type = this.motionType;
            if (type == 1) {
                return 0.0F;
            }
            t -= duration;
            duration = this.phase2Duration;
            if (!(t < duration)) {
                if (type == 2) {
                    return 0.0F;
                }
                float t3 = t - duration;
                float duration3 = this.decelTime;
                if (t3 < duration3) {
                    float velocity = this.endVelocity;
                    return velocity - t3 * velocity / duration3;
                }
                return 0.0F;
            }
            start = this.peakVelocity;
            end = this.endVelocity;
        }
        // The speed is linear within the current phase. Past the last phase it is 0 for every
        // type.
        return (end - start) * t / duration + start;
    }
}
