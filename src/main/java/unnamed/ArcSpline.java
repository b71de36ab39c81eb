/*
 * Moves a 2-D point over time along a chain of pieces, one per pair of neighbouring knots, each
 * either a straight line or a quarter ellipse. The constructor turns each mode code into a piece
 * type and builds a Segment from the neighbouring times and points. The position methods find the
 * segment that covers t and call its setPoint, which stores a sine and cosine in the segment, then
 * read the position from it. Before the first knot and after the last, interpolate extends the
 * path from the end segment using its slope, while getVelocity clamps t into range. The
 * no-argument getX, getY, getDX and getDY read whatever the last setPoint stored, so setPoint must
 * come first.
 */
package unnamed;

import java.util.Arrays;

public final class ArcSpline extends Curve {
  /**
   * Knot times in ascending order; getKnots hands back this same array.
   */
  public final double[] mTime;
  /**
   * Holds time.length - 1 entries, one per interval; every interpolation reads mArcs[0], so at
   * least two knots are needed.
   */
  public Segment[] mArcs;

  /**
   * mode[i] picks the shape of interval i: 0 is a line, 1 starts vertical, 2 starts horizontal,
   * and 3 is the opposite of the last arc. y[i] holds x at index 0 and y at index 1. mode needs at
   * least time.length - 1 entries.
   */
  public ArcSpline(int[] mode, double[] time, double[][] y) {
    mTime = time;
    mArcs = new Segment[time.length - 1];
    // segment types: 1 starts vertical, 2 starts horizontal, 3 is linear
    int lastArcMode = 1;
    // A mode code outside 0..3 leaves arcMode unchanged, so that interval repeats the previous
    // shape.
    int arcMode = 1;
    for (int i = 0; i < mArcs.length; i++) {
      switch (mode[i]) {
        case 0:
          // A line leaves lastArcMode unchanged, so a later code 3 flips relative to the last arc
          // and not the line. For example, modes 1, 0, 3 give types 1, 3, 2.
          arcMode = 3;
          break;
        case 1:
          lastArcMode = 1;
          arcMode = lastArcMode;
          break;
        case 2:
          lastArcMode = 2;
          arcMode = lastArcMode;
          break;
        case 3: // flip the direction of the previous arc
          lastArcMode = lastArcMode == 1 ? 2 : 1;
          arcMode = lastArcMode;
          break;
      }
      // Neighbouring segments share their knot point, so the path has no gaps.
      mArcs[i] =
          new Segment(
              arcMode,
              time[i],
              time[i + 1],
              y[i][0],
              y[i][1],
              y[i + 1][0],
              y[i + 1][1]);
    }
  }

  /**
   * Before the first knot, the result is the start value plus dt times the start slope. For
   * example, a line running x 0 to 10 over t 0 to 2 has slope 5, so t = -1 gives 0 + (-1)(5) = -5.
   */
  @Override
  public final double interpolate(double t) {
    if (t < mArcs[0].mTime1) {
      double t0 = (mArcs[0].mTime1);
      double dt = t - t0;
      if (mArcs[0].linear) {
        return mArcs[0].getX(t0) + dt * mArcs[0].mEllipseCenterX;
      }
      // setPoint at the start time makes getDX return the tangent at the first knot, and
      // extrapolation continues along that tangent.
      mArcs[0].setPoint(t0);
      return mArcs[0].getX() + dt * mArcs[0].getDX();
    } else {
      if (t > mArcs[mArcs.length - 1].mTime2) {
        double t0 = (mArcs[mArcs.length - 1].mTime2);
        int last = mArcs.length - 1;
        double dt = t - t0;
        if (mArcs[last].linear) {
          return mArcs[last].getX(t0) + dt * mArcs[last].mEllipseCenterX;
        }
        mArcs[last].setPoint(t0);
        return mArcs[last].getX() + dt * mArcs[last].getDX();
      }
    }

    // Linear search for the first segment whose end time is at or after t. A t that falls exactly
    // on a shared knot resolves to the earlier segment.
    for (int i = 0; i < mArcs.length; i++) {
      if (t <= mArcs[i].mTime2) {
        if (mArcs[i].linear) {
          return mArcs[i].getX(t);
        }
        mArcs[i].setPoint(t);
        return mArcs[i].getX();
      }
    }
    // Reached only when t is NaN, because every comparison above is false for NaN.
    return Double.NaN;
  }

  /**
   * Same search as interpolate, but writes x to v[0] and y to v[1], so v needs room for two
   * values.
   */
  @Override
  public final void interpolateVector(double t, double[] v) {
    if (t < mArcs[0].mTime1) {
      double t0 = (mArcs[0].mTime1);
      double dt = t - t0;
      if (mArcs[0].linear) {
        v[0] = mArcs[0].getX(t0) + dt * mArcs[0].mEllipseCenterX;
        v[1] = mArcs[0].getY(t0) + dt * mArcs[0].mEllipseCenterY;
      } else {
        mArcs[0].setPoint(t0);
        v[0] = (double) (mArcs[0].getX() + dt * mArcs[0].getDX());
        v[1] = (double) (mArcs[0].getY() + dt * mArcs[0].getDY());
      }
      return;
    } else {
      if (t > mArcs[mArcs.length - 1].mTime2) {
        double t0 = (mArcs[mArcs.length - 1].mTime2);
        double dt = t - t0;
        int last = mArcs.length - 1;
        if (mArcs[last].linear) {
          v[0] = mArcs[last].getX(t0) + dt * mArcs[last].mEllipseCenterX;
          v[1] = mArcs[last].getY(t0) + dt * mArcs[last].mEllipseCenterY;
        } else {
          mArcs[last].setPoint(t);
          v[0] = (double) (mArcs[last].getX() + dt * mArcs[last].getDX());
          v[1] = (double) (mArcs[last].getY() + dt * mArcs[last].getDY());
        }
        return;
      }
    }

    for (int i = 0; i < mArcs.length; i++) {
      if (t <= mArcs[i].mTime2) {
        if (mArcs[i].linear) {
          v[0] = mArcs[i].getX(t);
          v[1] = mArcs[i].getY(t);
          return;
        }
        mArcs[i].setPoint(t);
        v[0] = (double) mArcs[i].getX();
        v[1] = (double) mArcs[i].getY();
        return;
      }
    }
  }

  /**
   * Follows interpolateVector, narrowing each coordinate to float.
   */
  @Override
  public final void interpolateFloats(double t, float[] v) {
    if (t < mArcs[0].mTime1) {
      double t0 = (mArcs[0].mTime1);
      double dt = t - t0;
      if (mArcs[0].linear) {
        v[0] = (float) (mArcs[0].getX(t0) + dt * mArcs[0].mEllipseCenterX);
        v[1] = (float) (mArcs[0].getY(t0) + dt * mArcs[0].mEllipseCenterY);
      } else {
        mArcs[0].setPoint(t0);
        v[0] = (float) (mArcs[0].getX() + dt * mArcs[0].getDX());
        v[1] = (float) (mArcs[0].getY() + dt * mArcs[0].getDY());
      }
      return;
    } else {
      if (t > mArcs[mArcs.length - 1].mTime2) {
        double t0 = (mArcs[mArcs.length - 1].mTime2);
        double dt = t - t0;
        int last = mArcs.length - 1;
        if (mArcs[last].linear) {
          v[0] = (float) (mArcs[last].getX(t0) + dt * mArcs[last].mEllipseCenterX);
          v[1] = (float) (mArcs[last].getY(t0) + dt * mArcs[last].mEllipseCenterY);
        } else {
          mArcs[last].setPoint(t);
          v[0] = (float) mArcs[last].getX();
          v[1] = (float) mArcs[last].getY();
        }
        return;
      }
    }

    for (int i = 0; i < mArcs.length; i++) {
      if (t <= mArcs[i].mTime2) {
        if (mArcs[i].linear) {
          v[0] = (float) mArcs[i].getX(t);
          v[1] = (float) mArcs[i].getY(t);
          return;
        }
        mArcs[i].setPoint(t);
        v[0] = (float) mArcs[i].getX();
        v[1] = (float) mArcs[i].getY();
        return;
      }
    }
  }

  /**
   * Clamps t into the knot range, so outside it this returns the end segment's slope instead of
   * extending anything. For lines the velocity is the constant slope kept in the centre fields.
   */
  @Override
  public final void getVelocity(double t, double[] v) {
    if (t < mArcs[0].mTime1) {
      t = mArcs[0].mTime1;
    } else if (t > mArcs[mArcs.length - 1].mTime2) {
      t = mArcs[mArcs.length - 1].mTime2;
    }

    for (int i = 0; i < mArcs.length; i++) {
      if (t <= mArcs[i].mTime2) {
        if (mArcs[i].linear) {
          v[0] = mArcs[i].mEllipseCenterX;
          v[1] = mArcs[i].mEllipseCenterY;
          return;
        }
        mArcs[i].setPoint(t);
        // These are scaled so their length equals mArcVelocity, which gives constant speed along
        // the arc.
        v[0] = mArcs[i].getDX();
        v[1] = mArcs[i].getDY();
        return;
      }
    }
  }

  @Override
  public final double[] getKnots() {
    // Returns the stored array itself, not a copy.
    return mTime;
  }

  /**
   * One interval of the path: a straight line, or a quarter ellipse from (x1, y1) to (x2, y2)
   * walked at constant speed with the help of an arc-length lookup table.
   */
  public static final class Segment {
    /**
     * Scratch table of 91 samples, 90 one-degree steps, shared by all Segment instances. Each
     * generateArc call overwrites it, so it only reflects the most recently built arc.
     */
    public static double[] ourPercent = new double[91];
    /**
     * mSin and mCos are written by setPoint and read by getX(), getY(), getDX() and getDY().
     */
    public double mSin;
    public double mCos;
    public boolean linear = false;
    public boolean mVertical;
    public double mTime1;
    public double mTime2;
    /**
     * Reciprocal of the duration; if t1 equals t2, double division yields infinity rather than
     * throwing.
     */
    public double mOneOverDeltaTime;
    /**
     * Has 101 entries that map arc-length fractions 0, 0.01, ..., 1 to fractions of the
     * quarter-turn angle; it stays null for lines.
     */
    public double[] mTable;
    public double mEllipseA;
    public double mEllipseB;
    // for linear segments these hold the slope instead of the centre
    public double mEllipseCenterX;
    public double mEllipseCenterY;
    /**
     * For lines this is the straight distance; for arcs it is the sum of 90 chord lengths
     * approximating the quarter ellipse.
     */
    public double mArcDistance;
    /**
     * Distance per time unit; getDX and getDY scale the tangent to this speed.
     */
    public double mArcVelocity;
    /**
     * The endpoints are stored only for lines; for arcs they keep their default 0.
     */
    public double mX1;
    public double mX2;
    public double mY1;
    public double mY2;

    public Segment(
            int type,
            double t1,
            double t2,
            double x1,
            double y1,
            double x2,
            double y2) {
      // Types 2 and 3 both leave mVertical false.
      mVertical = type == 1;
      mTime1 = t1;
      mTime2 = t2;
      mOneOverDeltaTime = 1 / (t2 - t1);

      if (3 == type) {
        linear = true;
      }
      double dx = x2 - x1;
      double dy = y2 - y1;
      // If either side changes by less than 0.001, a line is used even when an arc was asked for;
      // for example, (0,0) to (5, 0.0005) is drawn straight.
      if (linear || Math.abs(dx) < 0.001 || Math.abs(dy) < 0.001) {
        this.linear = true;
        mX1 = x1;
        mX2 = x2;
        mY1 = y1;
        mY2 = y2;
        mArcDistance = Math.hypot(dy, dx);
        mArcVelocity = mArcDistance * mOneOverDeltaTime;

        // Example: dx = 10 over a duration of 2 stores 5 as the x slope.
        mEllipseCenterX = dx / (mTime2 - mTime1);
        mEllipseCenterY = dy / (mTime2 - mTime1);
        return;
      }
      this.mTable = new double[101];
      // The signs make angle 0 and 90 degrees land on the two endpoints. For a horizontal piece
      // from (0,0) to (4,2): A = 4, B = -2 and the centre is (0,2). Angle 0 gives (0, 2 - 2) =
      // (0,0), and 90 degrees gives (4, 2).
      mEllipseA = dx * (mVertical ? -1 : 1);
      mEllipseB = dy * (mVertical ? 1 : -1);
      // Vertical pieces run the angle from 90 down to 0 degrees (setPoint measures from mTime2),
      // so the centre at (x2, y1) makes 90 degrees land on (x1, y1) and 0 degrees on (x2, y2).
      if (mVertical) {
        mEllipseCenterX = x2;
        mEllipseCenterY = y1;
      } else {
        mEllipseCenterX = x1;
        mEllipseCenterY = y2;
      }
      // generateArc sets mArcDistance, which the next line needs to compute mArcVelocity.
      generateArc();
      mArcVelocity = mArcDistance * mOneOverDeltaTime;
    }

    /**
     * Turns time into a fraction p of the interval, reversed for vertical pieces, and clamps it to
     * [0, 1]. The table then turns that arc-length fraction into an angle fraction, so equal time
     * steps cover equal distance. For example, t1 = 0, t2 = 2 and time 0.5 give p = 0.25, and the
     * angle is mTable(0.25) times pi/2.
     */
    public final void setPoint(double time) {
      double p = (mVertical ? mTime2 - time : time - mTime1) * mOneOverDeltaTime;
      double percent =
          (p <= 0.0) ? 0.0 : (p >= 1.0) ? 1.0 : getAdjPercent(p);
      double angle = percent * (Math.PI / 2);
      mSin = Math.sin(angle);
      mCos = Math.cos(angle);
    }

    /**
     * (A cos, -B sin) is the derivative of (A sin, B cos) with respect to angle. It is divided by
     * its length and multiplied by mArcVelocity. Vertical pieces negate it because their angle
     * falls as time rises.
     */
    public final double getDX() {
      double dx = mEllipseA * mCos;
      double dy = -mEllipseB * mSin;
      double norm = mArcVelocity / Math.hypot(dx, dy);
      if (mVertical) {
        dx = -dx;
      }
      return dx * norm;
    }

    public final double getDY() {
      double dx = mEllipseA * mCos;
      double dy = -mEllipseB * mSin;
      double norm = mArcVelocity / Math.hypot(dx, dy);
      if (mVertical) {
        dy = -dy;
      }
      return dy * norm;
    }

    /**
     * Straight-line interpolation that is not clamped, so a t outside [mTime1, mTime2]
     * extrapolates along the line.
     */
    public final double getX(double t) {
      double p = (t - mTime1) * mOneOverDeltaTime;
      double x = mX1;
      return x + (mX2 - x) * p;
    }

    public final double getY(double t) {
      double p = (t - mTime1) * mOneOverDeltaTime;
      double y = mY1;
      return y + (mY2 - y) * p;
    }

    /**
     * Uses the mSin stored by the latest setPoint call.
     */
    public final double getX() {
      return mEllipseCenterX + mEllipseA * mSin;
    }

    public final double getY() {
      return mEllipseCenterY + mEllipseB * mCos;
    }

    /**
     * Interpolates linearly between neighbouring table entries. For example, p = 0.255 gives pos
     * 25.5, halfway between mTable[25] and mTable[26]. The p >= 1 guard keeps index + 1 within the
     * 101 entries.
     */
    private double getAdjPercent(double p) {
      if (p <= 0.0) {
        return 0.0;
      }
      if (p >= 1.0) {
        return 1.0;
      }
      double pos = p * (this.mTable.length - 1);
      int index = (int) pos;
      double v;
      v = mTable[index] + ((pos - index) * (mTable[index + 1] - mTable[index]));
      return v;
    }

    /**
     * Generates the ellipse arc length parametrization table used for quick lookup of the
     * original parameter from an arc length percentage.
     */
    private void generateArc() {
      // N = 90 steps of one degree each.
      int N = (ourPercent.length - 1);
      double distance = 0;
      double lastX = 0;
      double lastY = 0;

      // Walks the quarter ellipse one degree at a time and stores the running chord length at each
      // step. ourPercent[0] is never written here and stays 0.
      for (int i = 0; i <= N; i++) {
        double angle = Math.toRadians(i * 90.0 / N);
        double x = mEllipseA * Math.sin(angle);
        double y = mEllipseB * Math.cos(angle);
        if (i > 0) {
          distance += Math.hypot(x - lastX, y - lastY);
          ourPercent[i] = distance; // this is the entry that holds the result we want.
        }
        lastX = x;
        lastY = y;
      }
      // Total approximate arc length, which also feeds mArcVelocity.
      mArcDistance = distance;

      // To construct the path fix the values by Arc length percentage
      for (int i = 0; i <= N; i++) {
        // Chord lengths are never negative, so after this division the entries rise from 0 to 1,
        // which binarySearch requires.
        ourPercent[i] /= distance;
      }

      // Generate the Lookup Table
      for (int i = 0; i < mTable.length; i++) {
        // Target arc-length fraction i/100.
        double percent = i / (double) (mTable.length - 1);
        // When there is no exact match, binarySearch returns -(insertion point) - 1, where the
        // insertion point is the first entry greater than percent.
        int index = Arrays.binarySearch(ourPercent, percent);
        if (index >= 0) { // found exact
          mTable[i] = index / (double) N;
        } else if (index == -1) { // below beginning of array
          mTable[i] = 0;
        } else { // normal usual case insert into array
          // p1 and p2 are the samples on either side of percent, and interpolating between them
          // gives a fractional degree, which is divided by N. Example: if percent 0.5 falls
          // between ourPercent[44] = 0.49 and ourPercent[45] = 0.51, the result is (44 + 0.5) /
          // 90, about 0.494.
          int p1 = -index - 2;
          int p2 = -index - 1;
          double pos = (p1 + (percent - ourPercent[p1]) / (ourPercent[p2] - ourPercent[p1])) / N;
          mTable[i] = pos;
        }
      }
    }
  }
}
