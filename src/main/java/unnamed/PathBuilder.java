/*
 * Records a shape outline twice: as path operations and as shadow drawables. lineTo and addArc
 * each add an operation to operations, which applyTo replays onto an android Path, and a drawable
 * to allSegments. Before each new segment, arcToAngle inserts a corner arc so the shadow turns
 * from the current heading to the new one. currentX, currentY and currentAngle carry the pen
 * position and heading between calls, and reset sets them and clears both lists. createDrawable
 * closes the turn to endAngle and copies allSegments into a PathDrawableList.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import java.util.ArrayList;

public final class PathBuilder {
    /**
     * Shadow drawables in drawing order, including corner arcs that have no matching path
     * operation.
     */
    public final ArrayList allSegments = new ArrayList();
    /**
     * Path operations replayed by applyTo; only lineTo and addArc add to it.
     */
    public final ArrayList operations = new ArrayList();
    @Deprecated
    public float currentAngle;
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;
    /**
     * Heading that createDrawable turns to, set by reset as (start + sweep) mod 360.
     */
    @Deprecated
    public float endAngle;
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;

    public static final class ArcDrawable extends Drawable2 {
        public final ArcOperation operation;

        public ArcDrawable(ArcOperation arcOperation) {
            this.operation = arcOperation;
        }

        @Override
        public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
            ArcOperation arcOperation = this.operation;
            float f = arcOperation.startAngle;
            float f2 = arcOperation.sweepAngle;
            RectF rectF = new RectF(arcOperation.left, arcOperation.top, arcOperation.right, arcOperation.bottom);
            boolean z = f2 < 0.0f;
            Path path = shadowPainter.scratchPath;
            if (z) {
                int[] iArr = ShadowPainter.cornerColors;
                iArr[0] = 0;
                iArr[1] = shadowPainter.endColor;
                iArr[2] = shadowPainter.middleColor;
                iArr[3] = shadowPainter.startColor;
            } else {
                path.rewind();
                path.moveTo(rectF.centerX(), rectF.centerY());
                path.arcTo(rectF, f, f2);
                path.close();
                // A negative inset grows the rect: with i = 4, a 0..10 square becomes -4..14.
                float f3 = -((float) i);
                rectF.inset(f3, f3);
                int[] iArr2 = ShadowPainter.cornerColors;
                iArr2[0] = 0;
                iArr2[1] = shadowPainter.startColor;
                iArr2[2] = shadowPainter.middleColor;
                iArr2[3] = shadowPainter.endColor;
            }
            float width = rectF.width() / 2.0f;
            // A zero-radius oval skips drawing, which also avoids dividing by zero below.
            if (!(width <= 0.0f)) {
                // The inner stop sits at 1 - i/radius and the next one midway to the edge; e.g.
                // radius 20 and i 4 give 0.8 and 0.9.
                float f4 = 1.0f - (((float) i) / width);
                float[] fArr = ShadowPainter.cornerPositions;
                fArr[1] = f4;
                fArr[2] = ((1.0f - f4) / 2.0f) + f4;
                RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, ShadowPainter.cornerColors, fArr, Shader.TileMode.CLAMP);
                shadowPainter.cornerPaint.setShader(radialGradient);
                canvas.save();
                canvas.concat(matrix);
                // The gradient is built from the width alone, so scaling y by height/width
                // stretches the circle to the oval's shape.
                canvas.scale(1.0f, rectF.height() / rectF.width());
                if (!z) {
                    // For a nonnegative sweep the wedge is excluded from the clip, so the arc
                    // drawn next only colors outside the shape's own corner.
                    canvas.clipPath(path, Region.Op.DIFFERENCE);
                    canvas.drawPath(path, shadowPainter.clearPaint);
                }
                canvas.drawArc(rectF, f, f2, true, shadowPainter.cornerPaint);
                canvas.restore();
            }
        }
    }

    public static final class ArcOperation extends PathOperation {
        /**
         * Scratch rect shared by every ArcOperation; each apply overwrites it.
         */
        public static final RectF BOUNDS = new RectF();
        @Deprecated
        public float bottom;
        @Deprecated
        public float left;
        @Deprecated
        public float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public float top;

        /**
         * Bounds of the arc's oval; the caller sets startAngle and sweepAngle after construction.
         */
        public ArcOperation(float f, float f2, float f3, float f4) {
            this.left = f;
            this.top = f2;
            this.right = f3;
            this.bottom = f4;
        }

        @Override
        public final void apply(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            // The path is mapped into local coordinates with the inverse, the arc is appended
            // there, and the path is mapped back with the forward matrix; this operation's own
            // matrix field holds the inverse.
            matrix.invert(matrix2);
            path.transform(matrix2);
            RectF rectF = BOUNDS;
            rectF.set(this.left, this.top, this.right, this.bottom);
            // With forceMoveTo false, the arc's start is joined by a line to the path's last
            // point.
            path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static abstract class Drawable2 {
        public static final Matrix SCRATCH_MATRIX = new Matrix();

        /**
         * Draws this piece's shadow on canvas under matrix, with i as the shadow size.
         */
        public abstract void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas);
    }

    public static final class LineDrawable extends Drawable2 {
        public final LineOperation operation;
        public final float startX;
        public final float startY;

        public LineDrawable(LineOperation lineOperation, float f, float f2) {
            this.operation = lineOperation;
            this.startX = f;
            this.startY = f2;
        }

        @Override
        public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
            LineOperation lineOperation = this.operation;
            float f = lineOperation.y;
            float f2 = this.startY;
            float f3 = f - f2;
            float f4 = lineOperation.x;
            float f5 = this.startX;
            RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot((double) (f3), (double) (f4 - f5)), 0.0f);
            Matrix matrix2 = new Matrix(matrix);
            // Pre-concatenation means the rect is rotated about the origin first, then moved to
            // the segment's start.
            matrix2.preTranslate(this.startX, f2);
            matrix2.preRotate(getAngle());
            rectF.bottom += (float) i;
            rectF.offset(0.0f, -i);
            int[] iArr = ShadowPainter.edgeColors;
            iArr[0] = shadowPainter.endColor;
            iArr[1] = shadowPainter.middleColor;
            iArr[2] = shadowPainter.startColor;
            shadowPainter.edgePaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, iArr, ShadowPainter.edgePositions, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix2);
            canvas.drawRect(rectF, shadowPainter.edgePaint);
            canvas.restore();
        }

        public final float getAngle() {
            LineOperation lineOperation = this.operation;
            // atan of the slope gives -90..90 degrees, e.g. (0,0) to (3,4) gives about 53.13; a
            // vertical segment divides by zero and gives 90 or -90, and a zero-length one gives
            // NaN.
            return (float) Math.toDegrees(Math.atan((lineOperation.y - this.startY) / (lineOperation.x - this.startX)));
        }
    }

    public static final class LineOperation extends PathOperation {
        public float x;
        public float y;

        @Override
        public final void apply(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public static abstract class PathOperation {
        public final Matrix matrix = new Matrix();

        public abstract void apply(Matrix matrix, Path path);
    }

    public PathBuilder() {
        // Default start: pen at (0, 0), heading 270 and a zero sweep, so endAngle is 270.
        reset(0.0f, 270.0f, 0.0f);
    }

    /**
     * Adds a corner arc that turns the shadow heading from currentAngle to f in the positive
     * direction, adding to allSegments only. The turn is (f - current + 360) mod 360; a turn over
     * 180 adds nothing and leaves currentAngle unchanged. E.g. from 270, a target of 0 gives a 90
     * turn and an arc, while 180 gives 270 and is skipped.
     */
    public final void arcToAngle(float f) {
        float f2 = this.currentAngle;
        if (f2 != f) {
            float f3 = (f - f2 + 360.0f) % 360.0f;
            if (f3 > 180.0f) {
                return;
            }
            float f4 = this.currentX;
            float f5 = this.currentY;
            // A zero-size oval at the pen; ArcDrawable grows it by the shadow size into a corner
            // around that point.
            ArcOperation arcOperation = new ArcOperation(f4, f5, f4, f5);
            arcOperation.startAngle = this.currentAngle;
            arcOperation.sweepAngle = f3;
            this.allSegments.add(new ArcDrawable(arcOperation));
            this.currentAngle = f;
        }
    }

    /**
     * Appends an arc on the oval (f, f2)-(f3, f4) from f5 sweeping f6 degrees, turning the shadow
     * to the arc's start heading first. The pen then moves to the oval point at f5 + f6; e.g. oval
     * 0,0,10,10 with start 0 and sweep 90 puts it at (5, 10).
     */
    public final void addArc(float f, float f2, float f3, float f4, float f5, float f6) {
        ArcOperation arcOperation = new ArcOperation(f, f2, f3, f4);
        arcOperation.startAngle = f5;
        arcOperation.sweepAngle = f6;
        this.operations.add(arcOperation);
        ArcDrawable arcDrawable = new ArcDrawable(arcOperation);
        float f7 = f5 + f6;
        boolean z = f6 < 0.0f;
        float f8 = f7;
        // A negative sweep flips both start and end headings by 180 degrees, e.g. 90 becomes 270.
        if (z) {
            f5 = (f5 + 180.0f) % 360.0f;
            f8 = (f7 + 180.0f) % 360.0f;
        }
        arcToAngle(f5);
        this.allSegments.add(arcDrawable);
        this.currentAngle = f8;
        double d = (double) f7;
        this.currentX = (((f3 - f) / 2.0f) * ((float) Math.cos(Math.toRadians(d)))) + ((f + f3) * 0.5f);
        this.currentY = (((f4 - f2) / 2.0f) * ((float) Math.sin(Math.toRadians(d)))) + ((f2 + f4) * 0.5f);
    }

    /**
     * Replays the operations in insertion order, each mapping through matrix around its own
     * append.
     */
    public final void applyTo(Matrix matrix, Path path) {
        int size = this.operations.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) this.operations.get(i)).apply(matrix, path);
        }
    }

    public final Drawable2 createDrawable(Matrix matrix) {
        // Finishes the turn to endAngle before copying, so the last corner is included; the list
        // and matrix are copied, so later builder calls don't change the returned drawable's
        // segment list.
        arcToAngle(this.endAngle);
        return new PathDrawableList(new ArrayList(this.allSegments), new Matrix(matrix));
    }

    public final void lineTo(float f, float f2) {
        LineOperation lineOperation = new LineOperation();
        lineOperation.x = f;
        lineOperation.y = f2;
        this.operations.add(lineOperation);
        LineDrawable lineDrawable = new LineDrawable(lineOperation, this.currentX, this.currentY);
        // A line's heading is 270 plus its slope angle; e.g. a horizontal line gives 270 and a
        // line from the origin to (3,4) gives about 323.13.
        float angle = 270.0f + lineDrawable.getAngle();
        float angle2 = 270.0f + lineDrawable.getAngle();
        arcToAngle(angle);
        this.allSegments.add(lineDrawable);
        this.currentAngle = angle2;
        this.currentX = f;
        this.currentY = f2;
    }

    /**
     * Puts the pen at (0, f) with heading f2 and sets endAngle to (f2 + f3) mod 360, e.g. 270 and
     * 180 give 90; both lists are emptied.
     */
    public final void reset(float f, float f2, float f3) {
        this.startX = 0.0f;
        this.startY = f;
        this.currentX = 0.0f;
        this.currentY = f;
        this.currentAngle = f2;
        this.endAngle = (f2 + f3) % 360.0f;
        this.operations.clear();
        this.allSegments.clear();
    }
}
