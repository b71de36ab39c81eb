/*
 * Holds one keyframe's position and size on a motion path and works out where it sits along that
 * path. The keyframe constructor derives x, y, width and height from a KeyPosition and the start
 * and end states, branching on curve type. setupRelative rewrites the position as a distance and
 * angle around another state, and interpolate later turns them back into a centre point along a
 * RelativeCurve. compareTo orders states by progress, so a sorted list runs through the transition
 * in time order.
 */
package unnamed;
import androidx.constraintlayout.core.motion.CustomVariable;
import androidx.constraintlayout.motion.widget.KeyPosition;

import java.util.LinkedHashMap;

public final class MotionWidgetState implements Comparable {
    public static String[] ATTRIBUTE_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public float alpha;
    /**
     * Once setupRelative sets this, interpolate reads positionX and positionY as a radius and an
     * angle around the curve's position instead of as plain coordinates.
     */
    public RelativeCurve path = null;
    public float height;
    /**
     * Copies the easing, motion, rotation, visibility and pathRotate values from the constraint's
     * parts, then adds each custom attribute whose type is not excluded. The map is never cleared,
     * so a later call overwrites entries with the same name and keeps the rest.
     */
    public final void applyConstraintSet(androidx.constraintlayout.widget.b.a constraintSet) {
        androidx.constraintlayout.widget.b.a constraint = constraintSet;
        this.easing = Easing.get(constraint.d.d);
        androidx.constraintlayout.widget.b.c motion = constraint.d;
        this.startX = motion.e;
        this.startY = motion.b_3;
        this.rotation = motion.h;
        this.visibility = motion.f;
        float progressValue = constraint.c.e;
        this.pathRotate = constraint.e.C;
        for (String name : constraint.g.keySet()) {
            CustomVariable constraintAttribute = constraint.g.get(name);
            if (constraintAttribute != null) {
                // Types 4, 5 and 7 are not kept as custom attributes
                switch (CustomVariableUtils.getType(constraintAttribute.type)) {
                    case 4:
                    case 5:
                    case 7:
                        break;
                    default:
                        this.customAttributes.put(name, constraintAttribute);
                        break;
                }
            }
        }
    }

    /**
     * Two NaNs count as equal and NaN against a number as different; otherwise values must differ
     * by more than 1e-6, so 1.0 and 1.0000005 are not different.
     */
    public final boolean isDifferent(float a, float b) {
        if (Float.isNaN(a) || Float.isNaN(b)) {
            return Float.isNaN(a) != Float.isNaN(b);
        }
        return Math.abs(a - b) > 1.0E-6f;
    }

    public float positionX;
    public float positionY;
    public Easing easing;
    public float progress;
    public double[] interpolatedValues = new double[18];

    /**
     * Starts from the stored bounds and overrides x, y, width or height with data[i] where mask[i]
     * is 1 to 4; other codes are ignored. data must be at least as long as mask. time is used only
     * for the relative curve lookup.
     */
    public final void interpolate(double time, int[] mask, double[] data, float[] dpath, int dpos) {
        float y;
        float x;
        float height2 = this.height;
        float f = this.width;
        float y2 = this.positionY;
        float x2 = this.positionX;
        for (int i = 0; i < mask.length; i++) {
            float v = (float) data[i];
            switch (mask[i]) {
                case 1:
                    x2 = v;
                    break;
                case 2:
                    y2 = v;
                    break;
                case 3:
                    f = v;
                    break;
                case 4:
                    height2 = v;
                    break;
            }
        }
        RelativeCurve path2 = this.path;
        // With a relative curve, x2 and y2 are a radius r and an angle θ: the centre becomes the
        // curve point plus (r·sin θ, −r·cos θ). Half the size is taken off here and added back
        // below. E.g. r=10 and θ=π/2 at curve point (0,0) give centre (10,0).
        if (path2 != null) {
            float[] position = new float[2];
            path2.getPos(time, position, new float[2]);
            x = position[0];
            y = position[1];
            double d = (double) x2;
            double d2 = (double) y2;
            float arcDistance = (float) (((Math.sin(d2) * d) + ((double) x)) - ((double) (f / 2.0f)));
            float arcDistance2 = (float) ((((double) y) - (((double) x2) * Math.cos(d2))) - ((double) (height2 / 2.0f)));
            x2 = arcDistance;
            y2 = arcDistance2;
        }
        // dpath receives the centre, not the top-left corner, so it needs room for two floats from
        // dpos.
        dpath[dpos] = x2 + 0.0f + (f / 2.0f);
        dpath[dpos + 1] = y2 + 0.0f + (height2 / 2.0f);
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by progress only; comparing with any other type throws ClassCastException from
        // the cast.
        MotionWidgetState state = (MotionWidgetState) other;
        return Float.compare(this.progress, state.progress);
    }

    public final void setBounds(float x, float y, float w, float h) {
        this.positionX = x;
        this.positionY = y;
        this.width = w;
        this.height = h;
    }

    /**
     * Picks velocity values by mask code and writes a point blended by the x and y fractions.
     * offsetX reduces to the code-1 value, and the code-3 value scales the x term. E.g. x=0.5 with
     * code-1 value 2 and code-3 value 4 gives point[0] = (4+2)·0.5 + 0.5·2 = 4. The y side works
     * the same way with codes 2 and 4.
     */
    public final void getPoint(float x, float y, float[] point, int[] toUsePath, double[] velocity, double[] deltaValue) {
        float scaleY = 0.0f;
        float scaleX = 0.0f;
        float scaleY2 = 0.0f;
        float scaleX2 = 0.0f;
        for (int i = 0; i < toUsePath.length; i++) {
            float v = (float) velocity[i];
            double d = deltaValue[i];
            switch (toUsePath[i]) {
                case 1:
                    scaleY2 = v;
                    break;
                case 2:
                    scaleX2 = v;
                    break;
                case 3:
                    scaleX = v;
                    break;
                case 4:
                    scaleY = v;
                    break;
            }
        }
        float offsetX = scaleY2 - ((scaleX * 0.0f) / 2.0f);
        float offsetY = scaleX2 - ((scaleY * 0.0f) / 2.0f);
        point[0] = (scaleX * 1.0f + offsetX) * x + (1.0f - x) * offsetX + 0.0f;
        point[1] = (scaleY * 1.0f + offsetY) * y + (1.0f - y) * offsetY + 0.0f;
    }

    public int visibility = 0;
    public LinkedHashMap<String, CustomVariable> customAttributes = new LinkedHashMap<>();

    public float rotation = Float.NaN;

    public int curveType = 0;
    /**
     * NaN here makes setupRelative derive the angle from the two centres instead of using this
     * value.
     */
    public float pathRotate = Float.NaN;
    public double[] interpolatedDeltas = new double[18];
    public int startX = -1;
    public float width;
    /**
     * A start state with -1 here takes the curve-type switch in the keyframe constructor; any
     * other value takes the first branch, and that value is copied into the new state.
     */
    public int startY = -1;
    public MotionWidgetState() {
    }

    /**
     * positionX becomes the distance between this state's centre and the other state's centre.
     * positionY becomes the angle: atan2 plus a quarter turn, or pathRotate in radians when it is
     * set. E.g. cx=0 and cy=10 give distance 10 and angle π, which interpolate turns back into an
     * offset of (0,10). Width and height stay as they are.
     */
    public final void setupRelative(RelativeCurve path2, MotionWidgetState state) {
        double cx = this.width / 2.0f + this.positionX - state.positionX - state.width / 2.0f;
        double cy = this.height / 2.0f + this.positionY - state.positionY - state.height / 2.0f;
        this.path = path2;
        this.positionX = (float) Math.hypot(cy, cx);
        if (Float.isNaN(this.pathRotate)) {
            this.positionY = (float) (Math.atan2(cy, cx) + 1.5707963267948966d);
        } else {
            this.positionY = (float) Math.toRadians((double) this.pathRotate);
        }
    }

    /**
     * framePercent is the key's percent divided by 100. Progress and alpha both take it, and every
     * NaN width, height, x or y fraction falls back to it.
     */
    public MotionWidgetState(int parentWidth, int parentHeight, KeyPosition c, MotionWidgetState start, MotionWidgetState end) {
        // When start has this value set, sizes are interpolated by the width and height fractions
        // and positions by the x and y fractions through MathUtils.lerp. Curve type 2 instead uses
        // xProgress scaled by the smaller size fraction, and yProgress as it is.
        if (start.startY != -1) {
            float framePercent = c.percent / 100.0f;
            this.alpha = framePercent;
            this.visibility = c.visibility;
            this.curveType = c.curveType;
            float pathPercent = Float.isNaN(c.widthPercent) ? framePercent : c.widthPercent;
            float pathPercentHeight = Float.isNaN(c.heightPercent) ? framePercent : c.heightPercent;
            float endWidth = end.width;
            float startWidth = start.width;
            float endHeight = end.height;
            float startHeight = start.height;
            this.progress = this.alpha;
            // E.g. start width 100, end width 200 and fraction 0.25 give (int)(25+100) = 125; the
            // int cast drops any fraction.
            this.width = (int) ((endWidth - startWidth) * pathPercent + startWidth);
            this.height = (int) ((endHeight - startHeight) * pathPercentHeight + startHeight);
            int startPoint = c.curveType;
            if (startPoint != 1) {
                if (startPoint != 2) {
                    float f2 = Float.isNaN(c.xProgress) ? framePercent : c.xProgress;
                    this.positionX = MathUtils.lerp(end.positionX, start.positionX, f2, start.positionX);
                    float f3 = !Float.isNaN(c.yProgress) ? c.yProgress : framePercent;
                    this.positionY = MathUtils.lerp(end.positionY, start.positionY, f3, start.positionY);
                } else {
                    this.positionX = Float.isNaN(c.xProgress) ? MathUtils.lerp(end.positionX, start.positionX, framePercent, start.positionX) : c.xProgress * Math.min(pathPercentHeight, pathPercent);
                    this.positionY = Float.isNaN(c.yProgress) ? MathUtils.lerp(end.positionY, start.positionY, framePercent, start.positionY) : c.yProgress;
                }
            } else {
                float f4 = Float.isNaN(c.xProgress) ? framePercent : c.xProgress;
                this.positionX = MathUtils.lerp(end.positionX, start.positionX, f4, start.positionX);
                float f5 = !Float.isNaN(c.yProgress) ? c.yProgress : framePercent;
                this.positionY = MathUtils.lerp(end.positionY, start.positionY, f5, start.positionY);
            }
            this.startY = start.startY;
            this.easing = Easing.get(c.easing);
            this.startX = c.positionType;
            return;
        }
        // Every case below measures dx and dy from start's centre to end's centre and shifts the
        // box left and up by half its growth, so it grows about its centre.
        switch (c.curveType) {
            case 1: {
                float framePercent = c.percent / 100.0f;
                this.alpha = framePercent;
                this.visibility = c.visibility;
                float pathPercent = Float.isNaN(c.widthPercent) ? framePercent : c.widthPercent;
                float pathPercentHeight = Float.isNaN(c.heightPercent) ? framePercent : c.heightPercent;
                float dw = end.width - start.width;
                float dh = end.height - start.height;
                this.progress = this.alpha;
                float pathDeltaX = c.xProgress;
                // A set xProgress replaces the frame fraction for movement along the centre line,
                // but not for the size fractions.
                if (!Float.isNaN(pathDeltaX)) {
                    framePercent = pathDeltaX;
                }
                float sx = start.positionX;
                float sw = start.width;
                float sy = start.positionY;
                float sh = start.height;
                float ex = end.width / 2.0f + end.positionX;
                float ey = end.height / 2.0f + end.positionY;
                float dx = ex - (sw / 2.0f + sx);
                float dy = ey - (sh / 2.0f + sy);
                float moveX = dx * framePercent;
                float growX = dw * pathPercent;
                float halfGrowX = growX / 2.0f;
                this.positionX = (int) (sx + moveX - halfGrowX);
                float moveY = framePercent * dy;
                float growY = dh * pathPercentHeight;
                float halfGrowY = growY / 2.0f;
                this.positionY = (int) (sy + moveY - halfGrowY);
                this.width = (int) (sw + growX);
                this.height = (int) (sh + growY);
                // Curve type 1 then moves sideways by yProgress times the perpendicular (−dy, dx);
                // e.g. dx=100, dy=0 and yProgress 0.2 add 20 to y and nothing to x.
                float pathDeltaY = Float.isNaN(c.yProgress) ? 0.0f : c.yProgress;
                float x1 = -dy * pathDeltaY;
                float y1 = dx * pathDeltaY;
                this.curveType = 1;
                float baseX = (int) (start.positionX + moveX - halfGrowX);
                float baseY = (int) (start.positionY + moveY - halfGrowY);
                this.positionX = baseX + x1;
                this.positionY = baseY + y1;
                this.startY = this.startY;
                break;
            }
            case 2: {
                float framePercent = c.percent / 100.0f;
                this.alpha = framePercent;
                this.visibility = c.visibility;
                float pathPercent = Float.isNaN(c.widthPercent) ? framePercent : c.widthPercent;
                float pathPercentHeight = Float.isNaN(c.heightPercent) ? framePercent : c.heightPercent;
                float endWidth = end.width;
                float startWidth = start.width;
                float endHeight = end.height;
                float startHeight = start.height;
                this.progress = this.alpha;
                float sx = start.positionX;
                float sy = start.positionY;
                float ex = endWidth / 2.0f + end.positionX;
                float ey = endHeight / 2.0f + end.positionY;
                float growX = (endWidth - startWidth) * pathPercent;
                this.positionX = (int) ((ex - (startWidth / 2.0f + sx)) * framePercent + sx - growX / 2.0f);
                float growY = (endHeight - startHeight) * pathPercentHeight;
                this.positionY = (int) ((ey - (startHeight / 2.0f + sy)) * framePercent + sy - growY / 2.0f);
                this.width = (int) (startWidth + growX);
                this.height = (int) (startHeight + growY);
                this.curveType = 2;
                // Curve type 2 treats xProgress and yProgress as fractions of the space left in
                // the parent after this state's size; e.g. parent width 1000, width 200 and
                // xProgress 0.5 give x = 400.
                if (!Float.isNaN(c.xProgress)) {
                    int availableWidth = (int) (parentWidth - this.width);
                    this.positionX = (int) (c.xProgress * availableWidth);
                }
                if (!Float.isNaN(c.yProgress)) {
                    int availableHeight = (int) (parentHeight - this.height);
                    this.positionY = (int) (c.yProgress * availableHeight);
                }
                this.startY = this.startY;
                this.easing = Easing.get(c.easing);
                this.startX = c.positionType;
                return;
            }
            default: {
                float framePercent = c.percent / 100.0f;
                this.alpha = framePercent;
                this.visibility = c.visibility;
                float pathPercent = Float.isNaN(c.widthPercent) ? framePercent : c.widthPercent;
                float pathPercentHeight = Float.isNaN(c.heightPercent) ? framePercent : c.heightPercent;
                float endWidth = end.width;
                float startWidth = start.width;
                float endHeight = end.height;
                float startHeight = start.height;
                this.progress = this.alpha;
                float sx = start.positionX;
                float sy = start.positionY;
                float ex = endWidth / 2.0f + end.positionX;
                float ey = endHeight / 2.0f + end.positionY;
                float dx = ex - (startWidth / 2.0f + sx);
                float dy = ey - (startHeight / 2.0f + sy);
                float growX = (endWidth - startWidth) * pathPercent;
                float halfGrowX = growX / 2.0f;
                this.positionX = (int) (dx * framePercent + sx - halfGrowX);
                float growY = (endHeight - startHeight) * pathPercentHeight;
                float halfGrowY = growY / 2.0f;
                this.positionY = (int) (dy * framePercent + sy - halfGrowY);
                this.width = (int) (startWidth + growX);
                this.height = (int) (startHeight + growY);
                // The default curve places x at xProgress along dx plus xOffset along dy, and y at
                // yProgress along dy plus yOffset along dx. Fractions fall back to framePercent
                // and offsets to zero. E.g. dx=100, dy=50, fractions 0.5, no offsets and no growth
                // move x by 50 and y by 25.
                float percentX = Float.isNaN(c.xProgress) ? framePercent : c.xProgress;
                float crossY = Float.isNaN(c.yOffset) ? 0.0f : c.yOffset;
                float percentY = !Float.isNaN(c.yProgress) ? c.yProgress : framePercent;
                float crossX = Float.isNaN(c.xOffset) ? 0.0f : c.xOffset;
                this.curveType = 0;
                this.positionX = (int) (crossX * dy + (percentX * dx + start.positionX) - halfGrowX);
                this.positionY = (int) (dy * percentY + (dx * crossY + start.positionY) - halfGrowY);
                break;
            }
        }
        // Curve type 1 and the default case reach here to set the easing and position type; curve
        // type 2 sets them itself before returning.
        this.easing = Easing.get(c.easing);
        this.startX = c.positionType;
    }
}
